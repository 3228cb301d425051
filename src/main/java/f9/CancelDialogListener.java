package f9;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Cancel" on the GPS prompt: closes the dialog and the screen, which shows nothing without GPS.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public CancelDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // Also finishes the activity, so cancelling never leaves the screen open.
        activity.finish();
    }
}
