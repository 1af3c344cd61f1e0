/*
 * Declares a callback that receives the clicked view, its position and that row's item.
 */
package net.fenrelix.luckycalendar.listener;

import android.view.View;

public interface OnRecycleItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
