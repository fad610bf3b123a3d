/*
 * Base for vertical lists that are embedded in other scrolling layouts and show all their rows at
 * once. Every constructor runs init, which sets a layout manager, an optional item decoration and
 * the adapter from createAdapter, and registers the view itself as that adapter's item click
 * listener. Subclasses supply the adapter and handle clicks, while callers pass rows through
 * setDatas and redraw them with refresh. Because init runs inside the constructor, subclass
 * overrides of createAdapter execute before the subclass's own fields are initialised.
 */
package com.obvadex.android.ui.widgets.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.core.client.ui.widget.recycler.decoration.DividerItemDecoration;

import com.obvadex.android.R;

import java.util.List;

public abstract class ItemCollectionView<M, VH extends RecyclerView.ViewHolder> extends RecyclerView implements BaseRecyclerAdapter.ItemClickListener<M>
{
    public BaseRecyclerAdapter adapter;

    public ItemCollectionView(Context context)
    {
        super(context, null, 0);
        init();
    }

    public ItemCollectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
        init();
    }

    public ItemCollectionView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The default createAdapter returns null, so a subclass that does not override it fails with a
     * NullPointerException at the listener assignment below.
     */
    public final void init()
    {
        // Scrolling is left to the enclosing scroll container, since this list measures itself to
        // its full content height.
        setNestedScrollingEnabled(false);
        setLayoutManager(createLayoutManager());

        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null)
        {
            addItemDecoration(itemDecoration);
        }
        adapter = createAdapter();
        // From here on, the adapter reports row clicks to this view's onItemClick.
        adapter.itemClickListener = this;
    }

    public BaseRecyclerAdapter<M, VH> createAdapter()
    {
        return null;
    }

    public RecyclerView.ItemDecoration getItemDecoration()
    {
        return new DividerItemDecoration(1, 0, ContextCompat.getColor(getContext(), R.color.common_transparent));
    }

    public RecyclerView.LayoutManager createLayoutManager()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    /**
     * Setting the adapter to null and back makes RecyclerView discard its current item views
     * before the new rows are handed to the adapter.
     */
    public void setDatas(List<M> datas)
    {
        setAdapter(null);
        setAdapter(adapter);
        adapter.setItems(datas);
    }

    /**
     * 刷新
     */
    public void refresh()
    {
        adapter.notifyDataSetChanged();
    }

    // Measures against an almost unbounded AT_MOST height so that every item gets laid out
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within the 30 bits a MeasureSpec leaves after its
        // two mode bits. The incoming height spec is ignored, so the height comes from the content
        // alone.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
