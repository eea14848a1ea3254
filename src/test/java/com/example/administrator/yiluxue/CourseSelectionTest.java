/*
 * Drives the course choice screen for a training against the test server: opening it with a
 * training's data, switching the professional, elective and public tabs, ticking courses and
 * submitting. The cases check which tabs show, the hours text under the list, the minimum and
 * maximum hour rules, the order and payment screen an allowed choice leads to, a free training
 * paid from the balance, and paging. training(n) is edited in place before open, so the server's
 * data holds the change on the next request.
 */
package com.example.administrator.yiluxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.SeletPayActivity;
import com.example.administrator.yiluxue.ui.StudyCenterActivity;
import com.example.administrator.yiluxue.ui.StudyCenterDetails1Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CourseSelectionTest extends ServerTest {

    private StudyCenterDetails1Activity activity;
    private ListView list;

    /**
     * Passes the training id and the training's JSON as extras, then waits for the first tab's
     * adapter, since the courses load in the background.
     */
    private void open(int training) throws Exception {
        activity = Robolectric.buildActivity(StudyCenterDetails1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyCenterDetails1Activity.class)
                        .putExtra("tid", "" + training).putExtra("StudyCenterDataBean", training(training).toString()))
                .setup().get();
        list = activity.findViewById(R.id.select_professionalstudy_list);
        await(() -> list.getAdapter() != null);
    }

    /**
     * A tab switch sets a new adapter, so the wait compares against the old one before the row
     * count is checked.
     */
    private void tab(int id, int rows) throws Exception {
        Object before = list.getAdapter();
        click(activity.findViewById(id));
        await(() -> list.getAdapter() != before);
        assertEquals(rows, list.getAdapter().getCount());
    }

    private CheckBox checkBox(int row) {
        // Idling the main looper lets the list lay out its rows so getChildAt finds the row's box.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.getChildAt(row).findViewById(R.id.checkbox);
    }

    /** A touch: the box is pressed while it is clicked. */
    private void touch(int... rows) {
        for (int row : rows) {
            CheckBox box = checkBox(row);
            // Pressing around performClick makes the click look like a user tap rather than a
            // change made in code.
            box.setPressed(true);
            box.performClick();
            box.setPressed(false);
        }
    }

    private String submit() throws Exception {
        // Clearing earlier toasts means a submit that shows none returns null.
        ShadowToast.reset();
        click(activity.findViewById(R.id.txt_right));
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTheTrainingsTypesAndListTheTappedOne() throws Exception {
        open(1);
        assertTrue(activity.findViewById(R.id.select_zClass_tv).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_xuanClass_tv).getVisibility());
        // Training 1 opens on the professional tab with four courses; its electives have three and
        // its public tab two.
        assertEquals(4, list.getAdapter().getCount());
        tab(R.id.select_xuanClass_tv, 3);
        tab(R.id.select_publicClass_tv, 2);
        // Public courses have no box; in the order test both join the order without being ticked.
        assertEquals(View.GONE, checkBox(0).getVisibility());
        tab(R.id.select_zClass_tv, 4);

        open(2);
        assertTrue(activity.findViewById(R.id.select_zClass_tv).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.select_xuanClass_tv).getVisibility());

        training(1).addProperty("i_proClassesCount", 0); // public and elective tabs only
        open(1);
        assertEquals(3, list.getAdapter().getCount()); // the electives, not the hidden professional tab's
    }

    @Test
    public void checkedCoursesShowTheirHoursAsTheSectionSettingSays() throws Exception {
        open(1);
        touch(0);
        assertTrue(checkBox(0).isChecked());
        // Row 0 carries two hours; training 1's professional limits are four and six hours.
        assertEquals("专业课：已选2课时 (至少4个课时 , 最多6个课时)", text(R.id.select_tv));
        tab(R.id.select_xuanClass_tv, 3);
        touch(1);
        assertEquals("选修课：已选2课时 (至少2个课时 , 最多4个课时)", text(R.id.select_tv));

        open(2);
        touch(1);
        // Training 2 shows only the upper bound of three hours.
        assertEquals("专业课：已选1课时 (至多3个课时)", text(R.id.select_tv));
    }

    @Test
    public void submitRulesRejectTooFewOrTooManyHoursAndSendNothing() throws Exception {
        // Counted first, so the last check proves that no rejected submit created an order.
        int orders = server.state().getAsJsonArray("orders").size();
        open(1);
        assertEquals("您的专业课至少要选择4课时!", submit());
        touch(0, 1, 2, 3);
        // All four professional rows exceed six hours; untapping rows 3 and 2 leaves rows 0 and 1,
        // which pass the professional rules.
        assertEquals("您的专业课最多只能选择6课时", submit());
        touch(3, 2);
        tab(R.id.select_xuanClass_tv, 3);
        assertEquals("您的选修课至少要选择2课时!", submit());
        touch(0);
        assertEquals("您的选修课至少要选择2课时!", submit()); // the elective minimum, not the professional one

        open(2); // limits off: the course count is both bounds
        touch(1);
        assertEquals("您的专业课至少要选择3课时!", submit());
        assertEquals(orders, server.state().getAsJsonArray("orders").size());
    }

    @Test
    public void allowedChoiceCreatesTheOrderAndOpensPayment() throws Exception {
        open(1);
        touch(0, 1);
        tab(R.id.select_xuanClass_tv, 3);
        touch(1);
        // The two public courses join the order without being ticked.
        tab(R.id.select_publicClass_tv, 2);
        submit();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JsonArray orders = server.state().getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(5, order.getAsJsonArray("courses").size()); // two public, two professional, one elective
        assertEquals(20.0, order.get("d_total").getAsDouble(), 0.001); // 8 hours at 2.5
        assertEquals(0, order.get("i_status").getAsInt());
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeletPayActivity.class.getName(), pay.getComponent().getClassName());
        // The extras are strings: the total is the double's text, 20.0.
        assertEquals("4", pay.getStringExtra("type"));
        assertEquals("20.0", pay.getStringExtra("total"));
        assertEquals(order.get("s_orderCode").getAsString(), pay.getStringExtra("order"));
    }

    @Test
    public void freeTrainingIsPaidFromTheBalanceAndShowsAsBought() throws Exception {
        // orders is the server's live array, so the waits see the new order appear.
        JsonArray orders = server.state().getAsJsonArray("orders");
        int before = orders.size();
        // Training 2's choice totals 0, so the order is settled from the balance and reaches
        // status 1.
        open(2);
        touch(0, 1);
        tab(R.id.select_publicClass_tv, 1);
        submit();
        await(() -> orders.size() > before);
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        await(() -> order.get("i_status").getAsInt() == 1);
        assertEquals(0.0, order.get("d_total").getAsDouble(), 0.001);

        StudyCenterActivity centre = Robolectric.buildActivity(StudyCenterActivity.class).setup().get();
        ListView trains = centre.findViewById(R.id.list_study_center);
        // Once bought, training 2's row in the study centre offers to start learning.
        await(() -> trains.getAdapter().getCount() == 5);
        assertEquals("开始学习", HttpTest.rowText(trains, 1, R.id.btn_watchClass));
    }

    @Test
    public void furtherPagesAreAddedAndTabsShownAgainKeepTheirCourses() throws Exception {
        JsonArray courses = training(1).getAsJsonArray("courses");
        for (int i = 0; i < 30; i++) { // 34 professional courses: a second page of 4
            JsonObject course = courses.get(0).getAsJsonObject().deepCopy();
            course.addProperty("i_id", 1100 + i);
            courses.add(course);
        }
        open(1);
        // The activity is the scroll listener, so calling it directly acts like a scroll to the
        // bottom; the second page adds the four extra rows.
        activity.onScrollToBottom(true);
        await(() -> list.getAdapter().getCount() == 34);
        tab(R.id.select_xuanClass_tv, 3);
        courses.remove(4); // an elective course leaves the server: the answers are now shorter than the lists
        // Tabs shown again keep the rows they loaded: 34 professional and still 3 electives,
        // though the server now has fewer.
        tab(R.id.select_zClass_tv, 34);
        tab(R.id.select_xuanClass_tv, 3);
    }

    @Test
    public void scrollingToTheBottomOfTheLastPageSaysNoMore() throws Exception {
        open(1);
        activity.onScrollToBottom(true);
        // Training 1 has one page only, so reaching the bottom reports no more data.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }
}
