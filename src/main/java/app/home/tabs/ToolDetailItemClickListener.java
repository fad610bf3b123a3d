/*
 * Handles taps in the tool detail's image list. GIF items either open GifPlayActivity directly or,
 * on a non-wifi network with no cached file and no download pending, first show a size prompt.
 * That prompt's confirm button calls downloadGif through ToolDetailClickListener2. Items without a
 * gifUrl open an image preview of the adapter's list.
 */
package app.home.tabs;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.obvadex.android.ui.activity.GifPlayActivity;
import com.obvadex.android.ui.fragment.ToolDetailFragment;

import app.base.BaseRecyclerAdapter;
import app.dialog.MessageDialog;
import app.core.ActivityStack;
import app.init.AppUtil;
import app.init.StoragePaths;
import app.model.ImageInfo;
import app.navigation.PageNavigator;
import app.pay.channel2.FileUtils;
import app.util.HexUtil;

import java.io.File;
import java.util.List;

public class ToolDetailItemClickListener implements BaseRecyclerAdapter.ItemClickListener {
    public final ToolDetailFragment fragment;
    public ToolDetailItemClickListener(ToolDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Object itemData) {
        ImageInfo item = (ImageInfo) itemData;
        // A gifUrl on the adapter's first item marks it as a shortcut that the preview below
        // leaves out. This read needs at least one item in the adapter.
        boolean isShortcut = !TextUtils.isEmpty(((ImageInfo) fragment.shortcutAdapter.items.get(0)).gifUrl);
        if (!TextUtils.isEmpty(item.gifUrl)) {
            // The cache file is named by the MD5 of the URL, so the same URL always maps to the
            // same file.
            String filePath = StoragePaths.IMAGE_CACHE_DIR + HexUtil.md5(item.gifUrl) + ".gif";
            File file = new File(filePath);
            // The prompt appears only when the network type is not "wifi" (ignoring case), the GIF
            // is not cached, and pendingRefresh is false. In any other case the GIF plays at once.
            if (!"wifi".equalsIgnoreCase(FileUtils.getNetworkType()) && !file.exists()
                    && !fragment.pendingRefresh) {
                MessageDialog dialog = new MessageDialog
                        (ActivityStack.getInstance().getTopActivity(), String.format("检测到您在移动网络环境下，是否加载GIF图（需%s）", AppUtil.formatFileSize(item.gifSize)));
                dialog.setNegativeText("关闭");
                dialog.setPositiveListener(new ToolDetailClickListener2(this, item));
                dialog.setPositiveText("确认");
                dialog.show();
            } else {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, GifPlayActivity.class);
                    intent.putExtra("imageInfo", item);
                    activity.startActivity(intent);
                }
            }
        } else {
            List<ImageInfo> imageInfos = fragment.shortcutAdapter.items;
            // Example: items [gif, a, b, c] and a tap on b at position 2 preview the list [a, b,
            // c] starting at index 1.
            PageNavigator.openImagePreview(isShortcut ? imageInfos.subList(1, imageInfos.size()) : imageInfos, isShortcut ? position - 1 : position);
        }
    }
}
