/* Stand-in for Grant (com.anthonycr.grant.PermissionsResultAction): written from the app's calls; not the library's code. */
package com.anthonycr.grant;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
