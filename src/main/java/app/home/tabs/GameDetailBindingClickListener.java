package app.home.tabs;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.fragment.GameDetailFragment;
import com.obvadex.android.ui.fragment.GameDetailFragment_ViewBinding;

public class GameDetailBindingClickListener extends b_2 {

    public final GameDetailFragment fragment;

    public GameDetailBindingClickListener(GameDetailFragment_ViewBinding viewBinding, GameDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onClick(view);
    }
}
