/*
 * Feeds a list of UcEntity items to a banner, loading each item's image URL into the page's image
 * view with Glide.
 */
package net.fenrelix.luckycalendar.ui.mine.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import net.fenrelix.luckycalendar.ui.mine.model.UcEntity;

public class UcBannerAdapter extends BannerImageAdapter<UcEntity> {
    /**
     * Kept only to scope each Glide request to this context.
     */
    private final Context context;

    public UcBannerAdapter(Context context, List<UcEntity> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, UcEntity data, int position, int size) {
        Glide.with(context).load(data.getImage()).into(holder.imageView);
    }
}
