package ui.widget.listeners.recycler;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;

/**
 * Wraps a BaseRecyclerAdapter for ListController and adds three rows around its items:
 * headerView (ListViewProvider.getHeaderView, read once) is a header shown above the items all the
 * time; emptyView (ListViewProvider.getEmptyView, installed again after every load through
 * ListController.setEmptyView) is the "no data" row, shown only while the data adapter is empty;
 * and a footer below the items that asks loadMoreListener for the next page when it comes into
 * view.
 */
public class LoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of the extra rows. -2 and -3 are the full-width types of GridSpanLookup.
     */
    public static final int TYPE_HEADER = -2;
    public static final int TYPE_FOOTER = -3;
    public static final int TYPE_EMPTY = -4;

    /**
     * Changed by ListController each time a new "no data" row is installed.
     */
    public static int idSeed;

    public final BaseRecyclerAdapter dataSource;
    public LoadMoreListener loadMoreListener;
    /**
     * Whether the footer row exists at all (ListViewProvider.isLoadMoreEnabled).
     */
    public boolean showFooter;
    public View headerView;
    public View emptyView;
    public LoadingFooter loadingFooter = new LoadingFooter();
    /**
     * True while more pages may follow: the footer then shows the loading text and requests the
     * next page; false shows the end text.
     */
    public boolean loadMoreEnabled;
    /**
     * Set when a page was requested; cleared by setLoadMoreEnabled, which ListController calls
     * when the page (or its failure) arrives.
     */
    public boolean loading;

    public LoadAdapter(BaseRecyclerAdapter dataSource) {
        this.dataSource = dataSource;
        dataSource.registerAdapterDataObserver(new DataForwarder(this));
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loading = false;
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            if (hasFooter()) {
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }

    public final boolean hasFooter() {
        return showFooter && dataSource.getItemCount() > 0;
    }

    public final boolean hasEmptyRow() {
        return emptyView != null && dataSource.getItemCount() == 0;
    }

    /**
     * Rows above the data items.
     */
    public final int getTopCount() {
        return (headerView != null ? 1 : 0) + (hasEmptyRow() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        return getTopCount() + dataSource.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (hasEmptyRow() && position == getTopCount() - 1) {
            return TYPE_EMPTY;
        }
        int dataPosition = position - getTopCount();
        if (dataPosition >= dataSource.getItemCount()) {
            return TYPE_FOOTER;
        }
        return dataSource.getItemViewType(dataPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_EMPTY) {
            // The rows' views are replaced over time, so each row is a holder that takes the
            // current view on every bind.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(container);
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = AppUtil.dpToPx(12);
            footer.setPadding(padding, padding, padding, padding);
            footer.setTextColor(parent.getContext().getResources().getColor(R.color.common_w3));
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(footer);
        }
        return dataSource.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER || viewType == TYPE_EMPTY) {
            View row = viewType == TYPE_HEADER ? headerView : emptyView;
            FrameLayout container = (FrameLayout) holder.itemView;
            if (row != null && row.getParent() != container) {
                container.removeAllViews();
                if (row.getParent() != null) {
                    ((ViewGroup) row.getParent()).removeView(row);
                }
                ViewGroup.LayoutParams params = row.getLayoutParams();
                container.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        params != null && params.height > 0 ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            footer.setText(loadMoreEnabled ? "正在加载..." : "没有更多了");
            // The footer coming into view is the signal for the next page; one request at a time.
            if (loadMoreEnabled && !loading && loadMoreListener != null) {
                loading = true;
                loadMoreListener.onLoadMore();
            }
            return;
        }
        dataSource.onBindViewHolder(holder, position - getTopCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid without its own span lookup gets one here; the extra rows fill the width.
        if (manager instanceof GridLayoutManager
                && ((GridLayoutManager) manager).getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new SpanLookup(this, (GridLayoutManager) manager));
        }
    }

    /**
     * Called when the footer asks for the next page.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Footer settings. spanSize is the footer's width in grid columns; 0 or less fills the row.
     */
    public static class LoadingFooter {
        public int spanSize;
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passes every change of the data adapter on to this adapter as a full refresh, because the
     * extra rows shift the positions.
     */
    public static class DataForwarder extends RecyclerView.AdapterDataObserver {
        public final LoadAdapter adapter;

        public DataForwarder(LoadAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            adapter.notifyDataSetChanged();
        }
    }

    public static class SpanLookup extends GridLayoutManager.SpanSizeLookup {
        public final LoadAdapter adapter;
        public final GridLayoutManager manager;

        public SpanLookup(LoadAdapter adapter, GridLayoutManager manager) {
            this.adapter = adapter;
            this.manager = manager;
        }

        @Override
        public int getSpanSize(int position) {
            int type = adapter.getItemViewType(position);
            if (type == TYPE_FOOTER && adapter.loadingFooter.spanSize > 0) {
                return Math.min(adapter.loadingFooter.spanSize, manager.getSpanCount());
            }
            return type == TYPE_HEADER || type == TYPE_EMPTY || type == TYPE_FOOTER ? manager.getSpanCount() : 1;
        }
    }
}
