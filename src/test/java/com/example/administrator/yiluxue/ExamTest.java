/*
 * Checks the exam paper screen for paper 3: one fragment per question, the question headings, how
 * taps on answers change each question's answer record for the three question types, and handing
 * in, which scores the paper and lets a passed training open its certificate. Each question writes
 * its answer into the TestPutJsonInfo held in its arguments, which record() reads.
 */
package com.example.administrator.yiluxue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.ClassofExamActivity;
import com.example.administrator.yiluxue.ui.StudyCenterActivity;
import com.example.administrator.yiluxue.ui.entity.TestPutJsonInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ExamTest extends ServerTest {

    private ClassofExamActivity activity;
    private List<Fragment> questions;

    @Before
    public void openPaper() throws Exception {
        activity = Robolectric.buildActivity(ClassofExamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassofExamActivity.class).putExtra("id", "3")).setup().get();
        // The paper loads in the background; three fragments mean its three questions are in
        // place.
        await(() -> activity.getSupportFragmentManager().getFragments().size() == 3);
        questions = activity.getSupportFragmentManager().getFragments();
    }

    private String text(int question, int id) {
        return ((TextView) questions.get(question).getView().findViewById(id)).getText().toString();
    }

    private ListView answers(int question) {
        return questions.get(question).getView().findViewById(R.id.answers_list);
    }

    private void tap(int question, int... answers) throws Exception {
        for (int answer : answers) {
            clickItem(answers(question), answer);
        }
    }

    /** The record the question writes, then which answers show checked. */
    private String record(int question) {
        TestPutJsonInfo record = (TestPutJsonInfo) questions.get(question).getArguments().getSerializable("jsonList");
        // The result looks like "90学时 1 --x-": the chosen texts joined, the correct flag, then x
        // or - for each option's shown check.
        StringBuilder shown = new StringBuilder(record.getS_answers() + " " + record.getI_iscorrect() + " ");
        ListView list = answers(question);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row from getView with no recycled view shows the adapter's current check
            // state.
            shown.append(((CheckedTextView) list.getAdapter().getView(i, null, list)).isChecked() ? "x" : "-");
        }
        return shown.toString();
    }

    @Test
    public void questionsShowTheirTypeScoreAndNumberedTitle() {
        // Headings number the type in Chinese and give each score; the three scores add up to 100.
        assertEquals("一、单选题（本题分值40分）", text(0, R.id.tv_title));
        assertEquals("1、专业技术人员每年继续教育不少于多少学时？", text(0, R.id.tv_testtitle));
        assertEquals("二、多选题（本题分值30分）", text(1, R.id.tv_title));
        assertEquals("三、判断题（本题分值30分）", text(2, R.id.tv_title));
        assertEquals("3、学时可以跨年度结转。", text(2, R.id.tv_testtitle));
        // Before any tap the record keeps its defaults: an empty answer marked wrong.
        assertEquals(" 0 ----", record(0));
    }

    @Test
    public void singleChoiceChecksOneAnswerAndClearsOnASecondTap() throws Exception {
        tap(0, 2);
        // Option 2 is the correct one, so the record reads 1.
        assertEquals("90学时 1 --x-", record(0));
        tap(0, 0);
        // A second option replaces the first, and tapping it again clears the record.
        assertEquals("30学时 0 x---", record(0));
        tap(0, 0);
        assertEquals(" 0 ----", record(0));
    }

    @Test
    public void multipleChoiceIsCorrectOnlyWithEveryCorrectAndNoWrongAnswer() throws Exception {
        tap(1, 0);
        // Options 0 and 1 are the correct set: one alone is wrong, both are right, and adding
        // option 2 makes it wrong again.
        assertEquals("公需科目 0 x---", record(1));
        tap(1, 1);
        assertEquals("公需科目专业科目 1 xx--", record(1));
        tap(1, 2);
        assertEquals("公需科目专业科目娱乐科目 0 xxx-", record(1));
        tap(1, 2, 1, 0);
        assertEquals(" 0 ----", record(1));

        tap(1, 0);
        recreateView(questions.get(1)); // the recorded answer stays checked, and the next tap adds to it
        tap(1, 1);
        assertEquals("公需科目专业科目 1 xx--", record(1));
    }

    @Test
    public void handingInShowsTheScoreAndAPassOpensTheCertificate() throws Exception {
        tap(0, 2);
        tap(2, 1);
        click(activity.findViewById(R.id.txt_right));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Question 1 right earns 40, question 3 with option 1 earns 30, and the unanswered
        // question 2 earns none: 70 in all, and training 3 is marked qualified.
        assertEquals("交卷成功，得分：70分", ShadowToast.getTextOfLatestToast());
        assertEquals(1, training(3).get("i_isqualified").getAsInt());

        StudyCenterActivity centre = Robolectric.buildActivity(StudyCenterActivity.class).setup().get();
        ListView trains = centre.findViewById(R.id.list_study_center);
        await(() -> trains.getAdapter().getCount() == 5);
        // After the pass, the certificate button in row 2 of the study centre opens the
        // certificate screen.
        click(trains.getAdapter().getView(2, null, trains).findViewById(R.id.btn_watchCertificate));
        assertEquals(".ui.CertificateActivity", shadowOf(centre).getNextStartedActivity().getComponent().getShortClassName());
    }
}
