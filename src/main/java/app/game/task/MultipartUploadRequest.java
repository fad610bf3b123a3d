/*
 * Uploads one file as a multipart "file" part to the app host. On state 10613 it parses the whole
 * response into an ImageInfo.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.ImageInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;
import app.pay.channel2.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartUploadRequest extends CommandRequest {

  public ImageInfo uploadResult;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 10613 && !TextUtils.isEmpty(response)) {
      uploadResult = ImageInfo.fromJson(response);
      success = true;
      return false;
    }
    return true;
  }

  public class MultipartUploadTask extends ApiRequest {

    public File file;

    public MultipartUploadTask(String filePath) {
      // Only builds the File object; the path is not checked here.
      file = new File(filePath);
    }

    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }

    @Override public int getMethod() {
      return 2;
    }

    @Override public RequestBody buildBody() {
      // The file is passed as a real file part, with its name and MIME type from FileUtils,
      // instead of being read into memory and encoded as in the avatar task.
      return new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("file", FileUtils.getFileName(file.getAbsolutePath()),
              RequestBody.create(MediaType.parse(FileUtils.getMimeType(file.getAbsolutePath())),
                  file))
          .build();
    }
  }
}
