/*
 * Handles an avatar change on worker message code 16. It reads the picked image's bounds, decodes
 * it at a reduced sample size, and re-encodes it as JPEG at quality 90 into the fixed temp image
 * file. It then uploads the resulting path as a single-entry request with cmd 116. On success, a
 * runnable posted through handler stores the returned head URL in the session user, shows a toast
 * and passes the URL to the view. On failure only a toast with the request's message is shown.
 */
package app.community;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import app.session.UserSession;

import app.init.StoragePaths;
import app.pay.channel2.FileUtils;
import app.base.BaseBackgroundPresenter;
import app.game.task.AvatarUploadRequest;
import app.model.UserInfo;
import app.util.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

public class AvatarPresenter extends BaseBackgroundPresenter<AvatarPresenter.AvatarView> {

    public AvatarPresenter(AvatarView view) {
        super(view);
    }

    @Override
    public void handleWorkerMessage(Message item) {
        // Only message code 16 does any work; any other code falls through and does nothing.
        int what = item.what;
        if (what == 16) {
            String filename = (String) item.obj;

            AvatarUploadRequest request = new AvatarUploadRequest();
            String compressedFilename = StoragePaths.TEMP_IMAGE_FILE;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // With inJustDecodeBounds set, the first decodeFile call fills only outWidth and
                // outHeight and allocates no pixels, so the sample size can be chosen before the
                // real decode.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filename, opts);
                int width = opts.outWidth;
                int height = opts.outHeight;
                int max = (height > width ? height : width);
                // The sample factor is the long side over 1024, rounded. For example, 3000x2000
                // gives 2.93, which rounds to 3; 3000/3 is 1000, so it stays 3. A long side up to
                // 511 rounds to 0 and is clamped to 1.
                int be = Math.round(max / 1024f);
                if (be == 0) be = 1;
                // Rounding down can leave a side above 1024, so the factor is raised once. For
                // example, 1500x1000 rounds to 1, and 1500/1 exceeds 1024, so be becomes 2.
                if (width / be > 1024 || height / be > 1024) {
                    be++;
                }
                if (be > 1) {
                    opts.inSampleSize = be;
                } else {
                    opts.inSampleSize = 1;
                }

                // The flag must be cleared, or the second decodeFile would again return only
                // bounds and a null bitmap.
                opts.inJustDecodeBounds = false;

                Bitmap bitmap = BitmapFactory.decodeFile(filename, opts);
                // When the real decode yields no bitmap, filename is cleared and the upload below
                // is still sent with it.
                if (bitmap == null) {
                    filename = "";
                } else {
                    ByteArrayOutputStream bout = new ByteArrayOutputStream();
                    bitmap.compress(format, 90, bout);
                    // The JPEG bytes already sit in bout, so the bitmap's pixels can be released
                    // before the file write.
                    bitmap.recycle();

                    ByteArrayInputStream is = new ByteArrayInputStream(bout.toByteArray());
                    File file = new File(compressedFilename);
                    FileUtils.writeFile(file, is);

                    // From here on, the upload uses the compressed temp file rather than the
                    // picked original.
                    filename = compressedFilename;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
            Hashtable<String, Object> ht = new Hashtable<>();
            ht.put("cmd", 116);
            requests.add(ht);
            // success and headUrl are read right after this call, so it finishes the upload before
            // returning.
            request.request(request.new AvatarUploadTask(filename), requests);

            Runnable runnable;
            if (request.success) {
                runnable = () -> {
                    String headUrl = request.headUrl;

                    UserInfo user = UserSession.userInfo;
                    if (user != null) {
                        user.headUrl = headUrl;
                    }

                    ToastUtil.showToast("头像更新成功");
                    // The view is read inside the posted runnable, when it runs, rather than when
                    // the upload finishes.
                    AvatarView v = AvatarPresenter.this.view;
                    v.onAvatarUpdated(headUrl);
                };
                handler.post(runnable);
            } else {
                ToastUtil.showToast(request.getMessage());
            }
        }
    }

    public interface AvatarView {
        void onAvatarUpdated(String filename);
    }
}
