/*
 * Shows toasts, with showToast, showTip and show all giving short ones, and builds the avatar
 * popup. The album row starts ImagePicker from the given fragment, so the picked image comes back
 * through that fragment's onActivityResult. The popup lives in a static field so the cancel button
 * and getPopup reach the one last shown.
 */
package com.example.administrator.yiluxue.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.example.administrator.yiluxue.R;

public class ToastUtils {

    /**
     * Holds only the newest popup; a second call replaces it, and the earlier one can no longer be
     * reached here.
     */
    private static PopupWindow popup;

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        showShort(context, msg);
    }

    public static void showTip(Context context, String msg) {
        showShort(context, msg);
    }

    public static void show(Context context, String msg) {
        showShort(context, msg);
    }

    /**
     * 修改头像弹窗: 从相册选择图片, 结果回到 fragment 的 onActivityResult
     */
    public static void showAvatarPopup(View parent, Activity activity, final Fragment fragment,
                                       ImagePicker.PickCallback callback,
                                       PopupWindow.OnDismissListener dismissListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_avatar, null);
        // The last argument makes the popup focusable, so it receives the back key and can be
        // dismissed with it, which runs the dismiss listener.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(dismissListener);
        view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here and stays open while the picker runs.
                ImagePicker.getInstance().pickFromAlbum(fragment);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public static PopupWindow getPopup() {
        return popup;
    }
}
