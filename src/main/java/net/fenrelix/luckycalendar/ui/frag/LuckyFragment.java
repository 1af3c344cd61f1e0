/*
 * Sets up the lucky tab. onCreateView inflates the binding, sizes the fake status bar and runs
 * initViews. initViews styles the first "7" in the sign-in message in red, 1.2 times larger and
 * bold. It also wires the money row, whose click handler only writes a debug log.
 */
package net.fenrelix.luckycalendar.ui.frag;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.databinding.FragmentLuckyBinding;

public class LuckyFragment extends BaseFragment implements View.OnClickListener {

    FragmentLuckyBinding binding;
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = FragmentLuckyBinding.inflate(getLayoutInflater(), container, false);
        View rootView = binding.getRoot();
        View statusBar = rootView.findViewById(R.id.fake_statusbar_view);

        if (statusBar != null) {
            int statusBarHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                statusBarHeight = BarUtils.getStatusBarHeight();
            statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            // Same status bar sizing as the other tabs, but in the window background colour so it
            // blends with the page.
            statusBar.setBackgroundColor(getResources().getColor(R.color.bg_window));
        }
        initViews();
        return rootView;
    }

    void initViews() {
        String sign = getString(R.string.sign_msg);
        // The string resource must contain a "7". indexOf returns -1 otherwise, and setSpan would
        // then receive an invalid start.
        int index = sign.indexOf("7");
        SpannableString spannableString = new SpannableString(sign);
        // Each span covers exactly one character, from index to index+1. INCLUSIVE_EXCLUSIVE
        // extends a span to text inserted at its start but not at its end.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ED372E")), index, index+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new RelativeSizeSpan(1.2f), index, index+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置大小为原始的1.2倍
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置粗体
        binding.txtSignMsg.setText(spannableString);
        binding.layMoney.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The money row is the only view registered with this listener.
        if (view.getId() == R.id.lay_money) {
            LogUtils.d("with draw click...");
        }
    }
}
