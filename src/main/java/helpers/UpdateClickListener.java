package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The update dialog's button: opens the app's store page and closes the dialog. */
public class UpdateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public UpdateClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The store page is chosen by this app's own package name.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        // Closes the dialog only after the store page has been started.
        dialog.dismiss();
    }
}
