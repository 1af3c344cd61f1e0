/*
 * Binds the task-item layout. inflate builds the view tree, and bind looks up the icon, award,
 * description and title views by id. bind stores them with the root in final public fields. If any
 * required view is missing, bind throws a NullPointerException that names its id, so the failure
 * shows at bind time rather than at a later null access.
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

import net.fenrelix.luckycalendar.R;

public final class LayoutTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTaskIcon;

  /**
   * This field is not a child view. bind fills it with the root LinearLayout itself, cast from the
   * root view.
   */
  @NonNull
  public final LinearLayout lyTaskItem;

  @NonNull
  public final TextView txtTaskAward;

  @NonNull
  public final TextView txtTaskDesc;

  @NonNull
  public final TextView txtTaskTitle;

  private LayoutTaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTaskIcon,
      @NonNull LinearLayout lyTaskItem, @NonNull TextView txtTaskAward,
      @NonNull TextView txtTaskDesc, @NonNull TextView txtTaskTitle) {
    this.rootView = rootView;
    this.imgTaskIcon = imgTaskIcon;
    this.lyTaskItem = lyTaskItem;
    this.txtTaskAward = txtTaskAward;
    this.txtTaskDesc = txtTaskDesc;
    this.txtTaskTitle = txtTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens in the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskItemBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up. After a break, it therefore names
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path. The return is
    // reached only when all four lookups succeed.
    missingId: {
      id = R.id.img_task_icon;
      ImageView imgTaskIcon = rootView.findViewById(id);
      if (imgTaskIcon == null) {
        break missingId;
      }

      LinearLayout lyTaskItem = (LinearLayout) rootView;

      id = R.id.txt_task_award;
      TextView txtTaskAward = rootView.findViewById(id);
      if (txtTaskAward == null) {
        break missingId;
      }

      id = R.id.txt_task_desc;
      TextView txtTaskDesc = rootView.findViewById(id);
      if (txtTaskDesc == null) {
        break missingId;
      }

      id = R.id.txt_task_title;
      TextView txtTaskTitle = rootView.findViewById(id);
      if (txtTaskTitle == null) {
        break missingId;
      }

      return new LayoutTaskItemBinding((LinearLayout) rootView, imgTaskIcon, lyTaskItem,
          txtTaskAward, txtTaskDesc, txtTaskTitle);
    }
    // Example: if txt_task_desc is absent, id stays R.id.txt_task_desc, and the message ends with
    // that id's full resource name in package:id/txt_task_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
