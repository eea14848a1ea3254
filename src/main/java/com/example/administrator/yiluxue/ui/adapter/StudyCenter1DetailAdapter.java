/*
 * Binds a list of class entries to checkbox rows and reports selection changes through a
 * CheckCallback. The constructor copies the given entries into the adapter's own list. getView
 * fills a recycled or newly inflated row whose views xUtils injects into a holder. The holder's
 * checkbox listener writes the tapped state back into that row's bean. Rows with ctype 2 show no
 * checkbox, while ctype 3 and ctype 1 rows call updateElectiveHours or updateProfessionalHours
 * both while binding and on each user tap.
 */
package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.callback.CheckCallback;
import com.example.administrator.yiluxue.ui.entity.CheckClassListInfo;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class StudyCenter1DetailAdapter extends BaseAdapter {

    /**
     * Holds the same bean objects as the caller's list but is a separate list. Later adds or
     * removes on the caller's list don't reach the rows, while setCheck on a bean is seen by both
     * sides.
     */
    private ArrayList<CheckClassListInfo.DataBean> mList = new ArrayList<CheckClassListInfo.DataBean>();
    private LayoutInflater mInflater;
    private Context mContext;
    private CheckCallback callBack;


    int type = 0;

    public StudyCenter1DetailAdapter(Context context, ArrayList<CheckClassListInfo.DataBean> mList,CheckCallback callBack) {
        this.mContext = context;
        this.mList.addAll(mList);
        this.callBack = callBack;
        mInflater = LayoutInflater.from(context);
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

    //用来判断Item是哪种类型
    @Override
    public int getItemViewType(int position) {
        // BaseAdapter's default gives every row type 0, so all rows share one recycled layout.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CheckClassListInfo.DataBean infoBean = mList.get(position);

        // type is one field shared by all rows and is overwritten on each getView call, so the
        // checkbox listener reads the tapped row's own ctype instead.
        type = infoBean.getI_ctype();


        StudyCenter1DetailViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_studycener_notbuy1, null);
            holder = new StudyCenter1DetailViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (StudyCenter1DetailViewHolder) view.getTag();
        }


        // Checkbox visibility is set in both branches because a recycled row may arrive with the
        // other state left over from the row it showed before.
        if (type == 2) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (type == 3){
                // Runs on every bind of a ctype 3 or ctype 1 row, including redraws while
                // scrolling, not only on taps.
                callBack.updateElectiveHours();
            } else if (type == 1){
                callBack.updateProfessionalHours();
            }
            holder.checkBox.setClickable(true);

            if (infoBean.isCheck()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

        }
        holder.study_progress.setVisibility(View.GONE);
        holder.tv_className.setText(infoBean.getS_courseName());
        holder.tv_classTime.setText("课时：" + infoBean.getI_classesNum());

        // onCheckedChange reads this tag to find which bean a tap belongs to. It is set after
        // setChecked, so during that call the tag still points at the row the view showed before.
        holder.checkBox.setTag(infoBean);


        return view;
    }


    class StudyCenter1DetailViewHolder {

        @ViewInject(R.id.checkbox)
        private CheckBox checkBox;
        @ViewInject(R.id.tv_className)
        private TextView tv_className;
        @ViewInject(R.id.tv_classTime)
        private TextView tv_classTime;
        @ViewInject(R.id.study_progress)
        private TextView study_progress;



        @Event(value = {R.id.checkbox},
                type = CompoundButton.OnCheckedChangeListener.class)
        private void onCheckedChange(CompoundButton button, boolean isChecked) {
            // setChecked in getView also fires this listener. isPressed filters out those calls;
            // without it, the earlier row's bean still held in the tag would take on this row's
            // checked state.
            if (button.isPressed()) { //如果是通过手指点击改变的

                CheckClassListInfo.DataBean infoBean = (CheckClassListInfo.DataBean) button.getTag();
                infoBean.setCheck(isChecked);
                if (infoBean.getI_ctype() == 3){
                    callBack.updateElectiveHours();
                } else if (infoBean.getI_ctype() == 1){
                    callBack.updateProfessionalHours();

                }
            }
        }
    }
}
