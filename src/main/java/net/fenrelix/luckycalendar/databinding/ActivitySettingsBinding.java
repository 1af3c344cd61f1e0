/*
 * Binds the settings screen's layout to typed fields. inflate builds the view tree with no parent,
 * and bind finds the four required views by id in field order. The first lookup that returns null
 * ends the labelled block, and the NullPointerException names that id. The root must be a
 * LinearLayout because of the cast when the binding is built.
 */
package net.fenrelix.luckycalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.fenrelix.luckycalendar.R;

/**
 * View binding for activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingsAbout;

  @NonNull
  public final TextView settingsNotification;

  /**
   * This one is a LinearLayout, not a TextView, and its lookup is typed to match.
   */
  @NonNull
  public final LinearLayout settingsVersions;

  @NonNull
  public final TextView settingsVersionsTxt;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingsAbout,
      @NonNull TextView settingsNotification,
      @NonNull LinearLayout settingsVersions,
      @NonNull TextView settingsVersionsTxt) {
    this.rootView = rootView;
    this.settingsAbout = settingsAbout;
    this.settingsNotification = settingsNotification;
    this.settingsVersions = settingsVersions;
    this.settingsVersionsTxt = settingsVersionsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied when it is inflated.
    return bind(inflater.inflate(R.layout.activity_settings, null, false));
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.settings_about;
      TextView settingsAbout = rootView.findViewById(id);
      if (settingsAbout == null) {
        break missingId;
      }

      id = R.id.settings_notification;
      TextView settingsNotification = rootView.findViewById(id);
      if (settingsNotification == null) {
        break missingId;
      }

      id = R.id.settings_versions;
      LinearLayout settingsVersions = rootView.findViewById(id);
      if (settingsVersions == null) {
        break missingId;
      }

      id = R.id.settings_versions_txt;
      // Assigning to TextView checks the found view's class, so a view of another class throws
      // ClassCastException here instead of being reported as missing.
      TextView settingsVersionsTxt = rootView.findViewById(id);
      if (settingsVersionsTxt == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, settingsAbout, settingsNotification, settingsVersions, settingsVersionsTxt);
    }
    // The message carries the full resource name, in the form package:id/settings_versions_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
