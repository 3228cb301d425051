/*
 * Drives the tools hub and its two screens under Robolectric and checks them against values the
 * test knows itself: build fields, CPU and network data read from the host, and memory and storage
 * figures fed in through shadows. Screens are opened through open, so work posted during start-up
 * has run before any assertion. The service-state test builds its own controller instead, because
 * it must destroy the activity midway.
 */
package com.calrevex.locator.callerid.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevex.locator.callerid.locationtracker.DeviceInfo.Activity_Device_info_five;
import com.calrevex.locator.callerid.locationtracker.MobileTool.Activity_System_usage_five;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MobileToolsTest {

    /**
     * setup runs create, start and resume and makes the window visible. Idling the main looper
     * afterwards runs tasks posted during those steps; without it, views filled by a posted task
     * would still be empty.
     */
    static <T extends android.app.Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensBothScreens() {
        Mobile_Tools hub = open(Mobile_Tools.class);
        hub.findViewById(R.id.device_info).performClick();
        // getNextStartedActivity takes the oldest queued start, so each click is checked against
        // the intent it just produced.
        assertEquals(Activity_Device_info_five.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.system_usage).performClick();
        assertEquals(Activity_System_usage_five.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceInfoShowsBuildAndCoresAndSwitchesTabs() throws Exception {
        Activity_Device_info_five activity = open(Activity_Device_info_five.class);
        assertEquals(Build.MODEL, text(activity, R.id.model));
        assertEquals(Build.MANUFACTURER, text(activity, R.id.manufacturer));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(activity, R.id.sdk_level));
        // Only cpu0, cpu1, ... count, not cpufreq, cpuidle and the like.
        String[] cores = new File("/sys/devices/system/cpu/").list((dir, name) -> name.matches("cpu\\d+"));
        // File.list gives null when the directory is missing or unreadable, and the expected count
        // then falls back to 1, so the test also runs on hosts without that sysfs tree.
        assertEquals(String.valueOf(cores == null ? 1 : cores.length), text(activity, R.id.core));
        // The IP shown is one of the machine's own addresses, as written for it.
        Set<String> addresses = new HashSet<>();
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                if (!address.isLoopbackAddress()) {
                    // getHostAddress writes IPv6 link-local addresses with a %zone suffix, and
                    // splitting at % keeps only the address; for example fe80::1%eth0 becomes
                    // fe80::1.
                    addresses.add(address.getHostAddress().split("%")[0]);
                }
            }
        }
        String ip = text(activity, R.id.ip_add);
        // A host with no non-loopback address must show empty text. The shown ip is the failure
        // message, so a failing run prints it.
        assertTrue(ip, addresses.isEmpty() ? ip.isEmpty() : addresses.contains(ip));

        // Clicking the second tab icon must move the pager to page 1 and swap both icons'
        // drawables and both labels' colours, which marks the second tab as selected.
        activity.iv_set2.performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(R.drawable.frg_bg_green, shadowOf(((ImageView) activity.findViewById(R.id.set22)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.frg_unselect, shadowOf(activity.iv_set1.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getResources().getColor(R.color.white), activity.tv_set2.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.tx_color), activity.tv_set1.getCurrentTextColor());
    }

    @Test
    public void deviceInfoStopsTakingServiceStateOnceClosed() {
        // Calling setup directly keeps the controller so that destroy can be called later. Setting
        // a state through the telephony shadow notifies the listeners registered with it.
        ActivityController<Activity_Device_info_five> controller = Robolectric.buildActivity(Activity_Device_info_five.class).setup();
        TextView shown = controller.get().findViewById(R.id.service_state);
        ShadowTelephonyManager telephony = shadowOf(controller.get().getSystemService(TelephonyManager.class));
        ServiceState state = new ServiceState();
        state.setState(ServiceState.STATE_IN_SERVICE);
        telephony.setServiceState(state);
        assertEquals("STATE_IN_SERVICE", shown.getText().toString());
        // After destroy, a power-off state must leave the text as it was, which shows that the
        // screen stops listening once it is closed.
        controller.destroy();
        state = new ServiceState();
        state.setState(ServiceState.STATE_POWER_OFF);
        telephony.setServiceState(state);
        assertEquals("STATE_IN_SERVICE", shown.getText().toString());
    }

    @Test
    public void systemUsageShowsMemoryAndStorage() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With 4 GiB total and 1 GiB free, 3 GiB is used, and 3/4 gives the 75% checked below.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // 1000 blocks of 4 KiB, 400 of them available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400);

        Activity_System_usage_five activity = open(Activity_System_usage_five.class);
        // The expected size goes through the same Formatter, so units and rounding match whatever
        // the screen prints.
        assertEquals(Formatter.formatFileSize(context, 3L << 30), text(activity, R.id.used_ram));
        assertEquals("75%", text(activity, R.id.ram_percent));
        assertEquals(Formatter.formatFileSize(context, 400L * 4096), text(activity, R.id.free_storage));
        // 600 of the 1000 blocks are used, which is 60%.
        assertEquals("60%", text(activity, R.id.storage_percent));
    }
}
