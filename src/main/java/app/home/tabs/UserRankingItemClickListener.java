package app.home.tabs;

import com.obvadex.android.ui.fragment.UserRankingListFragment;

import app.model.RankedUser;
import app.base.BaseRecyclerAdapter;

/**
 * The cast requires RankedUser or null items; any other item type throws ClassCastException.
 */
public class UserRankingItemClickListener
  implements BaseRecyclerAdapter.ItemClickListener
{
  public UserRankingItemClickListener(UserRankingListFragment fragment)
  {
  }
  
  @Override
  public void onItemClick(int paramInt, Object paramObject)
  {
    RankedUser user = (RankedUser) paramObject;
  }
}
