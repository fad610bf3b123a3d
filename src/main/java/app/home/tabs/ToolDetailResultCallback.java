/*
 * Result handler that casts the task's value to Boolean and does nothing else. Any non-Boolean
 * value throws ClassCastException.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.ToolDetailFragment;

import app.navigation.ResultTask;

public class ToolDetailResultCallback extends ResultTask
{
    public ToolDetailResultCallback(ToolDetailFragment toolDetail){
    }

    @Override
    public void handleValue(Object obj){
        Boolean result = (Boolean) obj;
    }
}
