package app.home.tabs;

import com.obvadex.android.ui.fragment.UserRankingListFragment;

import app.model.UserInfo2;
import app.base.BaseRecyclerAdapter;

/**
 * The cast requires UserInfo2 or null items; any other item type throws ClassCastException.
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
    UserInfo2 user = (UserInfo2) paramObject;
  }
}
