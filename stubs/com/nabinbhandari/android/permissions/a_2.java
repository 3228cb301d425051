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

public class a_2 {
    private static int requests = 0;

    public static void a(final Context context, final String[] permissions, String rationale, a_3 options, final f8.q_2 handler) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            handler.b();
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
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
                            handler.b();
                        } else {
                            handler.a(context, denied);
                        }
                    }
                });
        launcher[0].launch(permissions);
    }

    public static class a_3 {
        public String d; // rationale dialog title
        public String e; // settings dialog title
    }
}
