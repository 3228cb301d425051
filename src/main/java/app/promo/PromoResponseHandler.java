package app.promo;

import android.content.Context;

import com.calrevex.locator.callerid.locationtracker.More.PlayStoreActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager;
import com.android.volley.Response;

/**
 * Parses the promo feed and appends each app except this one to AdManager.adList. Entries are
 * appended, never replaced, so handling two responses adds duplicates.
 */
public class PromoResponseHandler implements Response.Listener<String> {
    public final PlayStoreActivity activity;
    public final Context context;

    public PromoResponseHandler(PlayStoreActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        // A missing key or wrong type throws JSONException and stops the loop. Entries already
        // added stay in the list, and setupContent is then not called.
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray dataArray = obj.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                AdEntry app = new AdEntry();
                app.packageName = dataObject.getString("package_name");

                app.link = dataObject.getString("app_link");
                // value unused, but a missing key still aborts parsing
                dataObject.getString("native_banner");
                app.iconUrl = dataObject.getString("native_icon");

                app.title = dataObject.getString("native_title");
                app.description = dataObject.getString("native_desc");

                // Skips the entry whose package name is the running app's own.
                if (!(context.getPackageName().equals(app.packageName)))
                    AdManager.adList.add(app);
            }

            activity.setupContent();

        } catch (JSONException e) {

        }
    }
}
