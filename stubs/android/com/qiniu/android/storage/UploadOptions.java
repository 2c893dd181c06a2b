/* Stand-in for the Qiniu upload SDK (com.qiniu.android): written from the app's calls; not the library's code. */
package com.qiniu.android.storage;

/** Upload options; the app passes none (null), so it carries nothing. */
public final class UploadOptions {
}
