/*
 * Shows CPU and cellular or network details of the device in a fragment's text views. onCreateView
 * inflates the layout, binds the views, and registers a PhoneStateListener that writes the radio
 * service state into one view as it changes, until onDestroyView unregisters it. onResume fills
 * the other views on every resume: core count and maximum frequency from sysfs, ABIs from Build,
 * operator, country, phone type and roaming from TelephonyManager, and an IP address and the wlan0
 * hardware address from NetworkInterface. onResume relies on the TelephonyManager that
 * onCreateView stored, and each view is null-checked before it is written.
 */
package app.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrevex.locator.callerid.locationtracker.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceInfoPageFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Bound in onCreateView; findViewById gives null when the layout lacks an id, which is why
     * every write checks for null first.
     */
    public TextView coreCount, instructionSet, networkType, ipAddress, wifiAddress;
    public TextView operator, roaming, country, maxFrequency, serviceState;
    public TelephonyManager telephonyManager;
    public PhoneStateListener listener;
    public View rootView;

    public DeviceInfoPageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.device_info_page2_fragment_five, container, false);
        coreCount = rootView.findViewById(R.id.core);
        maxFrequency = rootView.findViewById(R.id.max_frequency);
        instructionSet = rootView.findViewById(R.id.instruction_set);

        networkType = rootView.findViewById(R.id.network_type);
        ipAddress = rootView.findViewById(R.id.ip_add);
        wifiAddress = rootView.findViewById(R.id.wifi_add);
        operator = rootView.findViewById(R.id.operator);
        country = rootView.findViewById(R.id.country);
        roaming = rootView.findViewById(R.id.roaming);

        serviceState = rootView.findViewById(R.id.service_state);
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        listener = new PhoneStateListener() {
            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                super.onServiceStateChanged(serviceState);
                serviceState.getRoaming();
                // Maps the state constant to a label, e.g. STATE_POWER_OFF shows
                // "STATE_POWER_OFF"; any other value shows "Unknown".
                switch (serviceState.getState()) {
                    case ServiceState.STATE_IN_SERVICE:
                        setServiceState("STATE_IN_SERVICE");
                        break;
                    case ServiceState.STATE_OUT_OF_SERVICE:
                        setServiceState("STATE_OUT_OF_SERVICE");
                        break;
                    case ServiceState.STATE_EMERGENCY_ONLY:
                        setServiceState("STATE_EMERGENCY_ONLY");
                        break;
                    case ServiceState.STATE_POWER_OFF:
                        setServiceState("STATE_POWER_OFF");
                        break;
                    default:
                        setServiceState("Unknown");
                        break;
                }
            }
        };
        // The listener is registered on every view creation and unregistered when that view is
        // destroyed; each callback writes to whatever serviceState view is current.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);
        return rootView;
    }

    /**
     * The null check lets a callback arrive safely when the layout has no service_state view.
     */
    private void setServiceState(String state) {
        if (serviceState != null) {
            serviceState.setText(state);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (coreCount != null) {
            int cores;
            try {
                // Counts the entries under the CPU directory that CpuCoreFilter accepts; if
                // listFiles returns null because the directory can't be listed, reading length
                // throws, and the catch falls back to 1 core.
                cores = new File("/sys/devices/system/cpu/").listFiles(new CpuCoreFilter(this)).length;
            } catch (Exception e) {
                cores = 1;
            }
            coreCount.setText(String.valueOf(cores));
        }

        if (instructionSet != null) {
            String abi = Build.CPU_ABI;
            String abi2 = Build.CPU_ABI2;
            // The second ABI is appended only when it is known, so "armeabi-v7a" and "armeabi"
            // show as "armeabi-v7a, armeabi".
            if (abi2 != null && !abi2.equals(Build.UNKNOWN)) {
                abi = abi + ", " + abi2;
            }
            instructionSet.setText(abi);
        }
        // Declared outside the try so the reader can still be closed once every view has been
        // filled.
        RandomAccessFile reader = null;
        String maxFreq = null;
        try {
            reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            // The file holds the CPU's maximum frequency in kHz on one line.
            maxFreq = reader.readLine();
        } catch (Exception e) {
            // An unreadable frequency file leaves the frequency empty.
        } finally {
            // The network details are filled in whether or not the frequency file could be read.
            if (operator != null) {
                // Uses the TelephonyManager stored by onCreateView, which runs before onResume for
                // this fragment.
                operator.setText(telephonyManager.getNetworkOperatorName());//Operator
            }
            if (country != null) {
                country.setText(telephonyManager.getNetworkCountryIso());
            }
            if (maxFrequency != null) {

                // A line such as "2016000" shows as "2016000 kHz"; readLine returns null on an
                // empty file, and null shows as an empty string.
                String freq = maxFreq == null ? "" : maxFreq + " kHz";
                maxFrequency.setText(freq);
            }
            if (networkType != null) {
                String netName = "";
                // Phone types other than NONE, GSM and CDMA, such as SIP, leave the text empty.
                int platform = telephonyManager.getPhoneType();
                if (platform == TelephonyManager.PHONE_TYPE_NONE) {
                    netName = "NONE";
                } else if (platform == TelephonyManager.PHONE_TYPE_GSM) {
                    netName = "GSM";
                } else if (platform == TelephonyManager.PHONE_TYPE_CDMA) {
                    netName = "CDMA";
                }
                networkType.setText(netName);
            }
            if (roaming != null) {//Roaming on off
                String status = "Not Roaming";
                // This reports whether the current network is registered as roaming, as
                // TelephonyManager sees it at resume time.
                if (telephonyManager.isNetworkRoaming()) {
                    status = "In Roaming";
                }
                roaming.setText(status);
            }

            //Device Ip
            if (ipAddress != null) {
                String ip = "";
                try {
                    List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                    // The label lets the inner break leave both loops at the first match.
                    search:
                    for (NetworkInterface intf : interfaces) {
                        List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                        for (InetAddress addr : addrs) {
                            if (!addr.isLoopbackAddress()) {
                                // Only the first non-loopback address found, from any interface, is
                                // shown, and a device with only loopback addresses shows an empty
                                // string.
                                String found = addr.getHostAddress();
                                // Patterns.IP_ADDRESS matches dotted IPv4 text, so an IPv6 address
                                // such as "fe80::1%wlan0" fails it and is cut to "fe80::1"; IPv4
                                // text is kept as it is.
                                if (!Patterns.IP_ADDRESS.matcher(found).matches()) {
                                    // Drop the scope suffix of a non-matching address
                                    int percent = found.indexOf('%');
                                    if (percent >= 0)
                                        found = found.substring(0, percent);
                                }
                                ip = found;
                                break search;
                            }
                        }
                    }
                } catch (Exception ignored) { }
                ipAddress.setText(ip);
            }
            //Device mac
            if (wifiAddress != null) {
                String mac = "";
                try {
                    List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                    for (NetworkInterface nif : all) {
                        // Only the interface named wlan0, in any letter case, is used; with no
                        // such interface the text stays empty.
                        if (!nif.getName().equalsIgnoreCase("wlan0")) {
                            continue;
                        }

                        byte[] macBytes = nif.getHardwareAddress();
                        // getHardwareAddress returns null when no address is available, shown as
                        // "No H/W".
                        if (macBytes == null) {
                            mac = "No H/W";
                            break;
                        }
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            // Formats each byte as two uppercase hex digits followed by a colon; a
                            // negative byte prints as its unsigned value, e.g. (byte) 0xA4 gives
                            // "A4:".
                            res1.append(String.format("%02X:", b));
                        }
                        // Removes the trailing colon, e.g. "02:00:00:" becomes "02:00:00"; an
                        // empty address array skips this and shows an empty string.
                        if (res1.length() > 0) {
                            res1.deleteCharAt(res1.length() - 1);
                        }
                        mac = res1.toString();
                        break;
                    }
                } catch (Exception ignored) { }
                wifiAddress.setText(mac);
            }
        }
        // The frequency file is closed only after all views are set, and a failure to close is
        // ignored.
        try {
            if (reader != null)
                reader.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        // Only delegates; the service state listener stays registered while paused and is removed
        // in onDestroyView.
        super.onPause();
    }

}
