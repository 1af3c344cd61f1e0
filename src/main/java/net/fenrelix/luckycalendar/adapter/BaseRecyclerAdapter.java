/*
 * Holds a private list of items for a RecyclerView and hands row creation and binding to
 * subclasses through two abstract hooks. setItems replaces the whole list and redraws every row,
 * while appendToList adds items at the end and reports only the new range. onCreateViewHolder
 * fills mInflater before calling the subclass, so a subclass can use it even after the no-argument
 * constructor.
 */
package net.fenrelix.luckycalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items; subclasses make the rows and bind one item to a row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null after the no-argument constructor until the first onCreateViewHolder call.
     */
    protected LayoutInflater mInflater;
    /**
     * Items are copied in by addAll, so later changes to a list passed to setItems or appendToList
     * do not reach the adapter.
     */
    protected final List<T> mItems = new ArrayList<>();

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void appendToList(List<T> items) {
        int start = mItems.size();
        mItems.addAll(items);
        // With 3 items held and 2 appended, start is 3, and rows 3 and 4 are reported as inserted.
        notifyItemRangeInserted(start, items.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T data, int position);
}
