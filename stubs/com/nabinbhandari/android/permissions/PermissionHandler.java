// Stands in for the permissions library's handler (com.nabinbhandari.android.permissions.PermissionHandler).
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    // All asked permissions are granted.
    public abstract void onGranted();

    // Some were denied; they are listed.
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
