/*
 * Inflates the first system usage page and fills it with total, available and used RAM plus a used
 * percentage, all from ActivityManager.MemoryInfo. Formatter.formatFileSize turns each byte count
 * into a readable size.
 */
package systemusage;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrevex.locator.callerid.locationtracker.R;

/**
 * Page 1 of the system usage screen: memory use from ActivityManager.
 */
public class SystemInfoFragmentOne extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.system_info_page1_fragment_five, container, false);
        ActivityManager activityManager = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place. totalMem and availMem are byte counts.
        activityManager.getMemoryInfo(memoryInfo);
        // Used memory is derived rather than reported. For example, 4,000,000,000 total and
        // 1,000,000,000 available gives 3,000,000,000 used and 75%. The percentage uses
        // whole-number division, so 74.9% shows as 74%.
        long used = memoryInfo.totalMem - memoryInfo.availMem;
        ((TextView) rootView.findViewById(R.id.total_ram)).setText(Formatter.formatFileSize(requireContext(), memoryInfo.totalMem));
        ((TextView) rootView.findViewById(R.id.available_ram)).setText(Formatter.formatFileSize(requireContext(), memoryInfo.availMem));
        ((TextView) rootView.findViewById(R.id.used_ram)).setText(Formatter.formatFileSize(requireContext(), used));
        // A device that reports no total shows 0%.
        ((TextView) rootView.findViewById(R.id.ram_percent)).setText((memoryInfo.totalMem > 0 ? used * 100 / memoryInfo.totalMem : 0) + "%");
        return rootView;
    }
}
