/*
 * Handles the update check's result for Setting. When a newer version is available, it sets
 * updateInProgress and shows the update text and dot. A failure or a "no update" result changes
 * nothing.
 */
package helpers;

import android.view.View;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

import com.calrevex.locator.callerid.locationtracker.Activity.Setting;

/** Setting's update check: a newer version marks the update row and shows its text and dot. */
public class SettingUpdateListener implements AppUpdaterUtils.UpdateListener {
    public final Setting setting;

    public SettingUpdateListener(Setting setting) {
        this.setting = setting;
    }

    /**
     * Failures are ignored, so the update row stays hidden as if no update existed.
     */
    @Override
    public void onFailed(AppUpdaterError error) {
    }

    @Override
    public void onSuccess(Update update, Boolean available) {
        if (available) {
            setting.updateInProgress = true;
            setting.updateStatusView.setVisibility(View.VISIBLE);
            setting.updateDotImage.setVisibility(View.VISIBLE);
        }
    }
}
