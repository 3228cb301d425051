package helpers;

import android.view.View;

import com.calrevex.locator.callerid.locationtracker.Activity.Setting;

/** Setting's update check: a newer version marks the update row and shows its text and dot. */
public class SettingUpdateListener implements p4.a_2.b_2 {
    public final Setting setting;

    public SettingUpdateListener(Setting setting) {
        this.setting = setting;
    }

    @Override
    public void a(q4.a_2 error) {
    }

    @Override
    public void b(s4.a_2 update, Boolean available) {
        if (available) {
            setting.updateInProgress = true;
            setting.updateStatusView.setVisibility(View.VISIBLE);
            setting.updateDotImage.setVisibility(View.VISIBLE);
        }
    }
}
