/*
 * Builds the side drawer's user header from the login data cached in preferences, and lets the
 * user replace their avatar. onCreateView binds the views and calls loadUserInfo, which works out
 * the avatar URL and posts message 0 so that handler loads it as a circular image. The image
 * picker result reaches onActivityResult, then ImagePicker, then onBitmapPicked, which posts
 * message 1. Message 1 uploads the bitmap as Base64 JSON tagged "post_header". onRequestSuccess
 * stores the returned picture name under "headpic", where loadUserInfo will pick it up next time.
 * The other drawer rows each open one activity.
 */
package com.example.administrator.yiluxue.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.utils.ImagePicker;
import com.example.administrator.yiluxue.utils.IntentUtils;
import com.example.administrator.yiluxue.utils.ToastUtils;
import com.example.administrator.yiluxue.utils.BitmapUtils;
import com.example.administrator.yiluxue.utils.JsonUtils;
import com.example.administrator.yiluxue.utils.LogUtils;
import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.ui.BaseActivity2;
import com.example.administrator.yiluxue.ui.DownloadManagerActivity1;
import com.example.administrator.yiluxue.ui.MyAccountActivity;
import com.example.administrator.yiluxue.ui.MyClassActivity;
import com.example.administrator.yiluxue.ui.MyCollectActivity;
import com.example.administrator.yiluxue.ui.OrderActivity;
import com.example.administrator.yiluxue.ui.SettingActivity;
import com.example.administrator.yiluxue.ui.ShoppingCarActivity;
import com.example.administrator.yiluxue.ui.entity.LoginInfo;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.fragment_drawer_home)
public class DrawerFragment extends BaseFragment implements ImagePicker.PickCallback {

    @ViewInject(value = R.id.user_unity)
    private TextView mTv_unit;

    @ViewInject(value = R.id.user_name)
    private TextView mTv_userName;

    @ViewInject(value = R.id.img_avatar)
    private ImageView mAvatar;

    /**
     * Set by onCreateView and used as the anchor for the avatar popup.
     */
    private View rootView;
    private BaseActivity2 activity;
    /**
     * Latest bitmap from the picker; message 1 falls back to a bundled resource when it is still
     * null.
     */
    private Bitmap avatarBitmap;
    private String avatarUrl;
    private String servicePhone = "4000000000";
    private Context context;

    /**
     * Created with no Looper, so it binds to the thread that constructs the fragment. Both avatar
     * paths (0 loads, 1 uploads) are queued here rather than run inline, so they always run after
     * the code that posted them has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Decodes at 150x150 and center-crops, so any source aspect ratio fills the
                    // square before it is made circular.
                    Glide.with(context).load(avatarUrl).asBitmap().override(150,150)
                            .placeholder(R.drawable.avatar_bg)
                            .error(R.drawable.avatar_bg)
                            .centerCrop().into(new BitmapImageViewTarget(mAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Replaces the plain bitmap with a circular drawable; without this
                            // override the target would show a square image.
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                            roundedBitmapDrawable.setCircular(true);
                            mAvatar.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
                    break;
                case 1:
                    if (avatarBitmap == null) {
                        avatarBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.background);
                    }
                    // The bytes for the upload come from the full picked bitmap, while only the
                    // compressed 80x80 copy below is shown locally.
                    byte[] bitmapBytes = BitmapUtils.toBytes(avatarBitmap);
                    Bitmap bitmap = BitmapUtils.compress(avatarBitmap);
                    mAvatar.setImageBitmap(BitmapUtils.resize(bitmap, 80.0, 80.0));
                    String result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
                    result = result.replace(" ", "");
                    // JSON body with the user id from preferences and the Base64 image as
                    // "facestream".
                    RequestParams params = new RequestParams("http://api.learning.example/api/Upload/UploadHeadPic");
                    Map<String, String> pars = new HashMap<>();
                    pars.put("uid", preferences.getString("uid", ""));
                    pars.put("facestream", result);
                    String json = JsonUtils.toJson(pars);
                    params.setAsJsonContent(true);
                    params.setBodyContent(json);
                    LogUtils.debug("上传头像 params : " + params + " , json : " + json);
                    // The "post_header" tag is what onRequestSuccess checks to recognise this
                    // response.
                    new HttpHelper(context).uploadHeadPic(DrawerFragment.this, "post_header", params);
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection fills the @ViewInject fields; they are null before this call, so loadUserInfo
        // must come after it.
        rootView = x.view().inject(this, inflater, container);
        ImmersionBar.with(this).titleBar(rootView.findViewById(R.id.placholder_view_draw)).transparentStatusBar().init();
        context = getContext();
        // context and activity are read later by the handler messages, so they are assigned before
        // loadUserInfo queues message 0.
        activity = (BaseActivity2) getActivity();
        loadUserInfo();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void loadUserInfo() {
        // Parses the login JSON cached under "loginStr"; the unit, name and default avatar all
        // come from this bean.
        LoginInfo.DataBean userBean = JsonUtils.fromJson(preferences.getString("loginStr", ""), LoginInfo.DataBean.class);
        String head = preferences.getString("headpic", "");
        // A "headpic" value saved by a successful upload takes priority over the avatar in the
        // login data.
        if (head.equals("") || head == null) {
            avatarUrl = userBean.getS_headpic();
        } else {
            avatarUrl = head;
        }
        LogUtils.debug("抽屉 头像 ： " + avatarUrl);
        // Only a file name is stored, so it is joined to the fixed user-head path. For example, a
        // stored "a.jpg" becomes that path followed by "a.jpg".
        avatarUrl = "http://api.learning.example/UploadPath/userHead/" + avatarUrl;
        handler.sendEmptyMessage(0);

        // A null or empty unit name shows placeholder text instead; the real-name check below does
        // the same.
        if (userBean.getS_unitsName() == null || userBean.getS_unitsName().equals("")) {
            mTv_unit.setText("学习平台内部");
        } else {
            mTv_unit.setText(userBean.getS_unitsName().toString());
        }
        if (userBean.getS_realname() == null || userBean.getS_realname().equals("")) {
            mTv_userName.setText("学习平台");
        } else {
            mTv_userName.setText(userBean.getS_realname());
        }
    }

    @Event(value = {R.id.account_layout, R.id.order_layout, R.id.myfavorte_layout,
            R.id.img_avatar, R.id.shopping_layout, R.id.myclass_layout, R.id.download_layout, R.id.settng_layout})
    private void onClick(View view) {
        Intent intent = new Intent();
        // The avatar opens a popup that passes this fragment as the picker callback; every other
        // id maps to one activity below.
        if (view.getId() == R.id.img_avatar) {
            ToastUtils.showAvatarPopup(rootView, getActivity(), this, this, null);
        } else {
            switch (view.getId()) {
                case R.id.account_layout:
                    intent.setClass(context, MyAccountActivity.class);
                    break;
                case R.id.shopping_layout:
                    intent.setClass(context, ShoppingCarActivity.class);
                    break;
                case R.id.myclass_layout:
                    intent.setClass(context, MyClassActivity.class);
                    break;
                case R.id.order_layout:
                    intent.setClass(context, OrderActivity.class);
                    break;
                case R.id.myfavorte_layout:
                    intent.setClass(context, MyCollectActivity.class);
                    break;
                case R.id.settng_layout:
                    intent.setClass(context, SettingActivity.class);
                    break;
                case R.id.download_layout:
                    intent.setClass(context, DownloadManagerActivity1.class);
            }
            // The activity starts only when the intent resolves, so an unmatched id, which leaves
            // the intent without a class, opens nothing.
            if (IntentUtils.isIntentAvailable(getActivity(), intent)) {
                activityNavigator.startActivity(getActivity(), intent, true);
            }
        }
    }

    @Override
    public void onBitmapPicked(Bitmap bitmap) {
        // Stores the bitmap for message 1 and posts it, so the upload runs on the handler's
        // thread.
        avatarBitmap = bitmap;
        handler.sendEmptyMessage(1);
    }

    /**
     * Only the bitmap callback triggers an upload; picked files are not handled here.
     */
    @Override
    public void onFilePicked(File imageFile) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to ImagePicker with this fragment as callback, which is how
        // onBitmapPicked gets reached.
        ImagePicker.getInstance().handleResult(getActivity(), this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestSuccess(String url, Object result) {
        if (url.equals("post_header")) {
            String msg = (String) result;
            LogUtils.debug("修改成功数据 ：" + msg);
            // The server returns the new picture name; saving it makes the next loadUserInfo build
            // the URL from it.
            preferences.putString("headpic", msg);
            ToastUtils.showToast(getContext(), "修改成功");
            // Closes the avatar popup opened from onClick if it is still on screen.
            if (ToastUtils.getPopup().isShowing()) {
                ToastUtils.getPopup().dismiss();
            }
        }
    }
}
