/*
 * Uploads one file as a multipart image for the current session and reports the ImgResponse or the
 * error to an AvatarUploadView. uploadImage builds the token map, wraps the file, and hands the
 * upload call with an ImageUploadCallback to the inherited subscribe.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.AvatarUploadView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadPresenter extends BaseRepository {

    AvatarUploadView view;

    public ImageUploadPresenter(AvatarUploadView view) {
        this.view = view;
    }

    public void uploadImage(File file) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ConfigKeys.TOKEN, UserSession.getToken());
        // The part is labelled image/jpeg whatever the file's real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field is named "file", and the part carries the file's own name, e.g.
        // avatar.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        subscribe(apiService.uploadImage(RequestHelper.createHeaders(), params, body),
                new ImageUploadCallback(this), error -> view.onError(error));
    }


}
