package app.ui.giftlist;

import android.text.Html;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.container.RebateTipsCollectionView;

import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

/**
 * Java 文件: RebateTipsAdapter
 * 作用: RecyclerView 适配器。主要用于 RebateTipsCollectionView,显示返利提示内容。
 */
public class RebateTipsAdapter extends BaseRecyclerAdapter {

    /**
     * Needed both to build the inner-class holder and as the first argument to inflate.
     */
    public final RebateTipsCollectionView collectionView;

    // 构造函数，接收 RebateTipsCollectionView 对象
    public RebateTipsAdapter(RebateTipsCollectionView collectionView) {
        this.collectionView = collectionView;
    }

    /**
     * Each item must be a String holding HTML, or the cast throws. Html.fromHtml turns its markup
     * into styled spans, so tags are rendered rather than shown as text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 将传入的 ViewHolder 转换为 RebateTipsViewHolder 类型
        final RebateTipsCollectionView.RebateTipsViewHolder tipsHolder = (RebateTipsCollectionView.RebateTipsViewHolder) holder;

        // 调用父类的绑定逻辑
        super.onBindViewHolder(tipsHolder, position);

        // 获取当前位置的数据项，该项是一个 String 类型的提示信息
        String item = (String) getItem(position);

        // 将 HTML 格式的提示信息转换为 Spanned 并设置到 TextView 中
        RebateTipsCollectionView.RebateTipsViewHolder.getTextView(tipsHolder).setText(Html.fromHtml(item));
    }

    /**
     * 创建 RecyclerView 的 ViewHolder 实例
     *
     * @param parent   父容器，即 RecyclerView
     * @param viewType 视图类型，用于区分不同类型的视图（此处未使用）
     * @return 返回创建的 RebateTipsViewHolder 实例
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 使用布局文件 R.layout.app_item_rebate_tips 创建视图，并传入 ViewHolder
        return collectionView.new RebateTipsViewHolder(TextBuilder.inflate(collectionView, R.layout.app_item_rebate_tips, parent, false));
    }
}
