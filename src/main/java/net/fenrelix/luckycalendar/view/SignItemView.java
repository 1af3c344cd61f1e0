/*
 * Compound view with no logic of its own: every constructor chains to the three-argument one,
 * which fills it from layout_sign_item.
 */
package net.fenrelix.luckycalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import net.fenrelix.luckycalendar.R;

public class SignItemView extends LinearLayout {

    public SignItemView(Context context) {
        this(context, null);
    }

    public SignItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this with attachToRoot true makes the inflated layout's contents children of
        // this view.
        LayoutInflater.from(context).inflate(R.layout.layout_sign_item, this, true);
    }

}
