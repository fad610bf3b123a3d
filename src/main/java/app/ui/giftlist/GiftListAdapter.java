/*
 * Binds GiftItem rows into holders defined by GiftListCollectionView, choosing the layout first by
 * gift type and then by state. Type 3 shows the description as a charge tip with an enabled
 * service button. Other types show one of four layouts: a claim button with the remaining
 * percentage (state 1), a copy button with the code (state 2), a disabled exhausted button with
 * the percentage (state 3), or an empty disabled button. Each bind stores the item as the button's
 * tag and attaches the collection view's clickListener, so the item travels with the tap.
 */
package app.ui.giftlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.container.GiftListCollectionView;

import app.base.BaseRecyclerAdapter;
import app.model.GiftItem;
import app.util.TextBuilder;

public class GiftListAdapter extends BaseRecyclerAdapter {

    public final GiftListCollectionView collectionView;

    /**
     * Java 文件: GiftListAdapter
     * 作用: RecyclerView 适配器。主要用于 GiftListCollectionView,决定礼包列表项如何创建和绑定。
     */
    public GiftListAdapter(GiftListCollectionView view) {
        collectionView = view;
    }


        /**
         * 功能：为指定位置的礼品项目绑定数据，并设置UI展示、状态显示、事件监听等。
         * @param holder RecyclerView.ViewHolder 类型，视图容器，用于显示礼品项目的UI组件。
         * @param position int 类型，当前要绑定的数据项的位置索引。
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 获取自定义的ViewHolder对象，用于操作列表项的UI元素
        final GiftListCollectionView.ViewHolder vh = (GiftListCollectionView.ViewHolder) holder;
        super.onBindViewHolder(vh, position);
        
        // 获取当前位置的礼品项目数据
        final GiftItem item = (GiftItem) getItem(position);
        
        // 设置礼品名称
        vh.mTvName.setText(item.getGiftName());
        // 设置礼品内容描述
        vh.mGiftContent.setText(item.getGiftContent());
        
        // 判断礼品类型是否为特殊类型（giftType为3的情况）
        if (item.giftType == 3) {
            // Type 3 is tested before state, so a type-3 item gets the service button whatever its
            // state value.
            vh.mLayoutCode.setVisibility(View.GONE); // 隐藏激活码/二维码布局
            vh.mLayoutRemain.setVisibility(View.GONE); // 隐藏剩余进度布局
            vh.mChargeTips.setVisibility(View.VISIBLE); // 显示充值提示信息
            // 设置充值提示内容为礼品描述
            vh.mChargeTips.setText(item.getDescription());
            vh.mBtnGet.setEnabled(true); // 启用立即领取按钮
            vh.mBtnGet.setText("联系客服"); // 设置按钮文本为“联系客服”
        } else {
            // A state other than 1, 2 or 3 hides the code and progress layouts and shows a
            // disabled button with no text, so nothing from the recycled holder remains.
            vh.mChargeTips.setVisibility(View.GONE); // 隐藏充值提示信息
            // 根据礼品状态进行不同的UI展示处理
            switch (item.state) {
                case 1: // 状态1：可领取状态
                    vh.mBtnGet.setEnabled(true); // 启用立即领取按钮
                    vh.mBtnGet.setText("领取"); // 设置按钮文本为“领取”
                    vh.mLayoutCode.setVisibility(View.GONE); // 隐藏激活码/二维码布局
                    vh.mLayoutRemain.setVisibility(View.VISIBLE); // 显示剩余进度布局
                    // 计算剩余礼品占总数的百分比
                    final int progress_1 = (int) (item.leftNumber * 100f / item.totalNumber);
                    // The percentage is leftNumber over totalNumber in float, truncated by the int
                    // cast: 37 of 120 gives 3700 / 120 = 30.83, which shows as 30 and "30%". A
                    // totalNumber of 0 with leftNumber 0 gives NaN, which the cast turns into 0.
                    vh.mPbGiftSurplus.setProgress(progress_1); // 设置进度条进度
                    vh.mTvRemain.setText(String.format("%d%%", progress_1)); // 设置剩余百分比文本
                    break;
                case 2: // 状态2：已领取状态
                    vh.mBtnGet.setEnabled(true); // 启用复制按钮
                    vh.mBtnGet.setText("复制"); // 设置按钮文本为“复制”
                    vh.mLayoutCode.setVisibility(View.VISIBLE); // 显示激活码/二维码布局
                    vh.mLayoutRemain.setVisibility(View.GONE); // 隐藏剩余进度布局
                    // GiftActionListener copies this same card field when a state-2 button is
                    // tapped.
                    vh.mCode.setText(item.card); // 设置激活码内容
                    break;
                case 3: // 状态3：已领完状态
                    // State 3 keeps the same percentage display as state 1, but the disabled
                    // button receives no clicks.
                    vh.mBtnGet.setEnabled(false); // 禁用立即领取按钮
                    vh.mBtnGet.setText("已领完"); // 设置按钮文本为“已领完”
                    vh.mLayoutCode.setVisibility(View.GONE); // 隐藏激活码/二维码布局
                    vh.mLayoutRemain.setVisibility(View.VISIBLE); // 显示剩余进度布局
                    // 计算剩余礼品占总数的百分比
                    final int progress_3 = (int) (item.leftNumber * 100f / item.totalNumber);
                    vh.mPbGiftSurplus.setProgress(progress_3); // 设置进度条进度
                    vh.mTvRemain.setText(String.format("%d%%", progress_3)); // 设置剩余百分比文本
                    break;
                default:
                    vh.mBtnGet.setEnabled(false);
                    vh.mBtnGet.setText("");
                    vh.mLayoutCode.setVisibility(View.GONE);
                    vh.mLayoutRemain.setVisibility(View.GONE);
                    break;
            }
        }

        // 设置按钮的标签为当前项目数据，用于后续事件处理
        vh.mBtnGet.setTag(item);
        // 引用collectionView中的点击监听器
        vh.mBtnGet.setOnClickListener(collectionView.clickListener);

        // 根据当前位置判断是否显示底部分隔线
        if (position < getItemCount() - 1) {
            // Only the last position hides the divider; with one item, position 0 equals
            // getItemCount() - 1, so that row shows no line.
            vh.mViewLine.setVisibility(View.VISIBLE); // 非最后一项显示分隔线
        } else {
            vh.mViewLine.setVisibility(View.GONE); // 最后一项隐藏分隔线
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an inner class of the collection view, so it is created through
        // collectionView.new from the inflated app_item_gift_list row.
        return collectionView.new ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_gift_list, parent, false));
    }
}
