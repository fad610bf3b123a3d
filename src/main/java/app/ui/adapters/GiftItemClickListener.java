/*
 * Routes a gift item click: logged-out users go to login, type-3 gifts open the service center,
 * and other gifts act by their state.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.View;

import com.obvadex.android.ui.adapter.GameDetailGiftListAdapter;

import app.init.AppUtil;
import app.community.DetailLoader;
import app.model.GiftItem;
import app.navigation.PageNavigator;
import app.session.UserSession;
import app.util.ToastUtil;

/**
 * 礼包项点击监听器
 */
public class GiftItemClickListener implements View.OnClickListener {
    public final GameDetailGiftListAdapter adapter;

    public GiftItemClickListener(GameDetailGiftListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!UserSession.isLoggedIn()) {
            PageNavigator.openLogin(null);
            return;
        }
        GiftItem giftItem = (GiftItem) view.getTag();
        if (giftItem != null) {
            if (giftItem.giftType == 3) {
                PageNavigator.openServiceCenter();
            } else {
                // State 2 copies the card text and shows a toast, state 1 goes on only if the SVIP
                // check passes, and any other state does nothing.
                int state = giftItem.state;
                if (state == 2) {
                    AppUtil.copyToClipboard(giftItem.card);
                    ToastUtil.showToast("已复制");
                } else if (state == 1) {
                    // Casts the view's context to Activity, so the item must be inflated with an
                    // Activity context.
                    if (!AppUtil.checkSvipAndPrompt((Activity) view.getContext(), giftItem)) {
                        return;
                    }
                    // A null presenter skips the detail load without any message.
                    DetailLoader detailLoader = this.adapter.presenter;
                    if (detailLoader != null) {
                        detailLoader.loadDetail(giftItem.giftId);
                    }
                }
            }
        }
    }
}
