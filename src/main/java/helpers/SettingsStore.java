package helpers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the compass settings from the default shared preferences.
 */
public class SettingsStore {
    public final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    // 0 when the key was never stored
    public int getInt(String key) {
        // Reads the default preferences on every call, so it also sees values written since the
        // last call.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }
}
