/*
 * Glide target that receives a task icon bitmap and sizes the holder's icon view so its longer
 * side equals the adapter's iconSize while keeping the aspect ratio, then shows the bitmap. It
 * does nothing if the bitmap is null or the icon's Activity is no longer valid.
 */
package app.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.obvadex.android.ui.adapter.CarveUpTaskListAdapter;

import app.init.AppUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CarveUpTaskIconCallback extends SimpleTarget {
   public final CarveUpTaskListAdapter adapter;
   public final CarveUpTaskListAdapter.ChildViewHolder holder;
   public CarveUpTaskIconCallback(CarveUpTaskListAdapter adapter, CarveUpTaskListAdapter.ChildViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public void onResourceReady(Object resource2, Transition anim) {
      Bitmap resource = (Bitmap) resource2;
      // The icon's context is cast to Activity, so the icon must have been inflated with an
      // Activity context.
      if (resource != null && AppUtil.isActivityValid((Activity) this.holder.mIvIcon.getContext())) {
         RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) this.holder.mIvIcon.getLayoutParams();
         int w = resource.getWidth();
         int h = resource.getHeight();
         // With iconSize 60, a 200x100 bitmap gets width 60 and height 100*60/200 = 30, and a
         // 100x200 bitmap gets height 60 and width 30. Square bitmaps take the else branch, and
         // the integer division truncates.
         if (w > h) {
            iconLayoutParams.width = this.adapter.iconSize;
            iconLayoutParams.height = h * iconLayoutParams.width / w;
         } else {
            iconLayoutParams.height = this.adapter.iconSize;
            iconLayoutParams.width = w * iconLayoutParams.height / h;
         }
         this.holder.mIvIcon.setImageBitmap(resource);
      }
   }
}
