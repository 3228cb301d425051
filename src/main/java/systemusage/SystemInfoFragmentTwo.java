/*
 * Inflates the second system usage page and fills it with total, free and used internal storage
 * plus a used percentage. The figures come from StatFs on the data directory and are formatted by
 * Formatter.formatFileSize.
 */
package systemusage;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrevex.locator.callerid.locationtracker.R;

/**
 * Page 2 of the system usage screen: internal storage use from StatFs of the data directory.
 */
public class SystemInfoFragmentTwo extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.system_info_page2_fragment_five, container, false);
        // StatFs reads the partition's sizes once, when the page is inflated.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        // getAvailableBytes counts only space open to apps, so blocks reserved for the system
        // count as used here.
        long free = statFs.getAvailableBytes();
        // For example, 64,000,000,000 total and 16,000,000,000 free gives 48,000,000,000 used and
        // 75%. The percentage uses whole-number division, and a zero total shows 0% rather than
        // dividing by zero.
        long used = total - free;
        ((TextView) rootView.findViewById(R.id.total_storage)).setText(Formatter.formatFileSize(requireContext(), total));
        ((TextView) rootView.findViewById(R.id.free_storage)).setText(Formatter.formatFileSize(requireContext(), free));
        ((TextView) rootView.findViewById(R.id.used_storage)).setText(Formatter.formatFileSize(requireContext(), used));
        ((TextView) rootView.findViewById(R.id.storage_percent)).setText((total > 0 ? used * 100 / total : 0) + "%");
        return rootView;
    }
}
