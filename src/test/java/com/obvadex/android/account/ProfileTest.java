/*
 * Edits a signed-in user's profile through the app's dialogs and checks each change on the page,
 * on the server's copy of the user and, where kept there, in the session. openProfile creates a
 * fresh server user, signs in and opens the profile page from the mine tab's head, and it stores
 * the server's user object in the user field for the checks. Server values are read with str under
 * the data lock, because the server thread writes the same object. Each save is asynchronous, so
 * every check waits for the page text before comparing server values.
 */
package com.obvadex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.dialog.AreaSelectDialog;
import com.obvadex.android.ui.dialog.DateSelectDialog;
import com.obvadex.android.ui.dialog.ModifyNickNameDialog;
import com.obvadex.android.ui.dialog.ModifyUserPhotoDialog;
import com.obvadex.android.ui.dialog.ModifyUserSexDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.init.AppUtil;
import app.init.StoragePaths;
import app.session.UserSession;

/** E9 edit profile: nickname, sex, area (10606 + 115), birth date (115), avatar upload (116). */
public class ProfileTest extends AccountTestBase {

    /**
     * The server's own record of the user for the current test, set by openProfile; the assertions
     * read what the server saved from it.
     */
    private JsonObject user;

    /** Signed in as a new user, the mine tab's head opens the profile editor. */
    private UserInfoActivity openProfile() {
        String name = newName();
        user = addUser(name, "pass1234", "");
        signIn(name, "pass1234");
        UserInfoActivity profile = openFromHead(startOnMineTab());
        // The profile page shows the username, which proves the head opened it for the signed-in
        // user.
        assertEquals(name, text(profile, R.id.app_tv_username));
        return profile;
    }

    @Test
    public void nicknameSexAndBirthDateAreSavedAndShown() {
        UserInfoActivity profile = openProfile();
        assertEquals("未设置", text(profile, R.id.app_tv_sex));
        click(profile, R.id.app_layout_nickname);
        ModifyNickNameDialog nick = (ModifyNickNameDialog) ShadowDialog.getLatestDialog();
        nick.mEtNickName.setText("  ");
        tap(nick.rightButton);
        // A nickname of only spaces counts as empty.
        assertTrue(toasted("昵称不能为空哦"));
        // The right button closes the dialog before its check runs (ModifyNickNameDialog keeps
        // showLeftButton = true), so a user opens it again to type another name.
        if (!nick.isShowing()) {
            click(profile, R.id.app_layout_nickname);
            nick = (ModifyNickNameDialog) ShadowDialog.getLatestDialog();
        }
        // Spaces are removed before saving: "新 昵称" is stored and shown as "新昵称".
        nick.mEtNickName.setText("新 昵称");
        tap(nick.rightButton);
        assertTrue(waitFor(() -> "新昵称".equals(text(profile, R.id.app_tv_nickname)), 20000));
        assertEquals("新昵称", str(user, "nickname"));

        click(profile, R.id.app_layout_sex);
        ModifyUserSexDialog sex = (ModifyUserSexDialog) ShadowDialog.getLatestDialog();
        tap(sex.findViewById(R.id.app_tv_choose_man));
        assertTrue(waitFor(() -> "男".equals(text(profile, R.id.app_tv_sex)), 20000));
        // Choosing the man option shows "男" on the page and stores sex 2 on the server.
        assertEquals("2", str(user, "sex"));
        // Opened again, the dialog marks the sex that is set.
        click(profile, R.id.app_layout_sex);
        ModifyUserSexDialog again = (ModifyUserSexDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        // The set sex is marked by the common_c1 text colour when the dialog opens again.
        assertEquals(profile.getResources().getColor(R.color.common_c1),
                ((android.widget.TextView) again.findViewById(R.id.app_tv_choose_man)).getCurrentTextColor());
        again.dismiss();

        click(profile, R.id.app_layout_birthdate);
        DateSelectDialog date = (DateSelectDialog) ShadowDialog.getLatestDialog();
        // Confirming without moving the pickers saves the dialog's starting date, 2000-01-01, on
        // the page, on the server and in the session.
        tap(date.findViewById(R.id.app_tv_confirm));
        assertTrue(waitFor(() -> "2000-01-01".equals(text(profile, R.id.app_tv_birthdate)), 20000));
        assertEquals("2000-01-01", str(user, "birth"));
        assertEquals("2000-01-01", UserSession.userInfo.birthDate);
    }

    @Test
    public void areaListComesFromTheServerAndTheChosenAreaIsSaved() {
        // Clearing both cached lists makes the area dialog fetch the list from the server instead
        // of reusing one from an earlier test.
        AppUtil.albumList = null;
        AppUtil.listCache = null;
        UserInfoActivity profile = openProfile();
        assertEquals("请选择你的地区", text(profile, R.id.app_tv_area));
        click(profile, R.id.app_layout_area);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AreaSelectDialog, 20000));
        // The server's area data has three top-level entries.
        assertEquals(3, AppUtil.albumList.size());
        AreaSelectDialog area = (AreaSelectDialog) ShadowDialog.getLatestDialog();
        String province = area.mPvProvince.getCurrentSelected();
        String city = area.mPvCity.getCurrentSelected();
        // listCache maps each province to its cities, so the city shown must belong to the
        // province shown.
        assertTrue(AppUtil.listCache.get(province).contains(city));
        tap(area.findViewById(R.id.app_tv_confirm));
        assertTrue(waitFor(() -> province.equals(str(user, "province")), 20000));
        assertEquals(city, str(user, "city"));
        assertTrue(waitFor(() -> text(profile, R.id.app_tv_area).contains(city), 12000));
    }

    @Test
    public void anAlbumPictureCroppedIsUploadedAsTheNewAvatar() throws IOException {
        // The album path needs mounted storage and both storage permissions, so they are granted
        // before the profile opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity profile = openProfile();
        String before = str(user, "headurl");
        click(profile, R.id.app_layout_userhead);
        ModifyUserPhotoDialog photo = (ModifyUserPhotoDialog) ShadowDialog.getLatestDialog();
        tap(photo.findViewById(R.id.app_tv_album));
        ShadowActivity shadow = shadowOf(profile);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is answered with a content URI, and the page then asks for a crop of it.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        File cropped = new File(StoragePaths.TEMP_IMAGE_FILE);
        // The app reads the crop result from the temp image file, so the test writes a 250 by 250
        // PNG there before answering the crop.
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertTrue(toasted("头像更新成功"));
        // The upload gives the user a new head URL on the server, and the session takes the same
        // URL.
        assertNotEquals(before, str(user, "headurl"));
        assertEquals(str(user, "headurl"), UserSession.userInfo.headUrl);
    }
}
