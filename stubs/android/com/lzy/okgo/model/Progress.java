/* Stand-in for OkGo 3.x (com.lzy.okgo): written from the app's calls; not the library's code. */
package com.lzy.okgo.model;

/** Only a parameter type of Callback's progress methods, which the app leaves empty; never reported here. */
public final class Progress {
}
