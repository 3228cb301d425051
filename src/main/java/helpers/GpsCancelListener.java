/*
 * Cancels the dialog it is attached to when clicked. The screen itself stays open.
 */
package helpers;

import android.app.Activity;
import android.content.DialogInterface;

/** The GPS dialog's No: closes the dialog. */
public class GpsCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public GpsCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
