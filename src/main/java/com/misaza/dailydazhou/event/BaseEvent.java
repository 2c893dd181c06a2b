/*
 * Event payload carrying an action name plus optional code, message and tag.
 */
package com.misaza.dailydazhou.event;

public class BaseEvent {

    public String action = "";
    public int code;
    public String msg;
    public String tag;

    public BaseEvent(String action) {
        this.action = action;
    }
}
