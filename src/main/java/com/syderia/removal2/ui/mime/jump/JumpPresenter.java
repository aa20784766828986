/*
 * requestXiuFu shows the loading dialog. On an RxJava io thread it sends the file at path as the
 * request body, requires HTTP 200 and decodes the reply into a Bitmap. Back on the main thread it
 * hides the loading and passes the bitmap to the view, or toasts the exception message.
 */
package com.syderia.removal2.ui.mime.jump;

import android.graphics.BitmapFactory;

import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * Posts the picture file to the repair server with the rectangle in the query, off the main thread.
 */
public class JumpPresenter implements JumpContract.Presenter {
    private final JumpContract.View view;

    public JumpPresenter(JumpContract.View view) {
        this.view = view;
    }

    @Override
    public void requestXiuFu(String url, String path, int x, int y, int w, int h) {
        view.showLoadingDialog();
        Observable.fromCallable(() -> {
            // The rectangle is in picture pixels, e.g. 35, 25, 30, 30 gives ?x=35&y=25&w=30&h=30;
            // setDoOutput makes HttpURLConnection send a body, as a POST.
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "?x=" + x + "&y=" + y + "&w=" + w + "&h=" + h).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(new File(path).toPath(), out);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("服务器返回 " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                // decodeStream gives null for a body that is not an image, and fromCallable turns
                // a null into an error, so that case ends in the toast too.
                return BitmapFactory.decodeStream(in);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    view.hideLoading();
                    view.requestSuccess(bitmap);
                }, e -> {
                    view.hideLoading();
                    ToastUtils.showShort("处理失败：" + e.getMessage());
                });
    }
}
