/*
 * Copies the video view and progress bar out of the inflated layout into the player's fields, and
 * unbind clears them again.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class Mp4PlayerActivity_ViewBinding implements Unbinder {
  public Mp4PlayerActivity target;

  public Mp4PlayerActivity_ViewBinding(Mp4PlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or of another type, so both views are
    // non-null after construction.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Mp4PlayerActivity target = this.target;
    // Clearing twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mProgressBar = null;
  }
}
