// Stands in for the permissions library (com.nabinbhandari.android.permissions.Permissions.check):
// grants at once what is granted, otherwise asks the system through the activity's result registry.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

public class Permissions {
    private static int requests = 0;

    /**
     * Rationale and options are ignored, so no rationale or settings dialog is ever shown, unlike
     * the library, which can show both.
     */
    public static void check(final Context context, final String[] permissions, String rationale, Options options, final PermissionHandler handler) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            handler.onGranted();
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Needs the context to be a ComponentActivity, whereas the library starts its own activity
        // from any Context.
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("permissions" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> answer) {
                        launcher[0].unregister();
                        ArrayList<String> denied = new ArrayList<>();
                        for (String permission : permissions) {
                            if (!Boolean.TRUE.equals(answer.get(permission))) {
                                denied.add(permission);
                            }
                        }
                        if (denied.isEmpty()) {
                            handler.onGranted();
                        } else {
                            handler.onDenied(context, denied);
                        }
                    }
                });
        launcher[0].launch(permissions);
    }

    public static class Options {
        private String rationaleDialogTitle;
        private String settingsDialogTitle;

        public Options setRationaleDialogTitle(String rationaleDialogTitle) {
            this.rationaleDialogTitle = rationaleDialogTitle;
            return this;
        }

        public Options setSettingsDialogTitle(String settingsDialogTitle) {
            this.settingsDialogTitle = settingsDialogTitle;
            return this;
        }
    }
}
