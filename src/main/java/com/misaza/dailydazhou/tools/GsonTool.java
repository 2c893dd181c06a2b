/*
 * Turns request body objects into JSON strings.
 */
package com.misaza.dailydazhou.tools;

import com.google.gson.Gson;

/**
 * @ClassName GsonTool
 * @Deccription 请求体转json
 */
public class GsonTool {

    public static String toJson(Object object) {
        // Builds a new default Gson on every call.
        return new Gson().toJson(object);
    }
}
