/* Stand-in for Grant (com.anthonycr.grant.PermissionsManager): asks for the manifest's missing dangerous permissions
   and reports the answers; written from the app's calls; not the library's code. */
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    private static PermissionsManager instance;

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) instance = new PermissionsManager();
        return instance;
    }

    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        PackageManager pm = activity.getPackageManager();
        List<String> missing = new ArrayList<>();
        try {
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (isDangerous(pm, p) && ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (missing.isEmpty()) {
            if (action != null) action.onGranted();
            return;
        }
        String[] perms = missing.toArray(new String[0]);
        // The library's PermissionsManager only hears the answer when the activity passes
        // onRequestPermissionsResult on to notifyPermissionsChange, which this stub does not have;
        // here a FragmentActivity gets a headless Request fragment that receives the answer
        // itself, and any other activity gets the current grant state reported at once, before the
        // user has answered.
        if (activity instanceof FragmentActivity) {
            Request request = new Request();
            request.perms = perms;
            request.action = action;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(request, "grant-request").commitAllowingStateLoss();
        } else {
            // No way to hear the answer here: ask, and report what is granted right now.
            ActivityCompat.requestPermissions(activity, perms, 1);
            int[] now = new int[perms.length];
            for (int i = 0; i < perms.length; i++) now[i] = ContextCompat.checkSelfPermission(activity, perms[i]);
            report(action, perms, now);
        }
    }

    /** Unknown permissions are left for the system to judge. */
    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo pi = pm.getPermissionInfo(permission, 0);
            return (pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    static void report(PermissionsResultAction action, String[] perms, int[] results) {
        if (action == null) return;
        boolean all = results.length == perms.length && perms.length > 0;
        for (int i = 0; i < perms.length; i++) {
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                all = false;
                action.onDenied(perms[i]);
            }
        }
        if (all) action.onGranted();
    }

    /** Headless fragment that makes the request and receives its answer for the activity. */
    public static class Request extends Fragment {
        String[] perms;
        PermissionsResultAction action;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (perms == null) {
                finish();
            } else {
                requestPermissions(perms, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            report(action, perms, permissions.length == 0 ? new int[0] : grantResults);
            finish();
        }

        private void finish() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
