/*
 * RecyclerView adapter base that keeps model items in a list, counts loaded pages and attaches
 * item click and long-click listeners to each bound row. setItems replaces the data and resets
 * pageCount to 1, while appendItems adds a page; both notify a full data change. Items are found
 * or removed by the string key from getKey, and headerCount shifts adapter positions for removals.
 */
package app.base;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<M> items;

    /**
     * Counts loaded pages: setItems sets it to 1 and each non-empty appendItems adds one, so
     * setItems followed by two appends gives 3.
     */
    public int pageCount;

    /**
     * Number of rows placed before the items; it is used only to offset the position passed to
     * notifyItemRemoved.
     */
    public int headerCount;

    public ItemClickListener itemClickListener;

    public ItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter() {
        pageCount = 0;
        items = new ArrayList<>();
    }

    /**
     * 用于 indexOf 和 removeItem 匹配的 key，默认为null
     */
    public String getKey(M item) {
        // With this default every item's key is null, so indexOf(null) returns 0 on a non-empty
        // list and any non-null key returns -1.
        return null;
    }

    public void appendItems(List<M> addItems) {
        if (addItems != null && addItems.size() > 0) {
            addAll(addItems);
            notifyDataSetChanged();
            // pageCount rises only when something was appended, so an empty page is not counted.
            pageCount++;
        }
    }

    public void setItems(List<M> all) {
        clear();
        addAll(all);
        notifyDataSetChanged();
        pageCount = 1;
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.itemView == null) {
            return;
        }
        if (itemClickListener != null) {
            // Each bind installs new wrappers that carry the position as bound, replacing the
            // listener from any earlier bind of the same row.
            holder.itemView.setOnClickListener(new ItemClickWrapper<M>(this, itemClickListener, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickWrapper<M>(this, itemLongClickListener, position));
        }
    }

    public M getItem(int pos) {
        if (items != null && pos >= 0 && pos < items.size()) {
            return items.get(pos);
        }
        return null;
    }

    public int indexOf(String key) {
        if (items != null && items.size() > 0) {
            final int size = items.size();
            for (int i = 0; i < size; i++) {
                M t = items.get(i);
                // TextUtils.equals treats two nulls as equal, so the first item whose key matches,
                // null included, is returned.
                if (TextUtils.equals(getKey(t), key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void removeItem(String key) {
        int index = indexOf(key);
        if (index >= 0) {
            items.remove(items.get(index));
            // headerCount is added because adapter positions include header rows; for example,
            // item index 2 with one header notifies position 3.
            notifyItemRemoved(index + headerCount);
        }
    }

    public void add(M t) {
        if (t != null) {
            items.add(t);
        }
    }

    public void addAll(List<M> ts) {
        if (ts != null && ts.size() > 0) {
            items.addAll(ts);

        }
    }

    private static class ItemClickWrapper<M> implements View.OnClickListener {
        public BaseRecyclerAdapter adapter;
        public ItemClickListener<M> listener;
        public int position;

        public ItemClickWrapper(BaseRecyclerAdapter adapter, ItemClickListener<M> listener, int position) {
            this.listener = listener;
            this.position = position;
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(position, (M) adapter.getItem(position));
            }
        }
    }

    private static class ItemLongClickWrapper<M> implements View.OnLongClickListener {
        public BaseRecyclerAdapter adapter;
        public ItemLongClickListener<M> listener;
        public int position;

        public ItemLongClickWrapper(BaseRecyclerAdapter adapter, ItemLongClickListener<M> listener, int position) {
            this.listener = listener;
            this.position = position;
            this.adapter = adapter;
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // The listener's return value tells the view whether the long press was consumed.
                return listener.onItemLongClick(position, (M) adapter.getItem(position));
            } else {
                return false;
            }
        }
    }


    public interface ItemClickListener<M> {
        void onItemClick(int position, M model);
    }

    public interface ItemLongClickListener<M> {
        boolean onItemLongClick(int position, M model);
    }
}
