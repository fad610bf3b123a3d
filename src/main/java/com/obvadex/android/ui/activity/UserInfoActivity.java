/*
 * Shows the signed-in user's profile from UserSession.userInfo and lets each row start an edit.
 * Nickname, sex and area go through dialogs to UserInfoPresenter, and the birth date goes through
 * a date-picker dialog that this class fills itself. The avatar is edited through three chained
 * activity results: request code 1 (camera) or 2 (album) passes the image to cropImage, and the
 * crop result under code 3 posts the fixed temp-file path to AvatarPresenter's worker handler.
 * refreshUserInfo and onAvatarUpdated are the presenter-view callbacks: the first redraws every
 * row from the session, and the second reloads the head image. The widget fields are assigned by
 * UserInfoActivity_ViewBinding.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.dialog.AreaSelectDialog;
import com.obvadex.android.ui.dialog.DateSelectDialog;
import com.obvadex.android.ui.dialog.ModifyNickNameDialog;
import com.obvadex.android.ui.dialog.ModifyUserPhotoDialog;
import com.obvadex.android.ui.dialog.ModifyUserSexDialog;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.share.CallbackRunnable;
import app.init.AppUtil;
import app.init.StoragePaths;
import app.model.UserInfo;
import app.community.AvatarPresenter;
import app.community.UserInfoPresenter;
import app.dialog.DayAdapter;
import app.dialog.DaySelectListener;
import app.dialog.MonthAdapter;
import app.dialog.MonthSelectListener;
import app.dialog.YearAdapter;
import app.dialog.YearSelectListener;
import app.ui.handlers.ProvinceCallbackHandler;
import app.base.BaseBackgroundPresenter;
import app.core.PermissionManager;
import app.util.TextBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.graphics.Bitmap;

/**
 * 编辑个人资料
 */
public class UserInfoActivity extends BaseTitleActivity<UserInfoPresenter> implements AvatarPresenter.AvatarView, UserInfoPresenter.UserInfoView {
    /**
     * Widget fields are public because UserInfoActivity_ViewBinding assigns them from the layout
     * and sets them back to null on unbind.
     */
    public RoundedImageView mIvUserHead;
    public TextView mTvArea;
    public TextView mTvBirthDate;
    public TextView mTvNickName;
    public TextView mTvSex;
    public TextView mTvUserName;
    /**
     * Avatar-upload presenter, separate from the screen's main presenter. It is created at the end
     * of onCreate and is used in this class only when the crop result (code 3) arrives.
     */
    public AvatarPresenter uploadPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_userinfo;
    }

    @Override
    public void refreshUserInfo() {
        updateUserInfo();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("编辑资料");
        // Fills the rows straight from the session snapshot already held in UserSession; this call
        // starts no request of its own.
        updateUserInfo();
        uploadPresenter = new AvatarPresenter(this);
    }

    /**
     * 获取用户信息设置到各控件
     */
    public final void updateUserInfo() {
        // With no user in the session the method does nothing, so the rows keep whatever they
        // showed before.
        UserInfo userInfo = UserSession.userInfo;
        if (userInfo != null) {
            // asBitmap decodes the head URL into a Bitmap for the rounded view.
            // DiskCacheStrategy.DATA keeps the original downloaded bytes on disk rather than
            // transformed results.
            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
            request.load(userInfo.headUrl);
            /* 设置磁盘缓存与默认头像 */
            request.diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_ic_head_default).into(mIvUserHead);
            mTvUserName.setText(userInfo.userName);

            // Strips carriage returns, tabs and plain spaces but not newlines, so " Tom\tLee "
            // shows as "TomLee". A null or empty nickname shows as "".
            String nickName = TextUtils.isEmpty(userInfo.nickName) ? "" : userInfo.nickName.replace("\r", "").replace("\t", "").replace(" ", "");
            mTvNickName.setText(nickName);

            // The grey hint appears only when both parts are empty; a province with no city still
            // takes the filled branch.
            if (TextUtils.isEmpty(userInfo.province) && TextUtils.isEmpty(userInfo.city)) {
                mTvArea.setText("请选择你的地区");
                mTvArea.setTextColor(getResources().getColor(R.color.common_w3));
            } else {
                TextBuilder.setText(new StringBuilder().append(userInfo.province), userInfo.city, mTvArea);
                mTvArea.setTextColor(getResources().getColor(R.color.common_w1));
            }

            // The codes match those the sex dialog below sends: 2 shows 男 and 1 shows 女. Any other
            // value, including 0, shows 未设置 in the grey colour common_w3.
            if (userInfo.sex == 2) {
                mTvSex.setTextColor(getResources().getColor(R.color.common_w1));
                mTvSex.setText("男");
            } else if (userInfo.sex == 1) {
                mTvSex.setTextColor(getResources().getColor(R.color.common_w1));
                mTvSex.setText("女");
            } else {
                mTvSex.setTextColor(getResources().getColor(R.color.common_w3));
                mTvSex.setText("未设置");
            }
            // Both the empty string and "0" count as no birth date. Any other value is shown
            // exactly as stored, in the normal colour common_w1.
            if ("".equals(userInfo.birthDate) || "0".equals(userInfo.birthDate)) {
                mTvBirthDate.setText("未设置");
                mTvBirthDate.setTextColor(getResources().getColor(R.color.common_w3));
            } else {
                mTvBirthDate.setText(userInfo.birthDate);
                mTvBirthDate.setTextColor(getResources().getColor(R.color.common_w1));
            }
        }
    }

    @Override
    public void onAvatarUpdated(String avatarUrl) {
        // The image reload is skipped when AppUtil reports the activity as no longer valid,
        // because Glide.with rejects a destroyed activity. The change broadcast is sent in both
        // cases.
        boolean isValid = AppUtil.isActivityValid(this);
        if (isValid) {
            /* 重新加载头像 */
            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
            request.load(avatarUrl);
            request.into(mIvUserHead);
        }
        TextBuilder.sendBroadcast("com.obvadex.android.ACTION_USERINFO_CHANGED");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_layout_area: {
                // The area dialog needs both AppUtil.albumList and AppUtil.listCache to be
                // non-null and non-empty. If either is missing, a CallbackRunnable runs on a new
                // thread with a ProvinceCallbackHandler that holds this activity, and no dialog is
                // shown from this click.
                if (AppUtil.albumList != null && AppUtil.albumList.size() != 0
                        && AppUtil.listCache != null && AppUtil.listCache.size() != 0) {
                    showAreaDialog();
                } else {
                    /* 缓存中没有数据，则在子线程中获取 */
                    ProvinceCallbackHandler handler = new ProvinceCallbackHandler(this);
                    new Thread(new CallbackRunnable(handler)).start();
                }
                break;
            }
            case R.id.app_layout_nickname: {
                ModifyNickNameDialog dialog = new ModifyNickNameDialog(this);
                // The typed nickname goes to the presenter unchanged. The space and tab stripping
                // in updateUserInfo applies only to what is displayed.
                dialog.listener = str -> {
                    getPresenter().updateNickname(str);
                    dialog.dismiss();
                };
                dialog.show();
                break;
            }
            case R.id.app_layout_sex: {
                ModifyUserSexDialog dialog = new ModifyUserSexDialog(this);
                // Sends the same codes that updateUserInfo decodes: 2 for the man button and 1 for
                // the woman button. Cancel only closes the dialog.
                dialog.manClickListener = view -> {
                    getPresenter().updateSex(2);
                    dialog.dismiss();
                };
                dialog.womanClickListener = view -> {
                    getPresenter().updateSex(1);
                    dialog.dismiss();
                };
                dialog.cancelClickListener = view -> {
                    dialog.dismiss();
                };
                dialog.show();
                break;
            }
            case R.id.app_layout_userhead: {
                ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(this);
                dialog.setTakePhotoListener(view -> PermissionManager.getInstance().requestCameraPermission(() -> {
                    try {
                        StoragePaths.prepareFile(StoragePaths.IMAGE_DIR);
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = new File(StoragePaths.TEMP_IMAGE_FILE);
                        Uri uri;
                        if (android.os.Build.VERSION.SDK_INT >= 24) {
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); /* 授予目标应用读取这个uri的临时权限 */
                            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri); /* 指定图片输出地址*/
                        // Request code 1 is matched in onActivityResult, which rebuilds the same
                        // Uri and sends it to cropping.
                        startActivityForResult(cameraIntent, 1);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));

                // Needs storage permission. It picks any image from external media, and the chosen
                // Uri comes back in the result data under request code 2.
                dialog.setAlbumListener(view -> PermissionManager.getInstance().requestStoragePermission(() -> {
                    try {
                        StoragePaths.prepareFile(StoragePaths.IMAGE_DIR);
                        Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                        albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(albumIntent, 2);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));

                dialog.setCancelListener(view -> {
                    dialog.dismiss();
                });
                dialog.show();
                break;
            }
            case R.id.app_layout_birthdate: {
                // The current minute becomes the dialog's end bound, and the start bound is fixed
                // at 1900-01-01 00:00.
                String nowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                DateSelectDialog dialog = new DateSelectDialog(this, date -> {
                    UserInfoPresenter presenter = getPresenter();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String birthDate = "";
                    try {
                        // Strict parsing rejects impossible dates such as 2001-02-30 instead of
                        // rolling them into March. Re-formatting pads the fields, so a parsed
                        // 1990-7-3 is sent as 1990-07-03.
                        format.setLenient(false);
                        birthDate = format.format(format.parse(date));
                    } catch (Exception e) {
                        /* 日期不合法时提交空字符串 */
                    }
                    presenter.updateBirth(birthDate);
                }, "1900-01-01 00:00", nowDate);

                // Uses the stored birth date, or "" when there is no user. A value that fails the
                // check is replaced with 2000-01-01 00:00 so the pickers have a starting date.
                String selectedDate = UserSession.userInfo != null ? UserSession.userInfo.birthDate : "";
                if (!AppUtil.isValidDate(selectedDate, "yyyy-MM-dd")) {
                    selectedDate = "2000-01-01 00:00";
                }
                // The dialog is shown and the pickers are filled only when the possibly replaced
                // date passes AppUtil.isValidDate.
                if (AppUtil.isValidDate(selectedDate, "yyyy-MM-dd")) {
                    dialog.show();
                    dialog.year_pv.setIsLoop(false);
                    dialog.month_pv.setIsLoop(false);
                    dialog.day_pv.setIsLoop(false);

                    // All the picker setup below runs only when the start bound is strictly
                    // earlier than the end bound.
                    if (dialog.startCalendar.getTime().getTime() < dialog.endCalendar.getTime().getTime()) {
                        dialog.minYear = dialog.startCalendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, so adding 1 turns January into 1.
                        dialog.minMonth = dialog.startCalendar.get(Calendar.MONTH) + 1;
                        dialog.minDay = dialog.startCalendar.get(Calendar.DAY_OF_MONTH);

                        dialog.maxYear = dialog.endCalendar.get(Calendar.YEAR);
                        dialog.maxMonth = dialog.endCalendar.get(Calendar.MONTH) + 1;
                        dialog.maxDay = dialog.endCalendar.get(Calendar.DAY_OF_MONTH);

                        // The if-chain below uses yearRangeFlag when the bounds differ in year,
                        // otherwise monthRangeFlag when they differ in month, otherwise
                        // dayRangeFlag when only the day differs. With 1900-01-01 as the start and
                        // an end in a later year, the year branch is taken.
                        dialog.yearRangeFlag = (dialog.minYear != dialog.maxYear);
                        dialog.monthRangeFlag = (!dialog.yearRangeFlag && (dialog.minMonth != dialog.maxMonth));
                        dialog.dayRangeFlag = (!dialog.monthRangeFlag && (dialog.minDay != dialog.maxDay));

                        // currentCalendar starts at the lower bound. The year, month and day from
                        // the saved date are set on it further down.
                        dialog.currentCalendar.setTime(dialog.startCalendar.getTime());

                        // Adapters are created only when null and are cleared right after, so
                        // every list starts empty before it is filled.
                        if (dialog.years == null) {
                            dialog.years = new YearAdapter(dialog);
                        }

                        if (dialog.months == null) {
                            dialog.months = new MonthAdapter(dialog);
                        }

                        if (dialog.days == null) {
                            dialog.days = new DayAdapter(dialog);
                        }

                        dialog.years.clear();
                        dialog.months.clear();
                        dialog.days.clear();

                        if (dialog.yearRangeFlag) {
                            for (int i = dialog.minYear; i <= dialog.maxYear; i++) {
                                dialog.years.add(String.valueOf(i));
                            }

                            // These loops have empty bodies: the counter advances only through the
                            // value TextBuilder.addDateItem returns, and each call also receives
                            // the list being filled. In the year branch, months run from the start
                            // month to 12 and days run from the start day to the length of the
                            // start month, for example 1 to 31 for January 1900.
                            for (int i = dialog.minMonth; i <= 12; i = TextBuilder.addDateItem(dialog, i, dialog.months, i, 1)) {
                            }

                            for (int i = dialog.minDay; i <= dialog.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i = TextBuilder.addDateItem(dialog, i, dialog.days, i, 1)) {
                            }
                        } else if (dialog.monthRangeFlag) {
                            dialog.years.add(String.valueOf(dialog.minYear));

                            for (int i = dialog.minMonth; i <= dialog.maxMonth; i = TextBuilder.addDateItem(dialog, i, dialog.months, i, 1)) {
                            }

                            for (int i = dialog.minDay; i <= dialog.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i = TextBuilder.addDateItem(dialog, i, dialog.days, i, 1)) {
                            }

                        } else if (dialog.dayRangeFlag) {
                            dialog.years.add(String.valueOf(dialog.minYear));
                            dialog.months.add(dialog.formatTwoDigits(dialog.minMonth));
                            for (int i = dialog.minDay; i <= dialog.maxDay; i = TextBuilder.addDateItem(dialog, i, dialog.days, i, 1)) {
                            }
                        }

                        // This first fill selects index 0, which is the lower bound. The select
                        // listeners are attached only after these setSelected(0) calls.
                        dialog.year_pv.setData(dialog.years);
                        dialog.month_pv.setData(dialog.months);
                        dialog.day_pv.setData(dialog.days);

                        dialog.year_pv.setSelected(0);
                        dialog.month_pv.setSelected(0);
                        dialog.day_pv.setSelected(0);

                        dialog.updateScrollable();

                        dialog.year_pv.setOnSelectListener(new YearSelectListener(dialog));
                        dialog.month_pv.setOnSelectListener(new MonthSelectListener(dialog));
                        dialog.day_pv.setOnSelectListener(new DaySelectListener(dialog));

                        // Takes the date part before any space and splits it on '-'. "1995-07-20"
                        // gives 1995, 07 and 20, which select the items "1995年", "07月" and "20日".
                        String[] dateArr = selectedDate.split(" ")[0].split("-");
                        /* handle year */
                        dialog.year_pv.setSelected(dateArr[0] + "年");
                        dialog.currentCalendar.set(Calendar.YEAR, Integer.parseInt(dateArr[0]));

                        /* handle month */
                        dialog.months.clear();
                        // The month list depends on the chosen year. The lower-bound year starts
                        // at minMonth, the upper-bound year stops at maxMonth, and any year in
                        // between offers 1 to 12.
                        int currentYear = dialog.currentCalendar.get(Calendar.YEAR);
                        if (currentYear == dialog.minYear) {
                            for (int i = dialog.minMonth; i <= 12; i = TextBuilder.addDateItem(dialog, i, dialog.months, i, 1)) {
                            }
                        } else if (currentYear == dialog.maxYear) {
                            for (int i = 1; i <= dialog.maxMonth; i = TextBuilder.addDateItem(dialog, i, dialog.months, i, 1)) {
                            }
                        } else {
                            for (int i = 1; i <= 12; i = TextBuilder.addDateItem(dialog, i, dialog.months, i, 1)) {
                            }
                        }
                        dialog.month_pv.setData(dialog.months);
                        dialog.month_pv.setSelected(dateArr[1] + "月");
                        dialog.currentCalendar.set(Calendar.MONTH, Integer.parseInt(dateArr[1]) - 1);
                        dialog.playPulseAnimation(dialog.month_pv);

                        /* handle days */
                        dialog.days.clear();
                        // Days follow the same rule. The lower-bound month starts at minDay and
                        // the upper-bound month stops at maxDay. Other months run to their real
                        // length, which getActualMaximum takes from the year and month just set:
                        // 29 for February 2000 and 28 for February 1999.
                        int currentMonth = dialog.currentCalendar.get(Calendar.MONTH) + 1;
                        if (currentYear == dialog.minYear && currentMonth == dialog.minMonth) {
                            for (int i = dialog.minDay; i <= dialog.currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i = TextBuilder.addDateItem(dialog, i, dialog.days, i, 1)) {
                            }
                        } else if (currentYear == dialog.maxYear && currentMonth == dialog.maxMonth) {
                            for (int i = 1; i <= dialog.maxDay; i = TextBuilder.addDateItem(dialog, i, dialog.days, i, 1)) {
                            }
                        } else {
                            for (int i = 1; i <= dialog.currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i = TextBuilder.addDateItem(dialog, i, dialog.days, i, 1)) {
                            }
                        }
                        dialog.day_pv.setData(dialog.days);
                        dialog.day_pv.setSelected(dateArr[2] + "日");
                        dialog.currentCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateArr[2]));
                        dialog.playPulseAnimation(dialog.day_pv);

                        // Called again because the month and day lists were replaced after the
                        // first call.
                        dialog.updateScrollable();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Static entry point that opens the area dialog for code that holds only a reference to this
     * activity.
     */
    public static void openAreaDialog(UserInfoActivity activity) {
        activity.showAreaDialog();
    }

    /**
     * 地区选择对话框
     */
    public final void showAreaDialog() {
        // Without a session user, the dialog receives empty strings instead of the user's province
        // and city.
        String province = "";
        String city = "";
        UserInfo userInfo = UserSession.userInfo;
        if (userInfo != null) {
            province = userInfo.province;
            city = userInfo.city;
        }
        AreaSelectDialog dialog = new AreaSelectDialog(this, province, city);
        // The picked province and city codes go straight to the presenter; this method does not
        // update the rows itself.
        dialog.listener = (provinceCode, cityCode) -> {
            getPresenter().updateRegion(provinceCode, cityCode);
        };
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK is ignored for all three request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri;
        switch (requestCode) {
            case 1: /* 拍照 */
                // The camera wrote to the fixed temp file, so the Uri is rebuilt the same way as
                // in the camera listener rather than read from data.
                File file = new File(StoragePaths.TEMP_IMAGE_FILE);
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                cropImage(uri);
                break;
            case 2: /* 从相册中获取 */
                // An album result with no Intent is dropped without cropping.
                if (data == null) {
                    return;
                }
                uri = data.getData();
                cropImage(uri);
                break;
            case 3: {/* 裁剪 */
                /* 将裁剪后的图片路径交给后台处理 */
                BaseBackgroundPresenter presenter = uploadPresenter;
                String path = StoragePaths.TEMP_IMAGE_FILE;
                // The cropped image sits in TEMP_IMAGE_FILE, the file that cropImage named as the
                // crop output. Its path goes to the avatar presenter's workerHandler in a message
                // obtained from that presenter, with what set to 16.
                Message message = presenter.obtainWorkerMessage();
                message.what = 16;
                message.obj = path;
                presenter.workerHandler.sendMessage(message);
                break;
            }
        }
    }


    /**
     * 裁剪图片
     */
    public final void cropImage(Uri uri) {
        // Sends the system crop action with a 1:1 aspect and a 250 by 250 output. With return-data
        // false, no bitmap comes back in the result Intent, and the image is read from the
        // EXTRA_OUTPUT file instead. The same temp file serves as both camera output and crop
        // output, and request code 3 routes the result back to onActivityResult. If no activity
        // can handle the action, the exception is printed and nothing else happens.
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (android.os.Build.VERSION.SDK_INT >= 24) { //7.0及以上
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); /* 授予目标应用读取这个uri的临时权限 */
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1); /*比例*/
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 250); /*剪切的宽高*/
            intent.putExtra("outputY", 250);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + StoragePaths.TEMP_IMAGE_FILE));
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
