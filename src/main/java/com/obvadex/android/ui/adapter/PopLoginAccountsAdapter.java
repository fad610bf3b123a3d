/*
 * Lists UserInfo accounts, showing each one's phone or user name depending on displayMode, with a
 * delete icon on every row and a divider under every row but the last. A tap on the delete icon
 * reads the row position stored in the icon's tag. It then passes that position and its account to
 * the AccountListener of the AccountsPopup held in deleteListener.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.UserInfo;
import app.dialog.AccountsPopup;

public class PopLoginAccountsAdapter extends BaseRecyclerAdapter {

    /**
     * 1 selects the phone and any other value the user name; the constructor sets it.
     */
    public int displayMode;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        // With 3 items, position 2 hides its divider while positions 0 and 1 show theirs.
        viewHolder.mViewDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        final UserInfo userInfo = (UserInfo) getItem(position);
        if (userInfo != null) {

            viewHolder.mTv.setText("" + (displayMode == 1 ? userInfo.phone : userInfo.userName));
            // The position is kept on the icon so the click code knows which row was tapped. The
            // listener set below replaces the one from the row's previous bind.
            viewHolder.mIvDelete.setTag(position);

            viewHolder.mIvDelete.setOnClickListener(v -> {
                final int viewPos = (int) v.getTag();
                if (deleteListener != null) {
                    UserInfo userInfo2 = (UserInfo) getItem(viewPos);
                    // deleteListener must be an AccountsPopup or this cast throws
                    // ClassCastException. The popup's listener may still be null, and the next
                    // check skips that case.
                    AccountsPopup.AccountListener listener = ((AccountsPopup) deleteListener).listener;
                    if (listener != null) {
                        listener.onAccountDeleted(viewPos, userInfo2);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_pop_login_accounts, parent, false));
    }

    /**
     * OnDeleteClickListener declares no methods, so the click code reaches the delete callback by
     * casting this field to AccountsPopup.
     */
    public PopLoginAccountsAdapter.OnDeleteClickListener deleteListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView mTv;

        public ImageView mIvDelete;

        public View mViewDivider;
    }

    public interface OnDeleteClickListener {}
    public PopLoginAccountsAdapter(int displayMode) {
        super();
        this.displayMode = displayMode;
    }

}
