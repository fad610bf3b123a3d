/*
 * Base screen that adds itself to ActivityStack in onCreate, runs three empty intent hooks, sets
 * the layout returned by getLayoutId and binds views with ButterKnife. onDestroy unbinds those
 * views and tells ActivityStack that this activity is gone. Subclasses override the hooks to read
 * their intent before any view exists. Permission results go on to EasyPermissions, with
 * PermissionManager receiving the callbacks.
 */
package com.obvadex.framework.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.core.ActivityStack;
import app.core.PermissionManager;
import app.util.ToastUtil;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends FragmentActivity {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so ActivityStack.getTopActivity() returns this activity from here on.
        ActivityStack stack = ActivityStack.getInstance();
        stack.activities.add(stack.new ActivityRef(this));
        // The intent hooks run before the layout is set and before any presenter is created.
        parseIntent();
        readIntentExtras();
        readIntentData();
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the bound views come from the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
    }

    public void parseIntent() {

    }

    public void readIntentExtras() {

    }

    public void readIntentData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.getInstance().onActivityDestroyed(this);
    }

    /**
     * Called by ActivityStack.finishAll just before it finishes this activity.
     */
    public void beforeFinish() {

    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass call comes first, then EasyPermissions hands the result to
        // PermissionManager.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, PermissionManager.getInstance());
    }
}
