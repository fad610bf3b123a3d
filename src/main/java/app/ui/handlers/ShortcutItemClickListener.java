package app.ui.handlers;

import android.text.TextUtils;

import com.obvadex.android.ui.activity.GameDetailActivity;

import app.base.BaseRecyclerAdapter;
import app.model.ImageInfo;
import app.navigation.PageNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Screenshot strip of GameDetailActivity: the video entry (an item with a hash, put first by
 * onDataLoaded) opens the player, any screenshot opens the image preview of the screenshots.
 */
public class ShortcutItemClickListener implements BaseRecyclerAdapter.ItemClickListener {
    public final GameDetailActivity activity;

    public ShortcutItemClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object data) {
        ImageInfo item = (ImageInfo) data;
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.hash)) {
            PageNavigator.openMp4Player(item);
            return;
        }
        // The preview gets the screenshots only, so the index skips a video entry before it.
        List<ImageInfo> images = new ArrayList<>();
        int index = 0;
        List<ImageInfo> items = activity.shortcutAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.isEmpty(items.get(i).hash)) {
                if (i == position) {
                    index = images.size();
                }
                images.add(items.get(i));
            }
        }
        PageNavigator.openImagePreview(images, index);
    }
}
