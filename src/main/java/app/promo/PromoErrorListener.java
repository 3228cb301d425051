/*
 * Volley error listener whose callback does nothing, so a failed request leaves the screen
 * unchanged; the constructor keeps no reference to the activity.
 */
package app.promo;

import com.calrevex.locator.callerid.locationtracker.More.PlayStoreActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PromoErrorListener implements Response.ErrorListener {
    public PromoErrorListener(PlayStoreActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
