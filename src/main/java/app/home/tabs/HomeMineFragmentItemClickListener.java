/*
 * Handles taps on banner items by passing the item's actObj to PageNavigator.handleJump. Items
 * must be ActivityBanner2, or the cast throws ClassCastException.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.HomeMineFragment;

import app.model.ActivityBanner2;
import app.navigation.PageNavigator;
import app.base.BaseRecyclerAdapter;

public class HomeMineFragmentItemClickListener
  implements BaseRecyclerAdapter.ItemClickListener
{
  public HomeMineFragmentItemClickListener(HomeMineFragment paramHomeMineFragment) {}
  
  @Override
  public void onItemClick(int paramInt, Object paramObject)
  {
    PageNavigator.handleJump(((ActivityBanner2)paramObject).actObj);
  }
}
