/*
 * Shows a list of accounts in a popup window backed by a RecyclerView and passes taps back to its
 * owner. The constructor registers this popup as the adapter's item-click and delete listener.
 * updateAccounts fills the adapter and sizes the window. onItemClick forwards the tapped account
 * through the AccountListener given to setListener.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.PopLoginAccountsAdapter;

import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class AccountsPopup extends PopupWindow implements BaseRecyclerAdapter.ItemClickListener, PopLoginAccountsAdapter.OnDeleteClickListener {
    public AccountListener listener;
    public RecyclerView recyclerView;
    public PopLoginAccountsAdapter adapter;
    /**
     * Starts empty so that updateAccounts(null) before any real list still works and shows no
     * rows.
     */
    public List<UserInfo> accounts = new ArrayList<>();

    public AccountsPopup(Activity activity, int style) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.app_view_pop_login_accounts, null, false);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PopLoginAccountsAdapter(style);
        adapter.itemClickListener = this;
        adapter.deleteListener = this;
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
        setFocusable(true);
        // A non-null, fully transparent background is set so that, with setOutsideTouchable, a
        // touch outside can dismiss the popup. The alpha of zero means nothing is drawn.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setTouchable(true);
    }

    @Override
    public void onItemClick(int position, Object user) {
        // The adapter item must be a UserInfo; any other object makes this cast throw.
        UserInfo userInfo = (UserInfo) user;
        if (listener != null) {
            listener.onAccountSelected(position, userInfo);
        }
    }

    /**
     * A null argument keeps the previous list, so the call just rebinds the current accounts. A
     * non-null list is kept by reference.
     */
    public void updateAccounts(List<UserInfo> accounts) {
        if (accounts != null) {
            this.accounts = accounts;
        }
        adapter.clear();
        adapter.addAll(this.accounts);
        // More than five accounts caps the height at 230dp so the list scrolls. Six accounts give
        // dpToPx(230); five or fewer wrap the content.
        setHeight(this.accounts.size() > 5 ? AppUtil.dpToPx(230.0F) : ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter.notifyDataSetChanged();
    }

    public void setListener(AccountListener listener) {
        this.listener = listener;
    }

    public interface AccountListener {
        void onAccountSelected(int position, UserInfo account);

        void onAccountDeleted(int position, UserInfo account);
    }
}
