// Stands in for the app-update checker library (its checker class): it asks the store for the
// app's latest version and tells the listener whether that is newer than the installed one.
package p4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a_2 {
    // The store's latest version; null means the store lists the installed version. Only tests set it.
    public static s4.a_2 storeLatest = null;

    public final Context context;
    public b_2 b;

    public a_2(Context context) {
        this.context = context;
    }

    public void a() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            b.a(q4.a_2.NETWORK_NOT_AVAILABLE);
            return;
        }
        PackageInfo installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            b.a(q4.a_2.UPDATE_VARIES_BY_DEVICE);
            return;
        }
        s4.a_2 latest = storeLatest != null ? storeLatest : new s4.a_2(installed.versionName, installed.versionCode);
        b.b(latest, latest.b > installed.versionCode);
    }

    public interface b_2 {
        void a(q4.a_2 error);

        void b(s4.a_2 update, Boolean available);
    }
}
