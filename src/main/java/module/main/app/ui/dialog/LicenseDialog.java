package module.main.app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obvadex.android.R;

import app.dialog.BaseInputDialog;

/**
 * First-run licence prompt of MainActivity (special channel only). Agreeing stores
 * "has_showed_licence" so it is not asked again; disagreeing closes the activity. Back and outside
 * taps do not close it.
 */
public class LicenseDialog extends BaseInputDialog {

    public final Activity activity;

    public LicenseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
        touchOutsideCancel = false;
        title = "用户协议";
        negativeText = "不同意";
        negativeListener = new LicenseClickListener(this, LicenseClickListener.ACTION_DISAGREE);
        positiveText = "同意";
        positiveListener = new LicenseClickListener(this, LicenseClickListener.ACTION_AGREE);
    }

    @Override
    public View createContentView() {
        TextView messageView = new TextView(context);
        messageView.setTextColor(context.getResources().getColor(R.color.common_w2));
        messageView.setText("欢迎使用" + context.getString(R.string.app_name)
                + "！使用前请阅读《用户协议》（点击此处查看），同意后即可开始使用。");
        messageView.setOnClickListener(new LicenseClickListener(this, LicenseClickListener.ACTION_READ));
        return messageView;
    }
}
