/*
 * Settings screen that shows the app version and sends taps on its about, notification and version
 * rows to their targets. The about row opens the about page, the notification row opens the
 * weather reminder page, and the version row shows a toast. onCreate registers the activity as
 * listener for those three rows, and onClick dispatches by view id.
 */
package net.fenrelix.luckycalendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.databinding.ActivitySettingsBinding;
import net.fenrelix.luckycalendar.ui.weather.activity.WeatherReminderActivity;
import net.fenrelix.tgwebview.utils.AndroidUtils;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    ActivitySettingsBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        //set app version name
        binding.settingsVersionsTxt.setText(AndroidUtils.getAppVersionName(this));
        binding.settingsVersions.setOnClickListener(this);
        binding.settingsAbout.setOnClickListener(this);
        binding.settingsNotification.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings_about:
                AboutActivity.start(this);
                break;
            case R.id.settings_notification:
                // WeatherReminderActivity exposes start through its Companion object, so it is
                // called that way from Java.
                WeatherReminderActivity.Companion.start(this);
                break;
            case R.id.settings_versions:
                // Tapping the version row only shows a long toast saying the app is already the
                // latest version.
                ToastUtils.showLong("已经是最新版");
                break;

        }
    }
}
