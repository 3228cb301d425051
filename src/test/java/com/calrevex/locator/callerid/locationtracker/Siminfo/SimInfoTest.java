/*
 * Follows the SIM-operator flow from the list to a dial. The list has four operators, and picking
 * one starts the codes screen. Built with that same intent, the codes screen shows the operator's
 * name and its code array from resources, and tapping a code dials it.
 */
package com.calrevex.locator.callerid.locationtracker.Siminfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.calrevex.locator.callerid.locationtracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimInfoTest {

    @Test
    public void operatorListOpensCodesThatDial() {
        Siminfo_activity_five list = Robolectric.buildActivity(Siminfo_activity_five.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView operators = list.findViewById(R.id.sim_list);
        assertEquals(4, operators.getAdapter().getCount());
        assertEquals("Jio", ((TextView) operators.getChildAt(1).findViewById(R.id.sim_name)).getText().toString());

        shadowOf(operators).performItemClick(1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Sim_Activity_five.class.getName(), intent.getComponent().getClassName());

        // The intent the list started is passed to the new activity, so the codes screen learns
        // the picked operator only from that intent.
        Sim_Activity_five codes = Robolectric.buildActivity(Sim_Activity_five.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jio", ((TextView) codes.findViewById(R.id.sim_title)).getText().toString());
        ListView codeList = codes.findViewById(R.id.code_list);
        String[] shown = new String[codeList.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = (String) codeList.getAdapter().getItem(i);
        }
        assertArrayEquals(codes.getResources().getStringArray(R.array.sim_codes_jio), shown);

        shadowOf(codeList).performItemClick(1);
        Intent dial = shadowOf(codes).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // getSchemeSpecificPart returns the number part decoded, so *1# matches whether or not the
        // # was escaped in the URI.
        assertEquals("*1#", dial.getData().getSchemeSpecificPart());
    }
}
