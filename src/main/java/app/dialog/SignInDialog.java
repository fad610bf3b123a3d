/*
 * Shows a full-width panel at the bottom of the screen with a four-column grid of entries. The
 * constructor builds the views, sizes the window and creates the presenter. onCreate starts the
 * request, and the presenter reports back through the SignInView interface this dialog implements.
 * NavItemsView holds a back-reference to the dialog, so a tapped entry can run its action and then
 * close the panel.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.FlowMenuAdapter;
import com.obvadex.android.ui.widgets.container.ItemCollectionView;

import app.base.BaseRecyclerAdapter;
import app.community.SignInPresenter;
import app.init.AppUtil;
import app.model.NavItem;
import app.navigation.PageNavigator;
import app.net.BaseDialog;
import app.navigation.StatusViewHelper;

import java.util.List;

/**
 * Bottom panel with a grid of shortcut entries (NavItem, cmd 90207 through SignInPresenter). The
 * entries load when the dialog is first shown; a tap runs the entry's action and closes the panel.
 */
public class SignInDialog extends BaseDialog<SignInPresenter> implements SignInPresenter.SignInView {

    /**
     * Used as both the adapter's column count and the GridLayoutManager's span count, so the two
     * agree.
     */
    public static final int COLUMNS = 4;

    public Context context;
    /**
     * Loading and error views shown in place of the grid.
     */
    public StatusViewHelper statusView;
    public NavItemsView listView;

    public SignInDialog(Activity activity) {
        super(activity, R.style.AppTheme_Dialog);
        this.context = activity;
        // A tap outside the panel cancels it.
        setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 15 dp on every side, converted to pixels.
        int padding = AppUtil.dpToPx(15);
        root.setPadding(padding, padding, padding, padding);
        // The grid sits alone in a container, so the status views can take its place.
        FrameLayout container = new FrameLayout(activity);
        listView = new NavItemsView(activity);
        listView.dialog = this;
        container.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Set after setContentView: screen width from AppUtil, height wrapping the content, pinned
        // to the bottom edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = AppUtil.getScreenSize()[0];
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);

        // Created once the grid exists, since the helper is given that view; the presenter comes
        // last and receives this dialog as its view.
        statusView = new StatusViewHelper(listView);
        presenter = new SignInPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set in the constructor, so it is ready here.
        presenter.requestSignIn();
    }

    /**
     * The entry grid.
     */
    public static class NavItemsView extends ItemCollectionView<NavItem, RecyclerView.ViewHolder> {
        /**
         * Set by SignInDialog right after construction; when null, a tap still navigates but
         * closes nothing.
         */
        public SignInDialog dialog;

        public NavItemsView(Context context) {
            super(context);
        }

        @Override
        public BaseRecyclerAdapter createAdapter() {
            return new FlowMenuAdapter(getContext(), COLUMNS);
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            return new GridLayoutManager(getContext(), COLUMNS);
        }

        @Override
        public RecyclerView.ItemDecoration getItemDecoration() {
            return null;
        }

        public void clear() {
            adapter.clear();
        }

        public void setItems(List<NavItem> items) {
            // Attached on first use; setItems notifies the grid.
            if (getAdapter() != adapter) {
                setAdapter(adapter);
            }
            adapter.setItems(items);
        }

        @Override
        public void onItemClick(int position, NavItem item) {
            // A null entry is ignored and the panel stays open.
            if (item == null) {
                return;
            }
            // Navigation is started first; the panel is dismissed after it.
            PageNavigator.handleJump(item.getAction());
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
