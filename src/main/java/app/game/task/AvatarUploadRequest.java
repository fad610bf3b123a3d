/*
 * Uploads a file to the account host and reads back a URL. The task builds a multipart form
 * holding the file extension and the file bytes, encoded into a text field by
 * FileUtils.encodeBytes. onSuccess takes "headurl" from a state 116 response.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;
import app.pay.channel2.FileUtils;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AvatarUploadRequest extends CommandRequest {

  public String headUrl;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    // A JSON failure falls through to return true, while the handled path returns false.
    if (resultState == 116 && !TextUtils.isEmpty(response)) {
      try {
        JSONObject object = new JSONObject(response);
        // optString returns an empty string instead of throwing when "headurl" is absent, so
        // success can be set with an empty URL.
        headUrl = object.optString("headurl");
        success = true;
        return false;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  public class AvatarUploadTask extends ApiRequest {

    public File file;

    /**
     * Only the path is stored; the file is not opened until buildBody runs.
     */
    public AvatarUploadTask(String filePath) {
      file = new File(filePath);
    }

    @Override public String getUrl() {
      return ApiUrls.getUnionUrl();
    }

    @Override public int getMethod() {
      // Method code 2, the same value the multipart upload and error log tasks return.
      return 2;
    }

    @Override public RequestBody buildBody() {
      RequestBody fileBody =
          RequestBody.create(MediaType.parse(FileUtils.getMimeType(file.getAbsolutePath())), file);

      MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("fileext", FileUtils.getFileExtension(file.getAbsolutePath()));
      // The file content is sent as an encoded form field instead of a file part
      byte[] content = null;
      try {
        FileInputStream stream = new FileInputStream(file.getAbsolutePath());
        // The whole file is read into one array sized by available(). If opening or reading
        // throws, content stays null and is still passed to encodeBytes below.
        content = new byte[stream.available()];
        stream.read(content);
        stream.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      multipartBuilder.addFormDataPart("filestream", FileUtils.encodeBytes(content));
      return multipartBuilder.build();
    }
  }
}
