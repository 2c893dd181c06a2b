/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): written from the app's calls; not the library's code. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file. compressPath is the same file when compress(true) was asked (no re-encoding), else null. */
public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
