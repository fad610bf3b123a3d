/*
 * Background job that downloads an item's GIF through Glide and copies it to filePath, returning
 * Boolean true when no exception was thrown. It sets the fragment's pendingRefresh flag at the
 * start and clears it on any exception. While that flag is set, ToolDetailItemClickListener skips
 * its mobile-network prompt and plays the GIF directly.
 */
package app.home.tabs;

import com.bumptech.glide.Glide;
import com.obvadex.android.ui.fragment.ToolDetailFragment;

import app.model.ImageInfo;
import app.navigation.RequestTask;
import app.pay.channel2.FileUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GifDownloadTask extends RequestTask
{
    public GifDownloadTask(ToolDetailFragment toolDetail,ImageInfo item,String gifPath){
        super();
        fragment = toolDetail;
        this.item = item;
        this.filePath = gifPath ;
    }

    @Override
    public Object produce(){
        boolean isOK = false;
        fragment.pendingRefresh = true;
        try {
            // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the file is fetched at
            // full size. get() blocks until the download ends, so produce must not run on the main
            // thread.
            File localFile1 = Glide.with(this.fragment.getActivity().getApplicationContext()).load(this.item.gifUrl).downloadOnly(-2147483648, -2147483648).get();
            File localFile2 = new File(this.filePath);
            // An existing file is deleted first. The copy below only runs when that delete left no
            // file behind and Glide returned a file.
            if (localFile2.exists()){
                FileUtils.deleteFile(this.filePath);
            }
            if ((localFile1 != null) && (!localFile2.exists()))
                FileUtils.copy(localFile1.getPath(), this.filePath);
            isOK = true;
        }
        catch (InterruptedException localInterruptedException)
        {
            localInterruptedException.printStackTrace();
            // Clearing the flag on failure lets the next tap show the mobile-network prompt again;
            // each catch repeats this.
            this.fragment.pendingRefresh = false;
        }
        catch (ExecutionException localExecutionException)
        {
            localExecutionException.printStackTrace();
            this.fragment.pendingRefresh = false;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            this.fragment.pendingRefresh = false;
        }
        return Boolean.valueOf(isOK);
        }

    public final ToolDetailFragment fragment;
    public final ImageInfo item;
    public final String filePath;
}
