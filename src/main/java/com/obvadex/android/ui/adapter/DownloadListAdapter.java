/*
 * Shows one row per DownloadTask. Each row gets the task's icon, a name without its extension, the
 * progress, the file size and a delete button that asks for confirmation. The row's MagicButton
 * receives the task and refreshes its own state, and the state it then reports decides whether the
 * speed line is shown and what it says. getKey keys rows by task id for the base adapter.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;

import app.dialog.MessageDialog;
import app.ui.adapters.DialogActionClickListener;
import app.base.BaseRecyclerAdapter;
import app.download.task.DownloadTask;
import app.core.ActivityStack;
import app.util.TextBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DownloadListAdapter  extends BaseRecyclerAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder)viewHolder;
        super.onBindViewHolder(holder, position);

        int progress;
        DownloadTask task = (DownloadTask) this.getItem(position);
        if(task != null) {
            // Tags the row view with the task id, while the task object itself goes on the
            // MagicButton's tag further down.
            holder.itemView.setTag(task.taskId);
            String iconUrl = task.iconUrl;
            // Glide caches the original downloaded data on disk, shows the default icon while
            // loading, and crops the result to a circle.
            Glide.with(holder.itemView.getContext()).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).circleCrop().into(holder.mIvIcon);
            String gameName = task.fileName;
            // Only the text after the last dot is removed. For example, "game.v2.apk" becomes
            // "game.v2". A null name or one without a dot is shown unchanged.
            if(gameName != null && gameName.lastIndexOf(".") != -1) {
                gameName = task.fileName.substring(0, task.fileName.lastIndexOf("."));
            }

            holder.mTvGameName.setText(gameName);
            // The same progress value drives both the bar and the percentage text, so the two
            // always agree, for example 42 and "42%".
            progress = UserSession.getProgress(task);
            holder.mPbProgress.setProgress(progress);
            holder.mTvProgress.setText(progress + "%");
            holder.mTvFileSize.setText(UserSession.getFileSize(task));
            holder.mBtnMagic.setTag(task);
            holder.mBtnMagic.updateState();
            // A new listener is attached on every bind. It captures this row's task, so a recycled
            // view never deletes the task it showed before. The dialog opens on whichever activity
            // is on top of ActivityStack, and its positive action goes to a
            // DialogActionClickListener holding the task.
            holder.mIbDelete.setOnClickListener((view) -> {
                MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "是否删除该游戏？");
                dialog.title = "";
                DialogActionClickListener listener = new DialogActionClickListener(task);
                dialog.positiveText = "";
                dialog.positiveListener = listener;
                dialog.show();

            });
            // The state is read after the tag and updateState calls above, so the speed line
            // reflects the button's state for this task.
            int state = holder.mBtnMagic.getState();
            // States 4 and 5 share a case. Only 4 shows the current speed, 5 hides the line, 8
            // shows it blank, and any other state hides it.
            switch(state) {
            case 4:
            case 5:
                if(state == 5) {
                    holder.mTvSpeed.setVisibility(View.GONE);
                } else {
                    holder.mTvSpeed.setVisibility(View.VISIBLE);
                    holder.mTvSpeed.setText(UserSession.getSpeed(task));
                }
                break;
            case 8:
                holder.mTvSpeed.setVisibility(View.VISIBLE);
                holder.mTvSpeed.setText("");
                break;
            default:
                    holder.mTvSpeed.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(TextBuilder.inflate(parent,R.layout.app_item_download,parent,false));
    }

    @Override
    public String getKey(Object o) {
        // The cast and field read throw on a null item, so this must only receive non-null
        // DownloadTask objects.
        return ((DownloadTask)o).taskId;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public TextView mTvGameName;
        public ProgressBar mPbProgress;
        public TextView mTvProgress;
        public TextView mTvFileSize;
        public TextView mTvSpeed;
        public MagicButton mBtnMagic;
        public ImageButton mIbDelete;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
