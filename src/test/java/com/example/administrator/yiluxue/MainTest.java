/*
 * Runs the main screen's catalogue, news and drawer, the learning centre and the orders screen
 * against the live server state, mutating that state mid-test to check that reloads pick up
 * changes. Lists are polled through loaded, which waits for an exact row count, so appends,
 * reloads and emptied lists are all awaited the same way. Gestures that Robolectric can't produce
 * are imitated: reaching the bottom calls the fragment's scroll listener, and a pull calls the
 * refresh listener by reflection. touchScreen is used after data changes to force a layout, which
 * throws if an adapter changed without telling the list.
 */
package com.example.administrator.yiluxue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.ClassResourceActivity;
import com.example.administrator.yiluxue.ui.MainActivity;
import com.example.administrator.yiluxue.ui.NewsDetailActivity;
import com.example.administrator.yiluxue.ui.OrderActivity;
import com.example.administrator.yiluxue.ui.StudyCenterDetails2Activity;
import com.example.administrator.yiluxue.ui.entity.NewsListInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainTest extends ServerTest {

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The list is looked up again on every poll and on return, because recreateView replaces the
     * ListView, and a reference kept from before would be stale.
     */
    private static ListView loaded(View root, int id, int rows) throws Exception {
        await(() -> {
            ListView list = root.findViewById(id);
            // An exact count is required, so this also waits for a second page to be appended, or
            // for a reload to shrink the list.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
        });
        return root.findViewById(id);
    }

    /** The list shows its last row and comes to rest, as after a fling to the bottom. */
    private static void scrollToBottom(ListView list, AbsListView.OnScrollListener listener) {
        // Selecting the last row, then idling so layout runs, makes the list's last visible
        // position the final row, as the listener expects at the bottom.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is called directly because no real fling happens under Robolectric.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout gives no public way to fire its listener without a touch gesture, so
        // the private mListener field is read; this fails with NoSuchFieldException if the support
        // library renames it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void launcherShowsTheUserAndTheCatalogue() throws Exception {
        MainActivity activity = main();
        // 10 rows is one full page of the catalogue.
        loaded(activity.getWindow().getDecorView(), R.id.class_list, 10);
        View drawer = activity.getSupportFragmentManager().findFragmentById(R.id.drawer_container).getView();
        // The name comes from the loginStr preference that ServerTest stores from the server's
        // user.
        assertEquals("张伟", ((TextView) drawer.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void catalogueSwitchesCategoryOpensReloadsAndPages() throws Exception {
        MainActivity activity = main();
        View root = activity.getWindow().getDecorView();
        ListView courses = loaded(root, R.id.class_list, 10);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The catalogue fragment is itself the list's OnScrollListener, hence the cast.
        scrollToBottom(courses, (AbsListView.OnScrollListener) fragment);
        // 12 rows: the first page of 10 plus a second page of 2.
        loaded(root, R.id.class_list, 12);
        recreateView(fragment); // shown again: the first page, in the new list
        courses = loaded(root, R.id.class_list, 10);

        click(activity.findViewById(R.id.class_professional));
        // The category list shows three types and must be visible after the tap.
        ListView types = loaded(root, R.id.list_professional_type, 3);
        assertEquals(View.VISIBLE, types.getVisibility());
        clickItem(types, 0);
        // Forces a layout so that a data change the adapter did not announce throws here rather
        // than passing unseen.
        touchScreen(courses);
        loaded(root, R.id.class_list, 3);

        clickItem(courses, 0);
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassResourceActivity.class.getName(), course.getComponent().getClassName());
        // The clicked course's id is passed as a string extra.
        assertEquals("601", course.getStringExtra("id"));

        server.state().getAsJsonArray("courses").remove(0); // course 601 is gone on the server
        // The pull must fetch again, and the list drops the course just removed from the state.
        pull(activity.findViewById(R.id.swipe_Layout));
        touchScreen(courses);
        loaded(root, R.id.class_list, 2);

        clickItem(types, 2); // a category with no courses: "暂无数据"
        // A failed answer leaves an adapter with no rows, not a null adapter.
        loaded(root, R.id.class_list, 0);
    }

    @Test
    public void newsListsPagesAndOpensAnItem() throws Exception {
        MainActivity activity = main();
        click(activity.findViewById(R.id.tab_news));
        View root = activity.getWindow().getDecorView();
        // 30 rows is one full news page; the next page adds a single row, giving 31.
        ListView news = loaded(root, R.id.list_news, 30);
        scrollToBottom(news, (AbsListView.OnScrollListener)
                activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        loaded(root, R.id.list_news, 31);
        clickItem(news, 30);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the clicked row's DataBean itself as the Serializable extra
        // "data".
        assertEquals(((NewsListInfo.DataBean) news.getAdapter().getItem(30)).getS_title(),
                ((NewsListInfo.DataBean) detail.getSerializableExtra("data")).getS_title());

        recreateView(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        news = loaded(root, R.id.list_news, 30); // the first page again, in the new list
        pull(activity.findViewById(R.id.swipe_Layout));
        touchScreen(news);
        // After a pull the list holds 30 rows again, so a refresh replaces the pages rather than
        // appending to them.
        loaded(root, R.id.list_news, 30);
    }

    @Test
    public void learningCentreClosesWelcomeOpensACourseAndReloadsOnResult8() throws Exception {
        // The state's third order is changed in place; the learning-centre answer is built from
        // the state, so the copies count as bought.
        JsonArray bought = server.state().getAsJsonArray("orders").get(2).getAsJsonObject().getAsJsonArray("courses");
        for (int i = 0; i < 8; i++) { // 12 courses bought: two pages of 10
            JsonObject course = bought.get(0).getAsJsonObject().deepCopy();
            // Each copy needs its own cid, because the server keeps one entry per cid among bought
            // courses; repeated cids would collapse into one row.
            course.addProperty("cid", 3100 + i);
            bought.add(course);
        }
        StudyCenterDetails2Activity activity = Robolectric.buildActivity(StudyCenterDetails2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyCenterDetails2Activity.class).putExtra("tid", "3"))
                .setup().get();
        View root = activity.getWindow().getDecorView();
        // All copies keep the first course's type, so the professional list grows: 8 rows after
        // the first page and 10 after the second.
        ListView professional = loaded(root, R.id.class_professionalstudy_list, 8);
        // Called directly instead of scrolling the screen.
        activity.onScrollToBottom(true); // the second page is added
        loaded(root, R.id.class_professionalstudy_list, 10);
        assertEquals(1, ((ListView) root.findViewById(R.id.class_muststudy_list)).getAdapter().getCount());
        click(activity.findViewById(R.id.img_guanbi));
        assertEquals(View.GONE, activity.findViewById(R.id.welcome_layout).getVisibility());

        clickItem(professional, 1);
        // The course is started for a result, which is why the test can later answer it with
        // receiveResult.
        Intent course = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("3002", course.getStringExtra("id"));
        assertEquals("3", course.getStringExtra("tid"));

        // Progress is raised on the server first, so the reload triggered by result code 8 has new
        // data to show.
        training(3).getAsJsonArray("courses").get(1).getAsJsonObject().addProperty("i_progress", 90);
        shadowOf(activity).receiveResult(course, 8, null);
        // The row changes to 90% only if the screen requested the list again.
        await(() -> HttpTest.rowText(professional, 1, R.id.study_progress).equals("已学90%"));
    }

    @Test
    public void ordersListByTab() throws Exception {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // 4 orders on the all tab, then 3 paid and 1 unpaid.
        loaded(root, R.id.my_listView, 4);
        click(activity.findViewById(R.id.tab_paid));
        loaded(root, R.id.my_listView, 3);
        click(activity.findViewById(R.id.tab_unpaid));
        ListView unpaid = loaded(root, R.id.my_listView, 1);
        pull(activity.findViewById(R.id.my_swipe));
        touchScreen(unpaid);
        loaded(root, R.id.my_listView, 1);
        // The unpaid tab stays selected after its fragment view is rebuilt, so 1 row comes back.
        recreateView(activity.getSupportFragmentManager().findFragmentById(R.id.order_container));
        unpaid = loaded(root, R.id.my_listView, 1);
        // The row text is "订单号：", the order code, two spaces and the training's name.
        assertEquals("订单号：YL0004  " + training(1).get("s_name").getAsString(),
                HttpTest.rowText(unpaid, 0, android.R.id.text1));
    }
}
