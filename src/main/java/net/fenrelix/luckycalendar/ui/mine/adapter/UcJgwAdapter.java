/*
 * Adapter for the menu grid. Each row inflates item_jgw, Glide loads the item's image into the
 * icon, and the title is set. A click forwards the view, the position and the item to the listener
 * given at construction.
 */
package net.fenrelix.luckycalendar.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.adapter.BaseRecyclerAdapter;
import net.fenrelix.luckycalendar.listener.OnRecycleItemClickListener;
import net.fenrelix.luckycalendar.ui.mine.model.UcEntity;

/**
 * The menu grid: an icon and a title per item; a click goes to the listener.
 */
public class UcJgwAdapter extends BaseRecyclerAdapter<UcEntity> {
    private final OnRecycleItemClickListener<UcEntity> listener;

    public UcJgwAdapter(OnRecycleItemClickListener<UcEntity> listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is enough; the bind step looks
        // the views up again on each call.
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_jgw, parent, false)) {
        };
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final UcEntity data, final int position) {
        ImageView icon = holder.itemView.findViewById(R.id.img_jgw_icon);
        // Glide.with(icon) ties the request to this view, so a new load into a recycled icon
        // replaces the earlier one.
        Glide.with(icon).load(data.getImage()).into(icon);
        ((TextView) holder.itemView.findViewById(R.id.txt_jgw_title)).setText(data.getTitle());
        // A new listener replaces the old one on every bind, so a recycled row reports the
        // position and item of its latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position, data);
            }
        });
    }
}
