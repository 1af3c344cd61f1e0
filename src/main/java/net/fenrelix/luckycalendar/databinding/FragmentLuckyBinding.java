/*
 * Binds the fragment_lucky layout to two typed TextViews. inflate builds the tree against the
 * given parent, adds it only when attachToParent is true, and calls bind. bind finds each view by
 * id in field order and throws a NullPointerException naming the first missing id. The root is
 * cast to LinearLayout, so the layout's root must be one.
 */
package net.fenrelix.luckycalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fenrelix.luckycalendar.R;

/**
 * View binding for fragment_lucky.
 */
public final class FragmentLuckyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layMoney;

  @NonNull
  public final TextView txtSignMsg;

  private FragmentLuckyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layMoney,
      @NonNull TextView txtSignMsg) {
    this.rootView = rootView;
    this.layMoney = layMoney;
    this.txtSignMsg = txtSignMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout_ attributes; the root is attached by the
    // step below if at all.
    View root = inflater.inflate(R.layout.fragment_lucky, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.lay_money;
      TextView layMoney = rootView.findViewById(id);
      if (layMoney == null) {
        break missingId;
      }

      id = R.id.txt_sign_msg;
      // Assigning to TextView checks the found view's class, so a view of another class throws
      // ClassCastException here.
      TextView txtSignMsg = rootView.findViewById(id);
      if (txtSignMsg == null) {
        break missingId;
      }

      return new FragmentLuckyBinding((LinearLayout) rootView, layMoney, txtSignMsg);
    }
    // The message carries the full resource name, in the form package:id/txt_sign_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
