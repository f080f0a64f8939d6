package com.example.pklibrary.fkBase.recycleviewadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a caller-owned list: subclasses give the item layout and fill a row. The list is
 * used as is, so a caller that changes it must call notify*.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseRVViewHolder> {

    protected List<T> dataList;

    /**
     * Click listeners by the id of the view inside the row they watch.
     */
    private final SparseArray<ItemClickListener> itemClickListeners = new SparseArray<>();

    public BaseRecycleViewAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    /**
     * @param viewType the row's view type (always 0 here)
     * @return the layout a row is inflated from
     */
    public abstract int getLayoutId(int viewType);

    /**
     * Fills the row at position with bean.
     */
    public abstract void convert(BaseRVViewHolder holder, T bean, int position);

    @NonNull
    @Override
    public BaseRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BaseRVViewHolder.getViewHolder(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRVViewHolder holder, int position) {
        convert(holder, dataList.get(position), position);
        for (int i = 0; i < itemClickListeners.size(); i++) {
            final int viewId = itemClickListeners.keyAt(i);
            final ItemClickListener listener = itemClickListeners.valueAt(i);
            View view = holder.getView(viewId);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position, so rows moved since binding report correctly.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onItemClicked(v, adapterPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Calls listener when the view with viewId inside a row is clicked. One listener per id; a
     * later call for the same id replaces the earlier one. Set it before the rows are bound.
     */
    public void setOnItemClickListener(int viewId, ItemClickListener listener) {
        itemClickListeners.put(viewId, listener);
    }

    public interface ItemClickListener {
        /**
         * @param view     the clicked view inside the row
         * @param position the row's position in the list
         */
        void onItemClicked(View view, int position);
    }
}
