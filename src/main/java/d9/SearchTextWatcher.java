/*
 * Filters PlaceNotFound_Activity's list adapter with the search box text whenever it changes. Only
 * onTextChanged acts; the other two callbacks are empty.
 */
package d9;

import android.text.Editable;
import android.text.TextWatcher;

import com.calrevex.locator.callerid.locationtracker.Nearby_Me.PlaceNotFound_Activity;

/** The search box: filters the place list as the user types. */
public class SearchTextWatcher implements TextWatcher {
    public final PlaceNotFound_Activity activity;

    public SearchTextWatcher(PlaceNotFound_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes the whole current text, not just the changed part. Filter.filter runs the
        // filtering off the main thread and publishes the results back to the adapter.
        activity.adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
