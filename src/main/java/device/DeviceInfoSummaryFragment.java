/*
 * Inflates the first device info page and fills its text views with the model, manufacturer,
 * brand, device name, Android release and SDK level from Build. The SDK level is an int, so it is
 * turned into a string first. Passing a raw int to setText would be read as a string resource id.
 */
package device;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrevex.locator.callerid.locationtracker.R;

/**
 * Page 1 of the device info screen: the device and Android version as Build reports them.
 */
public class DeviceInfoSummaryFragment extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.device_info_page1_fragment_five, container, false);
        ((TextView) rootView.findViewById(R.id.model)).setText(Build.MODEL);
        ((TextView) rootView.findViewById(R.id.manufacturer)).setText(Build.MANUFACTURER);
        ((TextView) rootView.findViewById(R.id.brand)).setText(Build.BRAND);
        ((TextView) rootView.findViewById(R.id.device)).setText(Build.DEVICE);
        ((TextView) rootView.findViewById(R.id.android_version)).setText(Build.VERSION.RELEASE);
        ((TextView) rootView.findViewById(R.id.sdk_level)).setText(String.valueOf(Build.VERSION.SDK_INT));
        return rootView;
    }
}
