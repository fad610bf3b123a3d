/*
 * Lists the rewards that can be bought with points. Each row shows the reward name and its cost in
 * points, and its exchange button carries the CoinReward as a tag for the shared
 * CarveUpExchangeClickListener. The adapter also holds the CarveUpPresenter it was built with, the
 * hosting Activity taken from the parent view, and parseNum, which reads a quantity from an
 * EditText.
 */
package com.obvadex.android.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaButton;

import app.model.CoinReward;
import app.community.CarveUpPresenter;
import app.ui.adapters.CarveUpExchangeClickListener;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

/**
 * 积分兑换选择项列表
 */
public class CarveUpExchangeOptionsAdapter extends BaseRecyclerAdapter {
    public Activity activity;
    public CarveUpPresenter exchangeData;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent on each holder creation; the cast requires the RecyclerView's
        // context to be an Activity.
        activity = (Activity) parent.getContext();
        View view = TextBuilder.inflate(parent, R.layout.app_item_carve_up_exhange_options, parent, false);
        return new ChildViewHolder(view);
    }

    public CarveUpExchangeOptionsAdapter(CarveUpPresenter data) {
        this.exchangeData = data;
    }

    /**
     * 兑换按钮点击事件
     */
    public View.OnClickListener exchangeClickListener = new CarveUpExchangeClickListener(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        CoinReward item = (CoinReward) getItem(position);
        if (item != null) {
            viewHolder.mTvName.setText(TextBuilder.newBuilder("").append(item.getName()).toString());
            // A cost of 50 shows as "50积分".
            viewHolder.mTvCoinRatio.setText(item.getCoin() + "积分");

            // The tag is keyed by the button's own id so the shared listener can read this row's
            // reward; it is set again on every bind because holders are recycled.
            viewHolder.mBtnExchange.setTag(viewHolder.mBtnExchange.getId(), item);
            viewHolder.mBtnExchange.setOnClickListener(exchangeClickListener);
        }
    }

    /**
     * Empty text gives 0. Text that is not a number or exceeds int range, such as "abc" or
     * "99999999999", throws inside the try; the exception is printed and 0 is returned. "-5"
     * returns -5.
     */
    public final int parseNum(EditText etExchangeCoinNum) {
        if (!TextUtils.isEmpty(etExchangeCoinNum.getText().toString())) {
            try {
                return Integer.valueOf(etExchangeCoinNum.getText().toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public String getKey(Object o) {
        CoinReward d = (CoinReward) o;
        // egxId is turned into text and used as the item's identity key.
        return TextBuilder.newBuilder("").append(d.egxId).toString();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvCoinRatio;
        public AlphaButton mBtnExchange;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
