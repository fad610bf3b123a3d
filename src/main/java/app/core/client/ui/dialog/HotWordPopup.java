package app.core.client.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.ui.adapter.HotWordAdapter;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.core.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * List of ready-made replies shown above CommentDetailActivity's input bar. The caller fills
 * words, copies them into adapter, sets the size and shows it; a tap reports the word to listener.
 */
public class HotWordPopup extends android.widget.PopupWindow implements BaseRecyclerAdapter.ItemClickListener<String> {

    public List<String> words = new ArrayList<>();
    public HotWordAdapter adapter;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter.ItemClickListener<String> listener;

    public HotWordPopup() {
        super();
        // Built on the screen that opens it; the application context is the fallback.
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null) {
            context = BaseApplication.context;
        }
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundColor(Color.WHITE);
        adapter = new HotWordAdapter();
        adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for outside taps to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onItemClick(int position, String word) {
        if (listener != null) {
            listener.onItemClick(position, word);
        }
    }
}
