// Stand-in for the picture editor (not served): saves the picture unedited as a new JPG.
package com.lib.picture_editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;

import java.io.InputStream;

public class EditorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(getIntent().getParcelableExtra("com.lib.picture_editor.InputUri"))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        if (bitmap == null) {
            ToastUtils.showShort("无法读取图片");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap picture = bitmap;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            String path = VtbFileUtil.saveImageToGalleryJPG(this, picture, "editor", System.currentTimeMillis() + ".jpg", true);
            setResult(RESULT_OK, new Intent().putExtra("filePath", path));
            finish();
        });
        ImageView image = new ImageView(this);
        image.setImageBitmap(picture);
        page.addView(save);
        page.addView(image);
        setContentView(page);
    }
}
