/*
 * Handles taps on a gift row's action button by reading the GiftItem stored as the button's tag.
 * Gift type 3 opens the service center whatever its state. Otherwise, state 2 copies the code and
 * state 1 starts a claim for a logged-in user who passes the SVIP check, or sends a logged-out
 * user to login; any other state does nothing. A claim reaches the list's adapter through the
 * collection view's action callback, records that collection view on the adapter, and passes the
 * gift id to the adapter's gift loader.
 */
package app.ui.giftlist;

import android.app.Activity;
import android.view.View;

import app.session.UserSession;

import com.obvadex.android.ui.adapter.AppGiftListAdapter;
import com.obvadex.android.ui.widgets.container.GiftListCollectionView;

import app.init.AppUtil;
import app.model.GiftItem;
import app.navigation.PageNavigator;
import app.ui.adapters.GiftListCollectionListener;
import app.util.ToastUtil;

/**
 * Java 文件: GiftActionListener
 * 作用: 点击监听器，用于 GiftListCollectionView 的操作按钮点击（领取、复制、联系客服）。
 */
public class GiftActionListener implements View.OnClickListener {

    public final GiftListCollectionView view;

    public GiftActionListener(GiftListCollectionView view) {
        this.view = view;
    }

    /**
     * Inside this method, view is the tapped button, whose tag and context are read, while
     * this.view is the collection view given to the constructor.
     */
    @Override
    public void onClick(View view) {
        // 从视图中获取绑定的数据对象 (礼包详情对象)
        final GiftItem item = (GiftItem) view.getTag();

        // A button with no tag ends the tap with no action.
        if (item != null) {
            // 如果礼包类型为 3（充值提示礼包）
            if (item.giftType == 3) {
                // 打开客服中心界面
                PageNavigator.openServiceCenter();
            } else {
                // 判断当前礼包的状态
                switch (item.state) {
                    // Copies the gift code (card) that state 2 shows in the code field.
                    case 2: // 状态为 2 时，表示可以复制兑换码
                        // 将兑换码复制到剪贴板
                        AppUtil.copyToClipboard(item.card);
                        // 提示用户复制成功
                        ToastUtil.showToast("已复制");
                        break;
                    case 1: // 状态为 1 时，表示可以领取礼包
                        // 判断用户是否已登录
                        if (UserSession.isLoggedIn()) {
                            // 检查是否满足领取条件
                            if (!AppUtil.checkSvipAndPrompt((Activity) view.getContext(), item)) {
                                return; // 不符合条件则不再执行
                            }

                            // 如果用户符合条件，则执行领取操作
                            if (GiftListCollectionView.getActionCallback(this.view) != null) {
                                GiftListCollectionView.ActionCallback callback =
                                        GiftListCollectionView.getActionCallback(this.view);
                                GiftListCollectionView collectionView = this.view;
                                // The action callback must be a GiftListCollectionListener,
                                // because the cast is needed to reach its adapter; any other type
                                // would throw ClassCastException.
                                GiftListCollectionListener listener = (GiftListCollectionListener) callback;
                                AppGiftListAdapter adapter = listener.adapter;
                                // 记录发起领取的列表视图
                                adapter.collectionView = collectionView;
                                // With no gift loader on the adapter, the claim only records the
                                // collection view.
                                if (adapter.gift != null) {
                                    adapter.gift.loadList(item.giftId);
                                }
                            }
                        } else {
                            // 未登录则跳转到登录页，并提示用户先登录
                            PageNavigator.openLogin((String) null);
                            ToastUtil.showToast("请先登录");
                        }
                        break;
                }
            }
        }
    }
}
