/*
 * Defines success code zero and an empty handleCode hook.
 */
package com.misaza.dailydazhou.http;

public class HttpResponseCodeHandle {

    public static final int HTTP_SUCCESS = 0;

    public static void handleCode(int code) {
    }
}
