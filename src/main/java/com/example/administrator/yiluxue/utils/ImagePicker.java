/*
 * Starts the system picker for an image from a fragment, then turns the result into a Bitmap for a
 * callback. pickFromAlbum must run first; the host then passes its onActivityResult values to
 * handleResult, which acts only on REQUEST_PICK. The one shared instance holds no state.
 */
package com.example.administrator.yiluxue.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 从相册选择图片
 */
public class ImagePicker {

    public static final int REQUEST_PICK = 1001;

    private static final ImagePicker instance = new ImagePicker();

    public interface PickCallback {

        void onBitmapPicked(Bitmap bitmap);

        void onFilePicked(File imageFile);
    }

    public static ImagePicker getInstance() {
        return instance;
    }

    public void pickFromAlbum(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 在 onActivityResult 中调用, 选中的图片交给 callback
     */
    public void handleResult(Activity activity, PickCallback callback, int requestCode,
                             int resultCode, Intent data) {
        // A cancelled pick, another request code or a result without a Uri returns here without
        // calling the callback, so nothing is reported on cancel.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null
            || data.getData() == null) {
            return;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(
                    activity.getContentResolver().openInputStream(data.getData()));
            // decodeStream gives null for data it cannot read as an image; the callback is skipped
            // then too.
            if (bitmap != null) {
                callback.onBitmapPicked(bitmap);
            }
        } catch (FileNotFoundException e) {
            LogUtils.e("图片读取失败 : " + e.getMessage());
        }
    }
}
