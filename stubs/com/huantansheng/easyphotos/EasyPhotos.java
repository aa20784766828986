// Stand-in for the EasyPhotos picker (not served): pictures or videos in shared storage, no camera.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPhotos {
    /**
     * isShowCamera and isWidth are ignored here, so no camera entry ever appears, unlike
     * EasyPhotos, which offers one when isShowCamera is true.
     */
    public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean isWidth, ImageEngine imageEngine) {
        Builder builder = new Builder();
        builder.activity = activity;
        builder.imageEngine = imageEngine;
        return builder;
    }

    public static class Builder {
        private Activity activity;
        private ImageEngine imageEngine;
        private boolean video, onlyVideo;

        /**
         * The count is ignored: one tap returns exactly one file, whereas EasyPhotos lets the user
         * select up to count items.
         */
        public Builder setCount(int count) {
            return this;
        }

        public Builder setFileProviderAuthority(String authority) {
            return this;
        }

        public Builder setVideo(boolean video) {
            this.video = video;
            return this;
        }

        public Builder onlyVideo() {
            onlyVideo = true;
            return this;
        }

        public void start(SelectCallback callback) {
            List<File> files = new ArrayList<>();
            find(Environment.getExternalStorageDirectory(), files);
            ArrayAdapter<File> adapter = new ArrayAdapter<File>(activity, 0, files) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    LinearLayout row = new LinearLayout(activity);
                    ImageView thumbnail = new ImageView(activity);
                    imageEngine.loadPhoto(activity, Uri.fromFile(getItem(position)), thumbnail);
                    row.addView(thumbnail, 120, 120);
                    TextView name = new TextView(activity);
                    name.setText(getItem(position).getName());
                    row.addView(name);
                    return row;
                }
            };
            new AlertDialog.Builder(activity)
                    .setTitle(onlyVideo ? "选择视频" : "选择图片")
                    .setAdapter(adapter, (dialog, which) -> callback.onResult(new ArrayList<>(Arrays.asList(new Photo(files.get(which).getPath()))), false))
                    .setOnCancelListener(dialog -> callback.onCancel())
                    .show();
        }

        private void find(File dir, List<File> files) {
            File[] children = dir.listFiles();
            for (File file : children == null ? new File[0] : children) {
                String name = file.getName().toLowerCase();
                boolean isVideo = name.matches(".*\\.(mp4|3gp|mkv|webm)");
                if (file.isDirectory()) {
                    find(file, files);
                } else if (isVideo ? video : !onlyVideo && name.matches(".*\\.(jpe?g|png|webp|bmp|gif)")) {
                    files.add(file);
                }
            }
        }
    }
}
