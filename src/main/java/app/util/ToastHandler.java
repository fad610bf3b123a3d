/*
 * Shows toasts on the looper it is built with. It skips a repeat of the same text within two
 * seconds of the last one shown, and records what it shows in ToastUtil's static fields.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.obvadex.framework.base.BaseApplication;

public final class ToastHandler extends Handler {
	static final int MSG_TOAST = 1;

	public ToastHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_TOAST:
				String str = (String) msg.obj;
				// Time is measured from the last toast actually shown, so a message sent every
				// second appears at 0s, 2s and 4s.
				if(TextUtils.equals(str,ToastUtil.lastMessage) && System.currentTimeMillis() - ToastUtil.lastToastTime < 2000) {
					// 2秒内相同内容不重复显示
				} else {
					Toast.makeText(BaseApplication.context, str, Toast.LENGTH_LONG).show();
					ToastUtil.lastMessage = str;
					ToastUtil.lastToastTime = System.currentTimeMillis();
				}

				break;
		}
	}
}
