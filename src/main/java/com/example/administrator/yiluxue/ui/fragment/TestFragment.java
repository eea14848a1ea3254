/*
 * Shows one test question taken from the fragment arguments and records the user's choice in the
 * TestPutJsonInfo passed in with it. onCreateView injects the views, then loadArguments copies the
 * question's options into answers, sets the heading by question type and attaches the adapter. A
 * tap on an option updates the check flags in answers, then writes the chosen answer text and a
 * correctness flag of "1" or "0" into testPutJson.
 */
package com.example.administrator.yiluxue.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.ui.adapter.AnswesAdapter;
import com.example.administrator.yiluxue.ui.entity.TestListInfo;
import com.example.administrator.yiluxue.ui.entity.TestPutJsonInfo;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_test)
public class TestFragment extends BaseFragment {
    private View rootView;

    @ViewInject(R.id.answers_list)
    private ListView mListView;
    private AnswesAdapter answersAdapter;
    private ArrayList<TestListInfo.ListBean.AnswerListBean> answers;

    @ViewInject(R.id.tv_testtitle)
    private TextView tv_testtitle;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    /**
     * Zero-based; the heading shows it plus one, so position 0 reads "1、".
     */
    private int position;//tab的位置
    private String title;//题目titel
    /**
     * Per the headings, 1 is single choice, 2 is multiple choice and 3 is true/false.
     */
    private int questionType;//题目类型


    private TestPutJsonInfo testPutJson;

    /**
     * Set only after the arguments are loaded, so onVisible can tell whether the views are filled.
     */
    private boolean viewCreated = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = x.view().inject(this, inflater, container);
        initAnswers();
        loadArguments();
        viewCreated = true;
        onVisible();

        return rootView;
    }


    /**
     * 数据集合对象初始化
     */
    private void initAnswers() {
        answers = new ArrayList<>();
    }

    /**
     * 读取上级传递的数据
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        // The arguments must hold "listbean" and "jsonList"; without them the calls below throw.
        TestListInfo.ListBean listBean = (TestListInfo.ListBean) bundle.getSerializable("listbean");
        title = listBean.getS_title();
        testPutJson = (TestPutJsonInfo) bundle.getSerializable("jsonList");
        testPutJson.setScore(listBean.getD_score());
        position = bundle.getInt("position");


        // addAll copies references, so setting check flags changes the same option objects held by
        // listBean.
        answers.addAll(listBean.getAnswerList());
        if (TextUtils.isEmpty(testPutJson.getS_answers())) { // 未作答时清空勾选, 视图重建时保留已作答的勾选
            for (TestListInfo.ListBean.AnswerListBean answerListBean : answers) {
                answerListBean.setCheck(false);
            }
        }

        questionType = listBean.getI_type();
        // For any other type, tv_title keeps its layout text.
        if (questionType == 1) {
            tv_title.setText("一、单选题（本题分值" + listBean.getD_score() + "分）");
        } else if (questionType == 2) {
            tv_title.setText("二、多选题（本题分值" + listBean.getD_score() + "分）");
        } else if (questionType == 3) {
            tv_title.setText("三、判断题（本题分值" + listBean.getD_score() + "分）");
        }

        tv_testtitle.setText((position + 1) + "、" + title);

        answersAdapter = new AnswesAdapter(answers, getContext());
        mListView.setAdapter(answersAdapter);


    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser && viewCreated) {

        }
    }

    @Event(value = R.id.answers_list, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TestListInfo.ListBean.AnswerListBean answerListBean = answers.get(position);
        // Single choice and true/false work alike: tapping the checked option clears the answer
        // and marks it wrong, while tapping another option checks it alone and copies its
        // correctness.
        if (questionType == 1 || questionType == 3) {
            if (answerListBean.isCheck()) {
                answerListBean.setCheck(false);
                testPutJson.setS_answers("");
                testPutJson.setI_iscorrect("0");
            } else {
                for (int i = 0; i < answers.size(); i++) {
                    // Options are matched by id, so every option other than the tapped one is
                    // unchecked.
                    if (answerListBean.getI_id() == answers.get(i).getI_id()) {
                        answerListBean.setCheck(true);
                        testPutJson.setI_iscorrect(String.valueOf(answerListBean.getI_iscorrect()));
                    } else {
                        answers.get(i).setCheck(false);
                    }
                }
                testPutJson.setS_answers(answerListBean.getS_answers());
            }
        } else if (questionType == 2) {
            if (answerListBean.isCheck()) {
                answerListBean.setCheck(false);
            } else {
                answerListBean.setCheck(true);
            }
            String json = "";
            // Starts as correct and drops to "0" if a checked option is wrong or a correct one is
            // left unchecked; with A and B correct and C wrong, checking A and B gives "1", while
            // checking A alone gives "0".
            testPutJson.setI_iscorrect("1");
            for (int i = 0; i < answers.size(); i++) {

                if (answers.get(i).isCheck()) {
                    // The texts of the checked options are joined in list order with no separator.
                    json = json + answers.get(i).getS_answers();
                    if (answers.get(i).getI_iscorrect() == 0) {
                        testPutJson.setI_iscorrect("0");
                    }
                } else {
                    if (answers.get(i).getI_iscorrect() == 1) {
                        testPutJson.setI_iscorrect("0");
                    }
                }

            }

            // With nothing checked, the answer is cleared and counted as wrong.
            if (json.equals("")) {
                testPutJson.setS_answers("");
                testPutJson.setI_iscorrect("0");
            } else {
                testPutJson.setS_answers(json);
            }
        }
        // Redraws every row, since one tap can change several check flags.
        answersAdapter.notifyDataSetChanged();
    }
}
