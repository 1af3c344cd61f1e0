/*
 * Shows a scrollable list of GuaGuaKa cards and a button that opens a web page. onCreateView
 * inflates the binding and sizes the fake status bar. onViewCreated then calls initViews, which
 * fills the adapter with a fixed local list and wires the list and its refresh gestures.
 * Pull-to-refresh and load-more only log and close their animations, so the list never changes
 * after setup.
 */
package net.fenrelix.luckycalendar.ui.frag;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.adapter.GuaGuaKaAdapter;
import net.fenrelix.luckycalendar.databinding.FragmentGuaBinding;
import net.fenrelix.luckycalendar.model.GuaGuaKa;
import net.fenrelix.luckycalendar.ui.WebActivity;
import net.fenrelix.luckycalendar.view.RecycleViewDivider;

import org.jetbrains.annotations.NotNull;

public class GuaFragment extends BaseFragment implements View.OnClickListener {

    Handler mHandler;
    FragmentGuaBinding binding;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = FragmentGuaBinding.inflate(getLayoutInflater(), container, false);
        View rootView = binding.getRoot();
        // The layout may lack this view, hence the null check. Below API M the height stays 0, so
        // the bar collapses; otherwise it matches the system status bar height, painted green.
        View statusBar = rootView.findViewById(R.id.fake_statusbar_view);
        if (statusBar != null) {
            int statusBarHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                statusBarHeight = BarUtils.getStatusBarHeight();
            statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            statusBar.setBackgroundColor(getResources().getColor(R.color.green));
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs here rather than in onCreateView, so the binding is already assigned and
        // the view tree is attached to the fragment.
        initViews();
    }

    void initViews() {
        mHandler = new Handler();

        binding.btWeb.setOnClickListener(this);

        // The adapter is built with the hosting activity, which is non-null while the view is
        // being created.
        GuaGuaKaAdapter adapter = new GuaGuaKaAdapter(getActivity());

        // Four default-constructed items give the list a fixed length of four cards; nothing later
        // adds or removes items.
        List<GuaGuaKa> list = new ArrayList<>();
        list.add(new GuaGuaKa());
        list.add(new GuaGuaKa());
        list.add(new GuaGuaKa());
        list.add(new GuaGuaKa());
        adapter.setItems(list);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts a 12 dp gap between vertical items, painted in the window background colour so the
        // cards look separated rather than lined.
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, SizeUtils.dp2px(12), getResources().getColor(R.color.bg_window)));


        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("onRefresh ....");
                // No data is fetched; the call only ends the refresh animation after 2000 ms.
                binding.refreshLayout.finishRefresh(2000);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("onLoadMore...");
                // As with refresh, the load-more footer closes after 2000 ms and no items are
                // appended.
                binding.refreshLayout.finishLoadMore(2000);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the web button is registered with this listener, so any other id is ignored.
        if (view.getId() == R.id.bt_web) {
            WebActivity.start(getActivity(), "https://web.calendar.example/dev/calendar/index.html#/", 1);
        }
    }
}
