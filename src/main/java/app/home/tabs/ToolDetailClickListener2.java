package app.home.tabs;

import android.view.View;

import com.obvadex.android.ui.fragment.ToolDetailFragment;

import app.model.ImageInfo;

  /**
   * Confirm action of the mobile-network GIF dialog. It reaches the fragment through the item
   * listener and calls downloadGif for the item.
   */
  public class ToolDetailClickListener2
    implements View.OnClickListener
  {
    public final ToolDetailItemClickListener listener;
    public final ImageInfo item;

    public ToolDetailClickListener2(ToolDetailItemClickListener paramToolDetailItemClickListener,ImageInfo paramImageInfo){
        this.listener = paramToolDetailItemClickListener;
        this.item = paramImageInfo;
      }
    
    @Override
    public void onClick(View paramView){
      this.listener.fragment.downloadGif(this.item);
    }
}
