/*
 * Attaches click listeners, each built from this binding and the dialog, to the take-photo, album
 * and cancel rows of a ModifyUserPhotoDialog. No fields on the dialog are set; the row views are
 * kept here only so that unbind can detach them. unbind may run once and throws on a second call.
 */
package com.obvadex.android.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.dialog.PhotoDialogClickListener;
import app.dialog.PhotoDialogClickListener2;
import app.dialog.PhotoDialogClickListener3;

public class ModifyUserPhotoDialog_ViewBinding implements Unbinder {
  public ModifyUserPhotoDialog target;

  public View takePhotoView;

  public View albumView;

  public View cancelView;

  /**
   * Each row id must exist in the layout, since a required lookup fails at bind time when a view
   * is missing.
   */
  public ModifyUserPhotoDialog_ViewBinding(final ModifyUserPhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_tv_take_photo, "method 'onClick'");
    this.takePhotoView = view;
    view.setOnClickListener(new PhotoDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_tv_album, "method 'onClick'");
    this.albumView = view;
    view.setOnClickListener(new PhotoDialogClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "method 'onClick'");
    this.cancelView = view;
    view.setOnClickListener(new PhotoDialogClickListener3(this, target));
  }

  @Override
  public void unbind() {
    ModifyUserPhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener before nulling its view stops the rows from calling into the dialog
    // after unbinding.
    this.takePhotoView.setOnClickListener(null);
    this.takePhotoView = null;

    this.albumView.setOnClickListener(null);
    this.albumView = null;

    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }
}
