/*
 * Compound view for a task row: construction inflates layout_task_item into itself, caches its
 * icon, title, description and award views, then reads the showBorder XML attribute to pick the
 * container's background. setShowBorder swaps between the bottom-border drawable and plain white,
 * and records the choice in a field.
 */
package net.fenrelix.luckycalendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fenrelix.luckycalendar.R;

public class TaskItemView extends LinearLayout {

    /**
     * Inflated layout element whose background reflects showBorder.
     */
    ViewGroup container;
    ImageView imgTaskIcon;
    TextView txtTaskTitle;
    TextView txtTaskDesc;
    TextView txtTaskAward;

    boolean showBorder;

    Context context;

    public TaskItemView(Context context) {
        this(context, null);
    }

    public TaskItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    void init(Context context, AttributeSet attrs) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_task_item, this, true);
        container = rootView.findViewById(R.id.ly_task_item);
        imgTaskIcon = rootView.findViewById(R.id.img_task_icon);
        txtTaskTitle = rootView.findViewById(R.id.txt_task_title);
        txtTaskDesc = rootView.findViewById(R.id.txt_task_desc);
        txtTaskAward = rootView.findViewById(R.id.txt_task_award);

        // When attrs is null, as from the one-argument constructor, no XML value is supplied, so
        // the default below normally applies.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TaskItemView);
        // border shown by default
        boolean showBorder = arr.getBoolean(R.styleable.TaskItemView_showBorder, true);
        arr.recycle();
        // Runs only after the lookups above, because it dereferences container.
        setShowBorder(showBorder);
    }

    void setShowBorder(boolean show) {
        this.showBorder = show;
        if(show) {
            container.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        } else {
            container.setBackgroundColor(Color.WHITE);
        }
    }

}
