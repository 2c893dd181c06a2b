/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): written from the app's calls; not the library's code. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode value for picking several files. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
