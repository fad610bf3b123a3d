/*
 * Background task that uploads each image path with a MultipartUploadRequest (cmd 10613) and
 * collects the returned big-image URLs. It then posts a comment with category, title, content,
 * extra and those URLs through CommentPostRequest. Each image is decoded at a reduced sample size,
 * turned upright from its EXIF orientation, and recompressed as JPEG quality 90 into one shared
 * temp file before upload. The first failed or empty upload is logged through the
 * WithdrawController, and the request is returned marked unsuccessful without posting.
 */
package app.community;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import app.game.task.CommentPostRequest;
import app.game.task.MultipartUploadRequest;
import app.init.StoragePaths;
import app.navigation.RequestTask;
import app.pay.channel2.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ImageUploadTask extends RequestTask {

    public final WithdrawController view;

    /**
     * Raw list of file paths. produce casts it to List<String>, so a non-String element fails
     * there with ClassCastException.
     */
    public final List imagePaths;
    public final int category;
    public final String title;
    public final String content;
    public final String extra;

    public ImageUploadTask(WithdrawController view, List imagePaths, int category, String title, String content, String extra) {
        this.view = view;

        this.imagePaths = imagePaths;
        this.category = category;
        this.title = title;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public Object produce() {
        CommentPostRequest request = new CommentPostRequest();

        List<String> list = new ArrayList<>();
        for (String path : (List<String>) imagePaths) {
            MultipartUploadRequest upload = new MultipartUploadRequest();
            // Every image is written to this same temp path. That works only because each image is
            // uploaded before the next one overwrites the file.
            String dir = StoragePaths.TEMP_IMAGE_FILE;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            try {
                BitmapFactory.Options localOptions = new BitmapFactory.Options();
                // The first decode reads only the dimensions, without allocating pixels, to pick a
                // sample size.
                localOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, localOptions);
                int max = localOptions.outHeight > localOptions.outWidth ? localOptions.outHeight : localOptions.outWidth;
                // The sample size is the longer side divided by 1024 and rounded, at least 1, plus
                // one if either side still exceeds 1024. For example, 1500x1000 rounds to 1, but
                // 1500 still exceeds 1024, so it becomes 2; 3000x2000 rounds to 3 and stays 3. An
                // undecodable file reports -1 sizes, so the value ends at 1.
                int h = Math.round(max / 1024.0f);
                if (h == 0) {
                    h = 1;
                }
                if (localOptions.outWidth / h > 1024 || localOptions.outHeight / h > 1024) {
                    h++;
                }
                if (h > 1) {
                    localOptions.inSampleSize = h;
                } else {
                    localOptions.inSampleSize = 1;
                }
                localOptions.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(path, localOptions);
                if (bitmap != null) {
                    // Orientation stays normal when the EXIF read fails, so such an image is
                    // uploaded unrotated.
                    int orientation = ExifInterface.ORIENTATION_NORMAL;
                    try {
                        ExifInterface exif = new ExifInterface(path);
                        orientation = exif.getAttributeInt("Orientation", 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int rotateBy = 0;
                    // Only the three pure rotations are handled; flipped or transposed EXIF
                    // orientations leave rotateBy at 0.
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotateBy = 90;
                    } else {
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            rotateBy = 180;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            rotateBy = 270;
                        }
                    }
                    if (rotateBy != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotateBy);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(format, 90, localByteArrayOutputStream);
                    bitmap.recycle();
                    ByteArrayInputStream in = new ByteArrayInputStream(localByteArrayOutputStream.toByteArray());
                    FileUtils.writeFile(new File(dir), in);
                    path = dir;
                } else {
                    // An image that does not decode gets an empty path, which is still passed to
                    // the upload below.
                    path = "";
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            ArrayList<Hashtable<String, Object>> params = new ArrayList<>();
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("cmd", 10613);
            params.add(hashtable);
            upload.request(upload.new MultipartUploadTask(path), params);
            if (upload.success) {
                // A successful upload with no result or no bigImageUrl also counts as failure. In
                // either failure case the loop stops and nothing is posted.
                if (upload.uploadResult == null || TextUtils.isEmpty(upload.uploadResult.bigImageUrl)) {
                    view.log("上传图片异常");
                    request.success = false;
                    return request;
                } else {
                    list.add(upload.uploadResult.bigImageUrl);
                }
            } else {
                view.log(upload.getMessage());
                request.success = false;
                return request;
            }
        }

        // Reached only when every image uploaded; an empty imagePaths list posts the comment with
        // no URLs.
        request.postComment(category, title, content, extra, list);
        return request;
    }

}
