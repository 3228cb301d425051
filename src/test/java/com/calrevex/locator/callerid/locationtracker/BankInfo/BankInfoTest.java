/*
 * Checks the bank grid and the balance screen it opens. The grid's list is compared with the
 * bundled banks.db, read directly through SQLite. Tapping a row passes that bank's data by intent
 * to CheckBank_Balance_Activity_five, which shows its numbers and dials the enquiry one.
 */
package com.calrevex.locator.callerid.locationtracker.BankInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerid.locationtracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.bank.BankAdapter;

@RunWith(RobolectricTestRunner.class)
public class BankInfoTest {

    static Activity_BankService_five openGrid() {
        // Runs the grid through resume, then idles the main looper so posted work has run before
        // the test inspects it.
        Activity_BankService_five activity = Robolectric.buildActivity(Activity_BankService_five.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridListsTheDatabaseBanksInOrder() {
        Activity_BankService_five activity = openGrid();
        BankAdapter adapter = (BankAdapter) ((RecyclerView) activity.findViewById(R.id.gridView)).getAdapter();
        List<String> expected = new ArrayList<>();
        // Opened read-only from the path the app's databases live at, so the test reads the rows
        // without changing them.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("banks.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT name FROM banks ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                expected.add(cursor.getString(0));
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shown.add(adapter.banks.get(i).getBank_name());
        }
        // Fixes the row count at 52, so adding or removing a bank fails here as well as in the
        // list comparison.
        assertEquals(52, expected.size());
        // Order matters: the adapter must list names in the table's id order.
        assertEquals(expected, shown);
        RecyclerView grid = activity.findViewById(R.id.gridView);
        assertEquals("State Bank of India", ((TextView) grid.getChildAt(0).findViewById(R.id.textView1)).getText().toString());

        // ICICI Bank (row 46) has no logo: a holder recycled from Oriental Bank shows none.
        BankAdapter.BankViewHolder holder = adapter.onCreateViewHolder(grid, 0);
        // Binding row 45 first leaves a logo in the holder, so the next bind must clear it rather
        // than keep the old image.
        adapter.onBindViewHolder(holder, 45);
        adapter.onBindViewHolder(holder, 46);
        assertEquals("ICICI Bank", holder.bankName.getText().toString());
        assertNull(holder.bankLogo.getDrawable());
    }

    @Test
    public void tappingABankShowsItsNumbersAndDialsTheEnquiryNumber() {
        Activity_BankService_five grid = openGrid();
        ((RecyclerView) grid.findViewById(R.id.gridView)).getChildAt(1).findViewById(R.id.main).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(CheckBank_Balance_Activity_five.class.getName(), intent.getComponent().getClassName());

        // The captured intent is replayed to build the target screen, as the system would deliver
        // it.
        CheckBank_Balance_Activity_five screen = Robolectric.buildActivity(CheckBank_Balance_Activity_five.class, intent).setup().get();
        assertEquals("Bank of Baroda", screen.tv_bank.getText().toString());
        assertEquals("8468001111", screen.tv_set.getText().toString());
        assertEquals("18005700", screen.tv_set1.getText().toString());
        // getCreatedFromResId tells which drawable resource the banner's background was loaded
        // from.
        assertEquals(R.drawable.bank_of_baroda, shadowOf(screen.banner.getBackground()).getCreatedFromResId());

        screen.checkBalance.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the one shown in tv_set, sent as a tel: URI; ACTION_DIAL only
        // opens the dialer.
        assertEquals("tel:8468001111", dial.getDataString());
    }
}
