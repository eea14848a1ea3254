/*
 * Drives the course-selection and learning-centre screens, and the JSON answer parser, against the
 * server that ServerTest starts. Each screen is built by Robolectric with the intent extras it
 * reads: "tid" and, for course selection, the whole training as a JSON string. The test then idles
 * the main looper through await until the list adapters arrive. It compares row texts with the
 * server's own state, so the expected values follow the data rather than being copied into the
 * test. rowText is also used by MainTest.
 */
package com.example.administrator.yiluxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yiluxue.http.JsonResponsParser;
import com.example.administrator.yiluxue.ui.StudyCenterDetails1Activity;
import com.example.administrator.yiluxue.ui.StudyCenterDetails2Activity;
import com.example.administrator.yiluxue.ui.entity.ClassResourceInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HttpTest extends ServerTest {

    /**
     * Builds the row afresh through the adapter's getView with no recycled view, so it reads what
     * the adapter would render now even before the list has laid out; id must name a TextView in
     * that row or the cast throws.
     */
    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * "tid" selects the training whose paid orders fill the learning-centre lists.
     */
    private StudyCenterDetails2Activity learningCentre(String tid) {
        return Robolectric.buildActivity(StudyCenterDetails2Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                StudyCenterDetails2Activity.class).putExtra("tid", tid)).setup().get();
    }

    @Test
    public void courseSelectionListsTheTrainingsProfessionalCourses() throws Exception {
        StudyCenterDetails1Activity activity = Robolectric.buildActivity(StudyCenterDetails1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyCenterDetails1Activity.class).putExtra("tid", "1")
                        .putExtra("StudyCenterDataBean", training(1).toString())).setup().get();
        ListView list = activity.findViewById(R.id.select_professionalstudy_list);
        // The adapter only appears once the request's answer has been handled on the main looper,
        // so it is awaited rather than checked straight after setup.
        await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        // The expected name is read from the server state, so editing the data file doesn't break
        // this line.
        assertEquals(training(1).getAsJsonArray("courses").get(0).getAsJsonObject().get("s_courseName").getAsString(),
                rowText(list, 0, R.id.tv_className));
    }

    @Test
    public void learningCentreSplitsBoughtCoursesIntoThreeLists() throws Exception {
        StudyCenterDetails2Activity activity = learningCentre("3");
        ListView professional = activity.findViewById(R.id.class_professionalstudy_list);
        ListView must = activity.findViewById(R.id.class_muststudy_list);
        ListView could = activity.findViewById(R.id.class_couldstudy_list);
        await(() -> professional.getAdapter() != null);
        assertEquals(2, professional.getAdapter().getCount());
        assertEquals(1, must.getAdapter().getCount());
        assertEquals(1, could.getAdapter().getCount());
        // The percentage comes from the course's i_progress in the learning answer.
        assertEquals("已学100%", rowText(professional, 0, R.id.study_progress));
    }

    @Test
    public void failedAnswerReachesTheFailureMethodWithItsInfo() throws Exception {
        learningCentre("1"); // nothing bought there
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failed answer's Info text is shown verbatim as the toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        server.stop(); // a network error reaches it with the error's message
        // Cleared so the first toast can't satisfy the next await.
        ShadowToast.reset();
        learningCentre("3");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only non-null is checked, since the wording of a connection error is not fixed.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parserTurnsAnAnswerIntoItsEntityOrFailsWithItsInfo() throws Throwable {
        JsonResponsParser parser = new JsonResponsParser();
        // The answer carries both a Data object and a List array, and both end up in the one
        // ClassResourceInfo.
        ClassResourceInfo info = (ClassResourceInfo) parser.parse(ClassResourceInfo.class, ClassResourceInfo.class,
                "{\"StatusCode\":200,\"Info\":\"ok\",\"Data\":{\"i_id\":7,\"s_courseName\":\"护理\"},"
                + "\"List\":[{\"i_id\":1,\"s_className\":\"第一节\"},{\"i_id\":2}]}");
        assertEquals(7, info.getData().getI_id());
        assertEquals("护理", info.getData().getS_courseName());
        assertEquals(2, info.getList().size());
        assertEquals("第一节", info.getList().get(0).getS_className());
        // A StatusCode other than 200 must throw IllegalStateException holding Info; the
        // AssertionError after the call is reached only if parse returned normally.
        try {
            parser.parse(ClassResourceInfo.class, ClassResourceInfo.class, "{\"StatusCode\":400,\"Info\":\"暂无数据\"}");
            throw new AssertionError("no failure");
        } catch (IllegalStateException e) {
            assertEquals("暂无数据", e.getMessage());
        }
    }
}
