package app.deviceinfo;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu: "cpu" followed by digits only.
 */
public class CpuCoreFilter implements FileFilter {
    public final DeviceInfoPageFragment fragment;

    public CpuCoreFilter(DeviceInfoPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean accept(File file) {
        // Pattern.matches requires the whole name to match. "cpufreq" and "cpuidle" are left out,
        // while "cpu0" and "cpu12" are kept.
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
