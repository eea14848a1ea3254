/*
 * Opens each screen with the extras it needs, checks the title in tv_title, and checks that
 * clicking btn_left finishes it.
 */
package com.example.administrator.yiluxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.SeletPayActivity;
import com.example.administrator.yiluxue.ui.StudyCenterDetails1Activity;
import com.example.administrator.yiluxue.ui.StudyCenterDetails2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends ServerTest {

    private void assertOpensAndCloses(Class<? extends Activity> screen, Intent intent, String title) throws InterruptedException {
        // setClass aims the caller's intent at the screen while keeping its extras, so callers
        // pass a bare Intent with only extras.
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        click(activity.findViewById(R.id.btn_left));
        // isFinishing turns true once finish() has been called, even though Robolectric does not
        // destroy the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void courseSelectionAndLearningCentreOpenWithTitleAndCloseOnBack() throws Exception {
        assertOpensAndCloses(StudyCenterDetails1Activity.class, new Intent().putExtra("tid", "1")
                .putExtra("StudyCenterDataBean", training(1).toString()), "选课中心");
        assertOpensAndCloses(StudyCenterDetails2Activity.class, new Intent().putExtra("tid", "3"), "学习中心");
        assertOpensAndCloses(SeletPayActivity.class, new Intent(), "选择支付方式"); // the title-only screens
    }
}
