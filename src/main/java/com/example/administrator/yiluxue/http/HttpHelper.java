/*
 * Each public method pairs one endpoint's parameters with the entity class its reply should
 * become, then passes both to request, which hands the call to xUtils. The entity classes carry
 * @HttpResponse with JsonResponsParser, so a reply becomes that class only when its StatusCode is
 * 200. Any other StatusCode, and any network failure, ends in onError. On both paths the listener
 * gets the caller's tag back unchanged, so one activity can route several requests through one
 * pair of callbacks. Every request is POST except the news list, whose method the caller chooses.
 */
package com.example.administrator.yiluxue.http;

import android.content.Context;

import com.example.administrator.yiluxue.ui.entity.CheckClassListInfo;
import com.example.administrator.yiluxue.ui.entity.ClassResourceListInfo;
import com.example.administrator.yiluxue.ui.entity.CreateOrderInfo;
import com.example.administrator.yiluxue.ui.entity.ExamResultInfo;
import com.example.administrator.yiluxue.ui.entity.NewsListInfo;
import com.example.administrator.yiluxue.ui.entity.OrderListInfo;
import com.example.administrator.yiluxue.ui.entity.ProfessionalTypeInfo;
import com.example.administrator.yiluxue.ui.entity.StudyCenterDetailInfo;
import com.example.administrator.yiluxue.ui.entity.StudyCenterInfo;
import com.example.administrator.yiluxue.ui.entity.TestListInfo;
import com.example.administrator.yiluxue.utils.LogUtils;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求, 结果由 JsonResponsParser 解析成实体后回调给页面
 */
public class HttpHelper {

    /**
     * Used by every request method here except getNewsList.
     */
    public static final HttpMethod REQUEST_TYPE = HttpMethod.POST;

    private Context context;

    public HttpHelper(Context context) {
        this.context = context;
    }

    /**
     * 页面接收请求结果, tag 区分是哪个请求
     */
    public interface OnRequestListener {

        /**
         * obj is the parsed entity of the class the request method named, so the receiver picks
         * the cast by tag.
         */
        void onRequestSuccess(String tag, Object obj);

        /**
         * obj 为服务器返回的 Info 或网络错误信息
         */
        void onRequestFailed(String tag, Object obj);
    }

    public void getCheckClassList(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, CheckClassListInfo.class);
    }

    public void createOrder(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, CreateOrderInfo.class);
    }

    /**
     * Parses to the same CreateOrderInfo as createOrder, so callers read both results the same
     * way.
     */
    public void balancePayOrder(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, CreateOrderInfo.class);
    }

    public void getLearningCourseList(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, StudyCenterDetailInfo.class);
    }

    /**
     * 返回保存后的头像文件名
     */
    public void uploadHeadPic(OnRequestListener listener, String tag, RequestParams params) {
        // The reply is loaded as a plain String rather than as an entity class.
        request(REQUEST_TYPE, listener, tag, params, String.class);
    }

    /**
     * The only request whose HTTP method comes from the caller instead of REQUEST_TYPE.
     */
    public void getNewsList(HttpMethod method, OnRequestListener listener, String tag, RequestParams params) {
        request(method, listener, tag, params, NewsListInfo.class);
    }

    public void getOrderList(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, OrderListInfo.class);
    }

    public void requestCourseList(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, ClassResourceListInfo.class);
    }

    public void requestProfessionalTypes(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, ProfessionalTypeInfo.class);
    }

    public void getStudyCenterList(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, StudyCenterInfo.class);
    }

    public void getExamPaper(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, TestListInfo.class);
    }

    public void submitExam(OnRequestListener listener, String tag, RequestParams params) {
        request(REQUEST_TYPE, listener, tag, params, ExamResultInfo.class);
    }

    /**
     * Every public request method ends here. resultType tells xUtils which class to produce, and
     * the tag is captured so the callback can hand it back to the listener untouched.
     */
    private <T> void request(HttpMethod method, final OnRequestListener listener, final String tag,
                             RequestParams params, final Class<T> resultType) {
        x.http().request(method, params, new Callback.TypedCallback<T>() {
            @Override
            public Type getLoadType() {
                // Returning the entity class makes xUtils build that type, and that is what brings
                // in the class's @HttpResponse parser.
                return resultType;
            }

            @Override
            public void onSuccess(T result) {
                listener.onRequestSuccess(tag, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Replies whose StatusCode is not 200 also arrive here, as the
                // IllegalStateException JsonResponsParser throws, so the message is the server's
                // Info text.
                LogUtils.e(tag + " 请求失败 : " + ex);
                // Only the message string reaches the listener, not the Throwable; BaseActivity2
                // shows it as a toast.
                listener.onRequestFailed(tag, ex.getMessage());
            }

            // A cancelled request calls neither listener method, so the page never hears back.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
