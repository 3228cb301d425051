/*
 * Prepares a Robolectric device for a manual run. It points the weather and promo-feed properties
 * at the stub server, grants location and enables GPS, then starts one activity and gives it about
 * three seconds. The activity's window, or a dialog showing over it, is drawn to a PNG, and the
 * visible texts are printed. NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.calrevex.locator.callerid.locationtracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test suite): starts the stub server on this machine, opens the
 * launcher activity, or the manifest activity named by -Dactivity, renders it to target/screen-NAME.png and
 * prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("openweathermap.base.url", base);
        System.setProperty("promo.feed.url", base + "/third_party_service/app_service.php");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A device without a SIM reports an empty operator name; Robolectric's default is null.
        shadowOf((TelephonyManager) app.getSystemService(Application.TELEPHONY_SERVICE)).setSimOperatorName("");

        // With no -Dactivity the launcher intent is kept. Otherwise a manifest activity matches by
        // its full name or by the part after a dot, so a simple class name is enough, and the last
        // match in manifest order wins.
        String name = System.getProperty("activity", "");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!name.isEmpty() && (info.name.equals(name) || info.name.endsWith("." + name))) {
                intent = new Intent().setClassName(app, info.name);
            }
        }
        // The class is loaded from the intent's component, so a launcher activity and a named one
        // are built the same way, each with the intent passed in.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Thirty rounds of idling, with 100 ms of real sleep between them, let work on other
        // threads post its results back to the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog showing over the activity is drawn in place of the activity window; its texts
        // are then printed after the activity's.
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getName() + " rendered to " + png.getPath());
        printTexts(activity.getWindow().getDecorView());
        if (root != activity.getWindow().getDecorView()) {
            printTexts(root);
        }
        server.stop(0);
    }

    /**
     * Walks the view tree depth first and skips any view that is not shown, along with its
     * subtree. It prints each non-empty TextView text, or for other views the content description,
     * indented two spaces.
     */
    static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (text != null && text.length() > 0) {
            System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
