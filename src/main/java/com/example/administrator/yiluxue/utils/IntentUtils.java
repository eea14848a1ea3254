/*
 * Two small helpers: one checks that some activity can resolve an intent before it is started, the
 * other colours part of a TextView's text.
 */
package com.example.administrator.yiluxue.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class IntentUtils {

    /**
     * 是否有页面能打开这个 intent
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities with the DEFAULT category, the ones an implicit
        // startActivity can reach.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * 把 text 中 start 到 end 的文字设为 colorRes 的颜色
     */
    public static void setColorSpan(Context context, TextView textView, int start, int end,
                                    String text, int colorRes) {
        SpannableString span = new SpannableString(text);
        // end is exclusive and both bounds must lie within text: for "已选2课时", start 2 and end 3
        // colour only "2". EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from taking the
        // colour.
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
