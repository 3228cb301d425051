package f9;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * "Enable" on the GPS prompt: opens the system location settings.
 */
public class EnableGpsDialogListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public EnableGpsDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
