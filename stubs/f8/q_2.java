// Stands in for the permissions library's handler (com.nabinbhandari.android.permissions.PermissionHandler).
package f8;

import android.content.Context;

import java.util.ArrayList;

public abstract class q_2 {
    public q_2(int unused) {
    }

    // All asked permissions are granted.
    public abstract void b();

    // Some were denied; they are listed.
    public void a(Context context, ArrayList<String> denied) {
    }
}
