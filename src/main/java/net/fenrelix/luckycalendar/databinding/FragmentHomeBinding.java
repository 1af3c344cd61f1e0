/*
 * Binds the fragment_home layout to fourteen typed fields, covering text views, a CalendarView, a
 * RecyclerView, an ImageView, a Banner and two LinearLayouts. inflate builds the tree against the
 * given parent, adds it to that parent only when asked, and passes it to bind. bind looks the
 * views up one at a time in field order and leaves its labelled block at the first null, so only
 * the first missing view is reported even if several are absent. The root is cast to LinearLayout
 * when the binding is built, so the layout's root must be one.
 */
package net.fenrelix.luckycalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.haibin.calendarview.CalendarView;
import com.youth.banner.Banner;

import net.fenrelix.luckycalendar.R;

/**
 * View binding for fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btHomeAdd;

  @NonNull
  public final TextView btHomeNavJin;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView idFragmentHomeJgwContent;

  @NonNull
  public final ImageView ivTmpImg;

  @NonNull
  public final Banner lyBanner;

  @NonNull
  public final LinearLayout lyReminder;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateDesc;

  /**
   * This one is a LinearLayout, not a TextView, and its lookup is typed to match.
   */
  @NonNull
  public final LinearLayout txtDateHuangli;

  @NonNull
  public final TextView txtTitleDate;

  @NonNull
  public final TextView txtTmp;

  @NonNull
  public final TextView txtTmpScope;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btHomeAdd,
      @NonNull TextView btHomeNavJin,
      @NonNull CalendarView calendarView,
      @NonNull RecyclerView idFragmentHomeJgwContent,
      @NonNull ImageView ivTmpImg,
      @NonNull Banner lyBanner,
      @NonNull LinearLayout lyReminder,
      @NonNull TextView tvLocation,
      @NonNull TextView txtDate,
      @NonNull TextView txtDateDesc,
      @NonNull LinearLayout txtDateHuangli,
      @NonNull TextView txtTitleDate,
      @NonNull TextView txtTmp,
      @NonNull TextView txtTmpScope) {
    this.rootView = rootView;
    this.btHomeAdd = btHomeAdd;
    this.btHomeNavJin = btHomeNavJin;
    this.calendarView = calendarView;
    this.idFragmentHomeJgwContent = idFragmentHomeJgwContent;
    this.ivTmpImg = ivTmpImg;
    this.lyBanner = lyBanner;
    this.lyReminder = lyReminder;
    this.tvLocation = tvLocation;
    this.txtDate = txtDate;
    this.txtDateDesc = txtDateDesc;
    this.txtDateHuangli = txtDateHuangli;
    this.txtTitleDate = txtTitleDate;
    this.txtTmp = txtTmp;
    this.txtTmpScope = txtTmpScope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout_ attributes; the root is not attached
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read only after a break. For example, if ly_reminder is
    // absent, the six lookups before it succeed, id stays R.id.ly_reminder, and the message names
    // ly_reminder.
    int id;
    missingId: {
      id = R.id.bt_home_add;
      TextView btHomeAdd = rootView.findViewById(id);
      if (btHomeAdd == null) {
        break missingId;
      }

      id = R.id.bt_home_nav_jin;
      TextView btHomeNavJin = rootView.findViewById(id);
      if (btHomeNavJin == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // findViewById is generic, so each assignment checks the found view's class; a view of
      // another class throws ClassCastException, not the missing-view error.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.id_fragment_home_jgw_content;
      RecyclerView idFragmentHomeJgwContent = rootView.findViewById(id);
      if (idFragmentHomeJgwContent == null) {
        break missingId;
      }

      id = R.id.iv_tmp_img;
      ImageView ivTmpImg = rootView.findViewById(id);
      if (ivTmpImg == null) {
        break missingId;
      }

      id = R.id.ly_banner;
      Banner lyBanner = rootView.findViewById(id);
      if (lyBanner == null) {
        break missingId;
      }

      id = R.id.ly_reminder;
      LinearLayout lyReminder = rootView.findViewById(id);
      if (lyReminder == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_desc;
      TextView txtDateDesc = rootView.findViewById(id);
      if (txtDateDesc == null) {
        break missingId;
      }

      id = R.id.txt_date_huangli;
      LinearLayout txtDateHuangli = rootView.findViewById(id);
      if (txtDateHuangli == null) {
        break missingId;
      }

      id = R.id.txt_title_date;
      TextView txtTitleDate = rootView.findViewById(id);
      if (txtTitleDate == null) {
        break missingId;
      }

      id = R.id.txt_tmp;
      TextView txtTmp = rootView.findViewById(id);
      if (txtTmp == null) {
        break missingId;
      }

      id = R.id.txt_tmp_scope;
      TextView txtTmpScope = rootView.findViewById(id);
      if (txtTmpScope == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; arguments follow the constructor's
      // parameter order, which matches the field order.
      return new FragmentHomeBinding((LinearLayout) rootView, btHomeAdd, btHomeNavJin, calendarView, idFragmentHomeJgwContent, ivTmpImg, lyBanner, lyReminder, tvLocation, txtDate, txtDateDesc, txtDateHuangli, txtTitleDate, txtTmp, txtTmpScope);
    }
    // getResourceName gives the full name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
