/*
 * Shows one row per training entry with its remaining days, a status image, and buttons that lead
 * to an exam or a certificate screen. getView reads each StudyCenterInfo.DataBean and clamps its
 * remaining-day count at zero for the two countdown texts. It then picks the image and the main
 * button label from purchase, qualification and time state. The bean is stored as the tag of the
 * exam and certificate buttons, and the holder's onClick reads it back to choose between a toast
 * and starting ClassofExamActivity or CertificateActivity with the bean's id. The context passed
 * in must be a StudyCenterActivity, because the constructor casts it.
 */
package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.manager.ActivityNavigator;
import com.example.administrator.yiluxue.utils.IntentUtils;
import com.example.administrator.yiluxue.utils.JsonUtils;
import com.example.administrator.yiluxue.utils.PreferenceUtils;
import com.example.administrator.yiluxue.utils.ToastUtils;
import com.example.administrator.yiluxue.ui.CertificateActivity;
import com.example.administrator.yiluxue.ui.ClassofExamActivity;
import com.example.administrator.yiluxue.ui.StudyCenterActivity;
import com.example.administrator.yiluxue.ui.entity.LoginInfo;
import com.example.administrator.yiluxue.ui.entity.StudyCenterInfo;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class StudyCenterAdapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater mInflater;
    private StudyCenterActivity activity;


    private ArrayList<StudyCenterInfo.DataBean> mList;
    private PreferenceUtils preferenceUtils = null;

    public StudyCenterAdapter(Context context, ArrayList<StudyCenterInfo.DataBean> mList) {
        this.mContext = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes appear after
        // notifyDataSetChanged.
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
        // Throws ClassCastException for any context that isn't a StudyCenterActivity; the cast
        // activity is later passed to ActivityNavigator.
        activity = (StudyCenterActivity) context;
        preferenceUtils = PreferenceUtils.getInstance(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    //用来判断Item是哪种类型
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        StudyCenterInfo.DataBean infoBean = mList.get(position);



        StudyCenterViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_list_studycenter, null);
            holder = new StudyCenterViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (StudyCenterViewHolder) view.getTag();

        }

        // The stored login JSON is parsed again on every row bind. When its learning site equals
        // the given value, the certificate button is hidden on every row; otherwise it is shown.
        // Both branches are needed because views are recycled.
        if (JsonUtils.fromJson(preferenceUtils.getString("loginStr", ""), LoginInfo.DataBean.class).getS_learningsite().equals("learningsite.example")) {
            holder.btn_watchCertificate.setVisibility(View.GONE);
        }else {
            holder.btn_watchCertificate.setVisibility(View.VISIBLE);
        }


        holder.tv_title.setText(infoBean.getS_name());

        // parseInt throws NumberFormatException if s_etime is null or not a plain integer, and the
        // exception leaves getView.
        int etime = Integer.parseInt(infoBean.getS_etime());

        String trainTime="";


        // A negative count is shown as 0 days, but etime itself stays negative for the status
        // checks below.
        if (etime<0) {
            trainTime = "距离培训结束：" + 0 + "天";
        }else {
            trainTime = "距离培训结束：" + etime + "天";
        }
        // The text before the number is seven characters long, so the span starts at index 7 and
        // ends at length - 1, the index of the trailing day unit. With etime 15 the text is 10
        // characters and the bounds are 7 and 9, enclosing "15".
        IntentUtils.setColorSpan(mContext, holder.tv_train, 7, trainTime.length() - 1, trainTime, R.color.txt_red);

        String testTime = "";
        if (etime < 0) {
            testTime = "距离考试结束：" + 0 + "天";

        } else {
            testTime = "距离考试结束：" + etime + "天";

        }
        // The exam text reuses etime, so both countdowns always show the same number.
        IntentUtils.setColorSpan(mContext, holder.tv_test, 7, testTime.length() - 1, testTime, R.color.txt_red);

        // Status is chosen in this order. No selected classes means not purchased. Otherwise
        // qualification wins, then an etime of 0 or less marks the entry as unfinished, and
        // anything else counts as in progress. For example, selClassNum 2, isqualified 0 and etime
        // -3 give the unfinished image with the view-course label.
        if (infoBean.getI_selClassNum() > 0) {
            if (infoBean.getI_isqualified() == 1) {
                holder.img_pic.setBackgroundResource(R.mipmap.img_yiwancheng);
                holder.btn_watchClass.setText("查看课程");

            } else if (etime <= 0) {
                holder.img_pic.setBackgroundResource(R.mipmap.img_weiwancheng);
                holder.btn_watchClass.setText("查看课程");

            } else {
                holder.img_pic.setBackgroundResource(R.mipmap.img_zaixue);
                holder.btn_watchClass.setText("开始学习");

            }
        } else {
            holder.img_pic.setBackgroundResource(R.mipmap.img_weigoumai);
            holder.btn_watchClass.setText("开始选课");

        }
        // Only these two buttons get the bean as tag and a click handler; btn_watchClass only gets
        // its label here.
        holder.btn_watchCertificate.setTag(infoBean);
        holder.btn_testCenter.setTag(infoBean);

        return view;
    }

    class StudyCenterViewHolder {

        @ViewInject(R.id.img_pic)
        private ImageView img_pic;
        @ViewInject(R.id.tv_title)
        private TextView tv_title;
        @ViewInject(R.id.tv_end_train)
        private TextView tv_train;
        @ViewInject(R.id.tv_end_test)
        private TextView tv_test;
        @ViewInject(R.id.btn_testCenter)
        private TextView btn_testCenter;
        @ViewInject(R.id.btn_watchCertificate)
        private TextView btn_watchCertificate;
        @ViewInject(R.id.btn_watchClass)
        private TextView btn_watchClass;

        @Event(value = {R.id.btn_testCenter,
                R.id.btn_watchCertificate},
                type = View.OnClickListener.class)

        private void onClick(View view) {

            Intent intent = new Intent();
            StudyCenterInfo.DataBean infoBean = (StudyCenterInfo.DataBean) view.getTag();

            switch (view.getId()) {
                case R.id.btn_testCenter:
                    if (infoBean.getI_selClassNum() == 0) { //如果未买此课程

                        ToastUtils.showToast(mContext, "你未购买此课程");

                    } else {

                        // Both branches below open the same exam screen. Only examSettings 1 adds
                        // the requirement that learning progress be nonzero.
                        if (infoBean.getI_examSettings() == 1) {

                            if (infoBean.getF_Learning_Progress() == 0) { //判断有没有学习完成

                                ToastUtils.showToast(mContext, "未学完课程不允许考试哦");

                            } else {

                                intent.setClass(mContext, ClassofExamActivity.class);
                                // The id goes in as a String extra under "id", so the receiving
                                // screen has to read it as a String.
                                intent.putExtra("id", infoBean.getI_id() + "");
                                ActivityNavigator.getInstance().startActivity(activity, intent, true);
                            }
                        } else {

                            intent.setClass(mContext, ClassofExamActivity.class);
                            intent.putExtra("id", infoBean.getI_id() + "");
                            ActivityNavigator.getInstance().startActivity(activity, intent, true);
                        }
                    }

                    break;
                case R.id.btn_watchCertificate:
                    if (infoBean.getI_selClassNum() == 0) { //如果未买此课程

                        ToastUtils.showToast(mContext, "你未购买此课程");

                    } else {

                        // Checks run in order and the first match wins. For example, examSettings
                        // 1, isPrintCert 1, progress 0 and isqualified 1 still open the
                        // certificate, because the qualified check comes before the progress
                        // toast. The first test needs progress equal to exactly 1.
                        if (infoBean.getI_examSettings() == 3 && infoBean.getI_isPrintCert() == 1 && infoBean.getF_Learning_Progress() == 1) {

                            intent.setClass(mContext, CertificateActivity.class);
                            intent.putExtra("id", infoBean.getI_id() + "");
                            ActivityNavigator.getInstance().startActivity(activity, intent, true);
                        } else if (infoBean.getI_isqualified() == 1) {  //考试合格

                            intent.setClass(mContext, CertificateActivity.class);
                            intent.putExtra("id", infoBean.getI_id() + "");
                            ActivityNavigator.getInstance().startActivity(activity, intent, true);
                        } else if (infoBean.getI_examSettings() == 1 && infoBean.getI_isPrintCert() == 1 && infoBean.getF_Learning_Progress() == 0) {  //没学完课程不允许打印

                            ToastUtils.showToast(mContext, "必须学习完全部课程才可以打印证书");

                        } else if (Integer.parseInt(infoBean.getS_etime()) > 0) {

                            // Reached only when none of the certificate rules matched. s_etime is
                            // parsed again here and can throw the same way as in getView, and a
                            // count of 0 or less falls through to the not-passed toast.
                            ToastUtils.showToast(mContext, "你还在学习此课程，请考试通过后查看证书");


                        } else {

                            ToastUtils.showToast(mContext, "你未通过此课程");
                        }
                    }
                    break;

                default:
                    break;
            }


        }
    }
}
