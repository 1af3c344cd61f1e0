/*
 * Shows the app version and opens the user agreement or privacy policy pages in WebActivity when
 * their rows are tapped. The activity is the click listener for both rows and onClick tells them
 * apart by view id.
 */
package net.fenrelix.luckycalendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.databinding.ActivityAboutBinding;
import net.fenrelix.tgwebview.utils.AndroidUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    ActivityAboutBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because setContentView attaches the root afterwards.
        binding = ActivityAboutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The version name from AndroidUtils is placed after the label's full-width colon.
        binding.aboutVersion.setText(String.format("当前版本号：%s", AndroidUtils.getAppVersionName(this)));
        binding.aboutPrivacy.setOnClickListener(this);
        binding.aboutAgreement.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the two registered ids are handled. Any other view id falls through and nothing
        // happens.
        switch (v.getId()) {
            case R.id.about_agreement:
                WebActivity.start(this, "https://web.calendar.example/apps/calendar/index.html#/userAgreement");
                break;
            case R.id.about_privacy:
                WebActivity.start(this, "https://web.calendar.example/apps/calendar/index.html#/secret");
                break;

        }
    }
}
