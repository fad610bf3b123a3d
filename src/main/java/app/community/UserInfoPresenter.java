/*
 * Updates one profile field at a time. Each public update method packs its value into a Bundle and
 * sends a worker message: code 1 for sex, 2 for nickname, 3 for province and city, and 4 for birth
 * date. handleWorkerMessage passes only that value to updateProfile. On success it writes the
 * value into the session user, shows a toast and broadcasts user-info-changed. That broadcast
 * comes back to onReceive, which asks the view to refresh.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.session.UserSession;

import app.pay.channel2.FileUtils;
import app.base.BaseBackgroundPresenter;
import app.game.task.ProfileUpdateRequest;
import app.model.UserInfo;
import app.util.ToastUtil;

import java.util.ArrayList;

public class UserInfoPresenter extends BaseBackgroundPresenter<UserInfoPresenter.UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    public void updateSex(int sex) {
        Bundle bundle = new Bundle();
        // The bundle key must match the one the code 1 branch reads.
        bundle.putInt("sex", sex);

        Message message = obtainWorkerMessage();
        message.what = 1;
        message.obj = bundle;
        message.sendToTarget();
    }

    @Override
    public void handleWorkerMessage(Message message) {
        // Every sender puts a Bundle in obj, so the cast holds for all four codes.
        Bundle bundle = (Bundle) message.obj;

        ProfileUpdateRequest request = null;

        int what = message.what;
        if (what == 1) {
            int sex = bundle.getInt("sex");

            request = new ProfileUpdateRequest();
            // The sex argument carries the new value; the other four arguments are constant empty
            // strings.
            request.updateProfile(sex, "", "", "", "");

            // The session user changes only when the request succeeded and a user is present.
            if (request.success) {
                UserInfo user = UserSession.userInfo;
                if (user != null) {
                    user.sex = sex;
                }
            }
        } else if (what == 2) {
            String nickname = bundle.getString("nickname");

            request = new ProfileUpdateRequest();
            // Sex is passed as -1 and every string except the nickname is empty.
            request.updateProfile(-1, nickname, "", "", "");

            if (request.success) {
                UserInfo user = UserSession.userInfo;
                if (user != null) {
                    user.nickName = nickname;
                }
            }
        } else if (what == 3) {
            String province = bundle.getString("province");
            String city = bundle.getString("city");
            request = new ProfileUpdateRequest();
            // Province and city go in together; sex is -1 and the other strings are empty.
            request.updateProfile(-1, "", province, city, "");
            if (request.success) {
                UserInfo user = UserSession.userInfo;
                if (user != null) {
                    user.province = province;
                    user.city = city;
                }
            }
        } else if (what == 4) {
            String birth = bundle.getString("birth");
            request = new ProfileUpdateRequest();
            // The birth date is the last argument; sex is -1 and the other strings are empty.
            request.updateProfile(-1, "", "", "", birth);
            if (request.success) {
                UserInfo user = UserSession.userInfo;
                if (user != null) {
                    user.birthDate = birth;
                }
            }
        }

        // A failed update toasts the request's own message. A successful one toasts success and
        // then broadcasts, so listeners read the already-updated session user.
        if (request == null || !request.success) {
            String msg = request.getMessage();
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("更新成功");

            Intent intent = new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED");
            FileUtils.sendBroadcast(intent);
        }
    }

    public void updateRegion(String province, String city) {
        Bundle bundle = new Bundle();
        bundle.putString("province", province);
        bundle.putString("city", city);

        Message message = obtainWorkerMessage();
        message.what = 3;
        message.obj = bundle;
        message.sendToTarget();
    }

    public void updateNickname(String nickname) {
        Bundle bundle = new Bundle();
        bundle.putString("nickname", nickname);

        Message message = obtainWorkerMessage();
        message.what = 2;
        message.obj = bundle;
        message.sendToTarget();
    }

    /**
     * 更新生日属性
     *
     * @param date 出生日期
     */
    public void updateBirth(String date) {
        Bundle bundle = new Bundle();
        bundle.putString("birth", date);

        Message message = obtainWorkerMessage();
        message.what = 4;
        message.obj = bundle;
        message.sendToTarget();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (!TextUtils.equals("com.obvadex.android.ACTION_USERINFO_CHANGED", intent.getAction())) {
            return;
        }
        view.refreshUserInfo();
    }

    @Override
    public void addActions(ArrayList<String> arrayList) {
        // The same action onReceive tests; both must change together.
        arrayList.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
    }

    public interface UserInfoView {
        void refreshUserInfo();
    }
}
