/*
 * Checks the place-type list screen. The row count must match the screen's places list, typing in
 * the search box narrows the rows, and tapping a row sends a map query for that place. Rows are
 * read through rows(), which measures and lays out the RecyclerView first, since its child views
 * exist only after layout.
 */
package com.calrevex.locator.callerid.locationtracker.Nearby_Me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerid.locationtracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaceNotFoundActivityTest {
    private static List<String> rows(RecyclerView list) {
        // The fixed 1080 by 20000 pixel size gives room for the rows to be laid out as children at
        // once, which the count check against places relies on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtPlaceName)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsPlaceTypesAndSearchFiltersThem() throws Exception {
        PlaceNotFound_Activity activity = Robolectric.setupActivity(PlaceNotFound_Activity.class);
        RecyclerView list = activity.findViewById(R.id.revPlacesList);
        List<String> all = rows(list);
        assertEquals(activity.places.size(), all.size());
        assertEquals("Jewellery store", all.get(0));
        assertEquals("Airport", all.get(1));

        ((EditText) activity.findViewById(R.id.editSearches)).setText("ba");
        // The filtered list arrives asynchronously, so this waits up to 200 rounds of 10 ms for
        // the item count to change. The lowercase "ba" matches inside names and regardless of
        // case, giving Bakery, Bank and Embassy.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == all.size(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Bakery", "Bank", "Embassy"), rows(list));
    }

    @Test
    public void tappingARowSearchesThatPlaceInMaps() {
        PlaceNotFound_Activity activity = Robolectric.setupActivity(PlaceNotFound_Activity.class);
        RecyclerView list = activity.findViewById(R.id.revPlacesList);
        // The layout creates the row views that getChildAt reads; row 1 is Airport, as the first
        // test shows.
        rows(list);
        list.getChildAt(1).findViewById(R.id.llPlaceSelect).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The query carries the place name with a 0,0 position, and the intent is bound to the
        // maps app's package.
        assertEquals("geo:0.0,0.0?q=Airport", intent.getDataString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
    }
}
