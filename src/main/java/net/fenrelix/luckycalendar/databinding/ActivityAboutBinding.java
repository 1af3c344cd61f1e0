/*
 * Binds the about screen's layout to typed fields. inflate builds the view tree with no parent and
 * hands it to bind, which looks up each required view by id. bind checks the views in field order,
 * stops at the first missing one and throws a NullPointerException that names that id. The root is
 * cast to LinearLayout, so the layout's root must be one.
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
 * View binding for activity_about.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAgreement;

  @NonNull
  public final TextView aboutPrivacy;

  @NonNull
  public final TextView aboutVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutAgreement,
      @NonNull TextView aboutPrivacy,
      @NonNull TextView aboutVersion) {
    this.rootView = rootView;
    this.aboutAgreement = aboutAgreement;
    this.aboutPrivacy = aboutPrivacy;
    this.aboutVersion = aboutVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied when it is inflated.
    return bind(inflater.inflate(R.layout.activity_about, null, false));
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.about_agreement;
      TextView aboutAgreement = rootView.findViewById(id);
      if (aboutAgreement == null) {
        break missingId;
      }

      id = R.id.about_privacy;
      TextView aboutPrivacy = rootView.findViewById(id);
      if (aboutPrivacy == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      // findViewById is generic, so a view of the wrong class fails with ClassCastException when
      // it is assigned, not with the missing-view error.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutAgreement, aboutPrivacy, aboutVersion);
    }
    // getResourceName gives the full name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
