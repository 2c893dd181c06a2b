/*
 * Empty marker event; it carries no data, only its type.
 */
package com.misaza.dailydazhou.event;

public class FixUserEvent {

    public FixUserEvent(){

    }
}
