/*
 * Supplies RecyclerView rows for a list of GuaGuaKa items. Row creation goes through the base
 * adapter's default view-holder hook and its shared mInflater. Each row is a card whose holder
 * keeps the cover image view it finds at construction.
 */
package net.fenrelix.luckycalendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.model.GuaGuaKa;

public class GuaGuaKaAdapter extends BaseRecyclerAdapter<GuaGuaKa>{

    public GuaGuaKaAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the card's own layout params are resolved against it.
        return new CardViewHolder(mInflater.inflate(R.layout.item_list_guaguaka, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final GuaGuaKa data, int position) {

    }

    private static class CardViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        private CardViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.img_gua_cover);
        }
    }
}
