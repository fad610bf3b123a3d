package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.AppGiftListAdapter;

import common.core.app.ui.dialog.CardDialog;

import app.base.BaseRecyclerAdapter;
import app.community.GameListLoader;
import app.model.AppInfo;
import app.model.GiftItem;

import java.util.List;

/**
 * 全部礼包列表页面: games with their gift packs (GameListLoader), the recently played games first.
 */
public class AllGiftListActivity extends BaseListActivity<GameListLoader, AppInfo> implements GameListLoader.GameListView {

    @Override
    public GameListLoader createPresenter() {
        return new GameListLoader(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The presenter exists here: BaseListActivity builds the list after super.onCreate.
        return new AppGiftListAdapter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("礼包");
    }

    /**
     * A gift was received: the row's copy is replaced by the updated gift and its code is shown.
     */
    @Override
    public void showGift(GiftItem gift) {
        if (gift == null) {
            return;
        }
        List items = adapter.items;
        if (items != null) {
            for (Object item : items) {
                List<GiftItem> gifts = ((AppInfo) item).gifts;
                if (gifts == null) {
                    continue;
                }
                for (int i = 0; i < gifts.size(); i++) {
                    if (TextUtils.equals(gifts.get(i).giftId, gift.giftId)) {
                        gifts.set(i, gift);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        new CardDialog(this, gift.card, gift.exchangeMethod).show();
    }
}
