/*
 * Glide bitmap target for a task icon in the make-money list. It sizes the holder's icon view so
 * the longer side of the bitmap equals the adapter's iconSize and the aspect ratio is kept, then
 * shows the bitmap. Nothing happens for a null bitmap or when the view's Activity is no longer
 * valid.
 */
package app.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.obvadex.android.ui.adapter.MakeMoneyTaskListAdapter;

import app.init.AppUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class TaskIconTarget extends SimpleTarget {
    public final MakeMoneyTaskListAdapter adapter;
    public final MakeMoneyTaskListAdapter.ChildViewHolder holder;

    public TaskIconTarget(MakeMoneyTaskListAdapter adapter, MakeMoneyTaskListAdapter.ChildViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            Activity activity = (Activity) this.holder.mIvIcon.getContext();
            if (AppUtil.isActivityValid(activity)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.holder.mIvIcon.getLayoutParams();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // For a 200x100 bitmap and an iconSize of 60, the width becomes 60 and the height
                // 60*100/200 = 30. A square or portrait bitmap takes the else branch. Integer
                // division truncates, so 300x200 with an iconSize of 50 gives a height of 33.
                if (width > height) {
                    layoutParams.width = this.adapter.iconSize;
                    layoutParams.height = (layoutParams.width * height) / width;
                } else {
                    layoutParams.height = this.adapter.iconSize;
                    layoutParams.width = (layoutParams.height * width) / height;
                }
                this.holder.mIvIcon.setImageBitmap(bitmap);
            }
        }
    }
}
