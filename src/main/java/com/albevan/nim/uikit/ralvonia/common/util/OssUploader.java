package com.albevan.nim.uikit.ralvonia.common.util;

import android.content.Context;

import com.albevan.nim.uikit.IMFacade;
import com.altato.ApiRequests;
import com.altato.ListCallback;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads the pictures of a task to the app's file service. Each file map ("uploadFilePath") gets "url" and
 * "isSuccess" (1 uploaded, 0 not); the callback hears on the main thread when all are done.
 */
public class OssUploader {
    private static final OssUploader INSTANCE = new OssUploader();

    public static OssUploader getInstance() {
        return INSTANCE;
    }

    /** A unique name for a file on the service, keeping its extension. */
    public static String generateObjectKey(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return "im/task/" + UUID.randomUUID() + (dot >= 0 ? path.substring(dot) : ".jpg");
    }

    public void upload(Context context, List<Map<String, Object>> fileList, ListCallback callback) {
        Observable.fromCallable(() -> {
            for (Map<String, Object> file : fileList) {
                String path = String.valueOf(file.get("uploadFilePath"));
                int dot = path.lastIndexOf('.');
                try {
                    UploadImgBean bean = ApiRequests.uploadImage(context, IMFacade.getHeaders(),
                            Files.readAllBytes(new File(path).toPath()), dot >= 0 ? path.substring(dot) : ".jpg");
                    file.put("url", bean.getImgUrl());
                    file.put("isSuccess", bean.isSucc() ? 1 : 0);
                } catch (Exception e) {
                    file.put("isSuccess", 0);
                }
            }
            return fileList;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onFailure("upload", String.valueOf(e.getMessage())));
    }
}
