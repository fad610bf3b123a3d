/*
 * Dialog at the bottom of the screen that lists share targets in one grid row, shows an optional
 * QR code image and records successful shares. The main constructor sets up the window and fills
 * the adapter with one CountedLabel per share type; each label holds a code, its text and an icon
 * drawable id kept in count. It also loads the QR code with Glide. A tap reaches onItemClick,
 * which calls the matching ShareHelper method. On success it may send a ShareRecordTask through
 * PageNavigator before dismissing. A long press on the QR code goes through ShareLongClickListener
 * to saveQrCode, which tries the system gallery first and falls back to a file in the app's image
 * directory.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.DialogShareOptionAdapter;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.init.StoragePaths;
import app.model.CountedLabel;
import app.model.ShareInfo;
import app.navigation.PageNavigator;
import app.pay.channel2.FileUtils;
import app.share.ShareHelper;
import app.util.ToastUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements BaseRecyclerAdapter.ItemClickListener {

    public Activity activity;
    public ShareInfo shareInfo;
    /**
     * Holds share type codes 1 to 4; their order sets the order of the options in the grid.
     */
    public List<Integer> shareTypes;
    /**
     * shareType and shareCount stay 0 unless the four-argument constructor is used. Only shareType
     * 1 with a positive shareCount sends the share record request.
     */
    public int shareType;
    public int shareCount;
    public RecyclerView recyclerView;
    public DialogShareOptionAdapter shareAdapter;
    public View qrCodeLayout;
    public ImageView qrCodeImage;
    public Button cancelButton;

    /**
     * Replaced whenever setContentView(int) binds again, so onDetachedFromWindow releases only the
     * latest binding.
     */
    public Unbinder unbinder;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null)
            unbinder.unbind();
    }

    public ShareDialog(Activity activity, ShareInfo shareInfo) {
        super(activity, R.style.AppTheme_Dialog);
        this.activity = activity;
        super.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.app_dialog_share, null);
        super.setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);

        //get a window object
        Window window = this.getWindow();
        WindowManager.LayoutParams mParams = window.getAttributes();

        //get width and height of screen
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The window spans the full screen width, wraps its content height and sits at the bottom
        // of the screen.
        mParams.width = metrics.widthPixels;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mParams);

        this.shareInfo = shareInfo;
        shareTypes = new ArrayList<>();
        shareTypes.add(1);
        shareTypes.add(2);
        shareTypes.add(3);
        shareTypes.add(4);
        qrCodeLayout = findViewById(R.id.layout_qr_code);
        qrCodeImage = findViewById(R.id.iv_qr_code);
        recyclerView = findViewById(R.id.recycler_view);
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(view -> dismiss());

        // The span count equals the number of share types, so every option sits in one row: four
        // types give four columns. The adapter is given the same span count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), shareTypes.size());
        recyclerView.setLayoutManager(layoutManager);
        shareAdapter = new DialogShareOptionAdapter(getContext(), layoutManager.getSpanCount());
        shareAdapter.itemClickListener = this;
        recyclerView.setAdapter(shareAdapter);
        if (shareTypes != null && shareTypes.size() != 0) {
            List<CountedLabel> shareOptions = new ArrayList<>();
            for (int i = 0; i < shareTypes.size(); ++i) {
                CountedLabel label;
                // Each known type becomes a CountedLabel whose count field holds the icon drawable
                // id, not a count. Unknown types are skipped by continue, so label is always
                // assigned when add runs.
                switch (shareTypes.get(i)) {
                    case 1:
                        label = new CountedLabel();
                        label.code = 1;
                        label.label = "微信";
                        label.count = R.drawable.app_ic_share_weixin;
                        break;
                    case 2:
                        label = new CountedLabel();
                        label.code = 2;
                        label.label = "朋友圈";
                        label.count = R.drawable.app_ic_share_weixin_circle;
                        break;
                    case 3:
                        label = new CountedLabel();
                        label.code = 3;
                        label.label = "QQ";
                        label.count = R.drawable.app_ic_share_qq;
                        break;
                    case 4:
                        label = new CountedLabel();
                        label.code = 4;
                        label.label = "QQ空间";
                        label.count = R.drawable.app_ic_share_qzone;
                        break;
                    default:
                        continue;
                }
                shareOptions.add(label);
            }
            shareAdapter.addAll(shareOptions);
            shareAdapter.notifyDataSetChanged();
        }

        // The QR block is hidden when shareInfo.qrCode is null or empty. Otherwise Glide loads it,
        // keeps only the source data in its disk cache and shows the placeholder until the image
        // arrives.
        qrCodeLayout.setVisibility(TextUtils.isEmpty(shareInfo.qrCode) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(shareInfo.qrCode)) {
            Glide.with(BaseApplication.instance).load(shareInfo.qrCode).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_image)
                    .into(qrCodeImage);
        }
        // The long-press saver is attached even when the QR block is hidden.
        qrCodeImage.setOnLongClickListener(new ShareLongClickListener(this));
    }

    /**
     * Runs the main constructor first, then stores the values that onItemClick checks.
     */
    public ShareDialog(Activity activity, ShareInfo shareInfo, int shareType, int shareCount) {
        this(activity, shareInfo);
        this.shareType = shareType;
        this.shareCount = shareCount;
    }

    /**
     * Inflating by resource id binds ButterKnife to the new view and overwrites unbinder.
     */
    @Override
    public void setContentView(int layoutResID) {
        View contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    public void onItemClick(int position, Object object) {
        boolean success;
        // The tapped label's code picks the share target. Each call gets the title, intro, image
        // URL and link from shareInfo, plus null as the last argument.
        switch (((CountedLabel) object).code) {
            case 1:
                success = ShareHelper.shareToWechat(shareInfo.title,
                        shareInfo.intro,
                        shareInfo.imgUrl,
                        shareInfo.url, null);
                break;
            case 2:
                success = ShareHelper.shareToWechatMoments(shareInfo.title,
                        shareInfo.intro,
                        shareInfo.imgUrl,
                        shareInfo.url, null);
                break;
            case 3:
                success = ShareHelper.shareToQQ(shareInfo.title,
                        shareInfo.intro,
                        shareInfo.imgUrl,
                        shareInfo.url, null);
                break;
            case 4:
                success = ShareHelper.shareToQZone(shareInfo.title,
                        shareInfo.intro,
                        shareInfo.imgUrl,
                        shareInfo.url, null);
                break;
            default:
                // An unknown code counts as failure, so the dialog stays open.
                success = false;
        }
        // A share that returns false leaves the dialog open and records nothing.
        if (success) {
            if (shareType == 1 && shareCount > 0) {
                // The count is sent as its decimal string; for example, shareCount 3 gives the
                // task id "3".
                String content = "" + shareCount;
                // The request runs on the schedulers that PageNavigator applies, and its callback
                // ignores the response.
                PageNavigator.applySchedulers(new ShareRecordTask(this, content))
                        .subscribe(new ShareRecordCallback(this));
            }
            // Dismisses right after subscribing, without waiting for the record request.
            dismiss();
        }
    }

    /**
     * Takes a bitmap of the given view from its drawing cache. Destroying the old cache first
     * makes the bitmap show the view's current content.
     */
    public void saveQrCode(View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // insertImage returns the content URI string of the new gallery entry, or null when it
        // fails; null selects the file fallback below.
        String savedUrl = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "", "");
        // 最后通知图库更新
        String info;
        if (!TextUtils.isEmpty(savedUrl)) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(savedUrl)));
            info = "已保存二维码图片,该图片保存在系统图库中";
        } else {
            // fall back to writing the image into the app's own image directory
            String filePath = StoragePaths.IMAGE_DIR + System.currentTimeMillis() + ".jpg";
            // The name is the millisecond clock value plus ".jpg" inside IMAGE_DIR, and any file
            // already at that path is deleted first.
            FileUtils.deleteFile(filePath);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            // JPEG quality 80 on the 0 to 100 scale of Bitmap.compress.
            int quality = 80;
            FileOutputStream stream = null;
            boolean succeed = false;
            try {
                if (bitmap != null && !TextUtils.isEmpty(filePath)) {
                    try {
                        // Opened without append, so the file is written from the start. The
                        // finally block closes the stream even if compress throws.
                        stream = new FileOutputStream(filePath, false);
                        bitmap.compress(format, quality, stream);
                    } finally {
                        if (stream != null) {
                            stream.close();
                        }
                    }
                    // Set only after the stream closes without an exception. A null bitmap or any
                    // IO exception leaves it false, which shows the retry toast.
                    succeed = true;
                }
            } catch (FileNotFoundException e) {
            } catch (IOException ex) {
            }
            info = succeed ? "已保存二维码图片为" + filePath : "保存失败，请重试";
        }
        ToastUtil.showToast(info);
    }
}
