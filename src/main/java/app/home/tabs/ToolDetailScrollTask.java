/*
 * Runnable that scrolls the fragment's mNestedScrollview back to its top-left corner. It must run
 * after that view field has been set.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.ToolDetailFragment;

public class ToolDetailScrollTask
  implements Runnable
{
  public final ToolDetailFragment fragment;

  public ToolDetailScrollTask(ToolDetailFragment paramToolDetailFragment){
      fragment = paramToolDetailFragment;
      }
  
  @Override
  public void run(){
    fragment.mNestedScrollview.scrollTo(0, 0);
      }
}
