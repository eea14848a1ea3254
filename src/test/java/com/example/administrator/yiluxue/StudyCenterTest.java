/*
 * Opens the study centre against the server's five trainings and reads each row through its
 * adapter to check badge, countdown texts and button labels by training state. Its buttons are
 * tapped to check the toast or started screen that the rules give. One test changes a training in
 * the state and reopens the screen, since the rows only reflect data fetched when it opened.
 */
package com.example.administrator.yiluxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.StudyCenterActivity;
import com.example.administrator.yiluxue.ui.StudyCenterDetails1Activity;
import com.example.administrator.yiluxue.ui.StudyCenterDetails2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StudyCenterTest extends ServerTest {

    /**
     * Both fields are set by open() and replaced when it is called again.
     */
    private StudyCenterActivity activity;
    private ListView list;

    private void open() throws Exception {
        activity = Robolectric.buildActivity(StudyCenterActivity.class).setup().get();
        list = activity.findViewById(R.id.list_study_center);
        // Waits until all five trainings are listed.
        await(() -> list.getAdapter().getCount() == 5);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * The id of the resource that the badge drawable was created from, compared with mipmap ids.
     */
    private int badge(int position) {
        return shadowOf(row(position).findViewById(R.id.img_pic).getBackground()).getCreatedFromResId();
    }

    /** Taps a row's button: the message it shows, or the screen it starts. */
    private String tap(int position, int button) throws Exception {
        ShadowToast.reset();
        click(row(position).findViewById(button));
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? ShadowToast.getTextOfLatestToast()
                : started.getComponent().getShortClassName() + " " + started.getStringExtra("id");
    }

    @Test
    public void rowsShowBadgeDaysAndButtonByState() throws Exception {
        open();
        // Rows 0, 2, 3 and 4 stand for not bought, learning, unfinished and finished.
        assertEquals(R.mipmap.img_weigoumai, badge(0));
        assertEquals("开始选课", text(0, R.id.btn_watchClass));
        assertEquals(R.mipmap.img_zaixue, badge(2));
        assertEquals("开始学习", text(2, R.id.btn_watchClass));
        assertEquals(R.mipmap.img_weiwancheng, badge(3));
        assertEquals("查看课程", text(3, R.id.btn_watchClass));
        assertEquals(R.mipmap.img_yiwancheng, badge(4));
        assertEquals("查看课程", text(4, R.id.btn_watchClass));

        TextView days = row(0).findViewById(R.id.tv_end_train);
        assertEquals("距离培训结束：30天", days.getText().toString());
        Spanned spanned = (Spanned) days.getText();
        // The first ForegroundColorSpan must cover exactly the number of days.
        ForegroundColorSpan red = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)[0];
        assertEquals("30", days.getText().subSequence(spanned.getSpanStart(red), spanned.getSpanEnd(red)).toString());
        assertEquals("距离考试结束：0天", text(3, R.id.tv_end_test)); // past its end
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.btn_watchCertificate).getVisibility());
    }

    @Test
    public void examAndCertificateButtonsFollowTheRules() throws Exception {
        open();
        assertEquals("你未购买此课程", tap(0, R.id.btn_testCenter));
        assertEquals("你未购买此课程", tap(0, R.id.btn_watchCertificate));
        assertEquals(".ui.ClassofExamActivity 3", tap(2, R.id.btn_testCenter));
        assertEquals("你还在学习此课程，请考试通过后查看证书", tap(2, R.id.btn_watchCertificate));
        assertEquals("未学完课程不允许考试哦", tap(3, R.id.btn_testCenter));
        assertEquals("必须学习完全部课程才可以打印证书", tap(3, R.id.btn_watchCertificate));
        assertEquals(".ui.CertificateActivity 5", tap(4, R.id.btn_watchCertificate));

        // A reopen is needed because the rows keep the data fetched when the screen opened.
        training(4).addProperty("i_isPrintCert", 0);
        open();
        assertEquals("你未通过此课程", tap(3, R.id.btn_watchCertificate));
    }

    @Test
    public void rowOpensCourseSelectionUntilSomethingIsBought() throws Exception {
        open();
        clickItem(list, 0);
        Intent selection = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyCenterDetails1Activity.class.getName(), selection.getComponent().getClassName());
        assertEquals("1", selection.getStringExtra("tid"));
        // The row's training is passed whole as a JSON string.
        assertTrue(selection.getStringExtra("StudyCenterDataBean").contains("\"i_proClassesCountSlimit\":4"));
        // Row 2 has bought courses, so it opens the learning centre instead.
        clickItem(list, 2);
        Intent learning = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyCenterDetails2Activity.class.getName(), learning.getComponent().getClassName());
        assertEquals("3", learning.getStringExtra("tid"));
    }
}
