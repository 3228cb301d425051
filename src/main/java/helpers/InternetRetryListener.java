package helpers;

import android.content.Context;
import android.view.View;

import com.calrevex.locator.callerid.locationtracker.MainActivity;

import ads.AdManager;

/**
 * The offline dialog's button: with a network the dialog goes and the screen starts again online;
 * without one nothing changes.
 */
public class InternetRetryListener implements View.OnClickListener {
    public final Context context;
    public final MainActivity activity;

    public InternetRetryListener(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // While still offline the dialog stays up, so the user can press the button again.
        if (!AdManager.isNetworkAvailable(context)) {
            return;
        }
        activity.internetDialog.dismiss();
        try {
            // If the receiver is not registered, unregisterReceiver throws. Swallowing that lets
            // recreate still run.
            activity.unregisterReceiver(activity.networkReceiver);
        } catch (Exception notRegistered) {
        }
        // Runs last, after the dialog and the receiver are gone.
        activity.recreate();
    }
}
