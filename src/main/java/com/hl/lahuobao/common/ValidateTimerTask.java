/*
 * Tells an IValidateListener which identity-verification state the user is in. With isFromServer
 * false, run() switches on a short value read from HttpHelp when the object is built. Otherwise it
 * sends a GET to RequestUrlAddress.CHECK_CERTIFICATION_STATE, and the response callback parses the
 * reply and stores the user through HttpHelp.updateUserState. It then calls the matching listener
 * method, or onValidateFailed or onException. A loading dialog is shown when the request starts
 * and dismissed after success or failure.
 */
package com.hl.lahuobao.common;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hl.lahuobao.controls.MyProgressBar;
import com.hl.lahuobao.entity.User;
import com.hl.lahuobao.enumtype.EValidateState;
import com.hl.lahuobao.enumtype.E_Encoding;
import com.hl.lahuobao.httpkit.HttpHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONObject;

public class ValidateTimerTask {

    /**
     * One check invokes at most one of these; for the server path the invocation happens inside
     * the asynchronous response callback.
     */
    public interface IValidateListener {
        public void onWaitValidate(); // 待审核

        public void onValidated(); // 已审核

        public void onDeny(); // 拒绝审核

        public void unRegister(); // 未认证

        public void onValidateFailed(); // 检测失败

        public void onException(String msg);// 服务器出错
    }

    private Context mContext;
    /**
     * Read once in the constructor; run() in local mode uses this captured value, not whatever is
     * stored at call time.
     */
    short mState;
    /**
     * Optional; every call site checks for null, and the server path still updates the user
     * without a listener.
     */
    private IValidateListener listener;
    private Dialog loading_progressBar;
    private boolean isFromServer = false;

    public ValidateTimerTask(Context ctx, boolean isFromServer, IValidateListener listener) {
        this.mContext = ctx;
        this.isFromServer = isFromServer;
        mState = HttpHelp.getAuthenticationState(mContext);
        this.listener = listener;
        // Created here regardless of source, though only the server path shows it.
        loading_progressBar = MyProgressBar.createLoadingDialog(mContext, "正在检测身份认证状态");
    }

    /**
     * Local mode calls the listener synchronously; a stored value matching none of the four states
     * produces no callback.
     */
    public void run() {
        if (isFromServer) {// 从服务器上取
            getStateFromHttp();
        } else {// 本地
            if (mState == EValidateState.WAIT_VALIDATE.getValue().shortValue()) {
                if (listener != null)
                    listener.onWaitValidate();
            } else if (mState == EValidateState.VALIDATED.getValue().shortValue()) {
                if (listener != null)
                    listener.onValidated();
            } else if (mState == EValidateState.DENY.getValue().shortValue()) {
                if (listener != null)
                    listener.onDeny();
            } else if (mState == EValidateState.NO_VALIDATE.getValue().shortValue()) {
                if (listener != null)
                    listener.unRegister();
            }
        }
    }

    /**
     * Public, so it can be called without going through run(); it returns immediately and results
     * arrive through the callback.
     */
    public void getStateFromHttp() {
        // GBK is used both for the request parameters and for decoding the response text;
        // HttpHelp.addHeards supplies the headers.
        RequestParams params = new RequestParams(E_Encoding.GBK.getString());
        HttpHelp.addHeards(params, mContext);

        HttpUtils http = new HttpUtils();
        http.configResponseTextCharset(E_Encoding.GBK.getString());
        // 60 * 1000 is 60,000 ms.
        http.configTimeout(60 * 1000);
        String url = RequestUrlAddress.CHECK_CERTIFICATION_STATE;
        http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // Closed in onSuccess's finally block or in onFailure, so it does not stay open
                // after a completed request.
                loading_progressBar.show();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Any code other than 200 throws, so onException receives 获取用户认证失败;
                    // JSONExceptions from a bad body or a missing code key take the same route.
                    if (jsonObject.getInt("code") != 200)
                        throw new Exception("获取用户认证失败");
                    // isNull covers both a missing key and a JSON null; each sends
                    // onValidateFailed.
                    if (!jsonObject.isNull("data")) {
                        JSONObject myData = jsonObject.getJSONObject("data");
                        if (!myData.isNull("user")) {
                            User user = JSON.parseObject(myData.getString("user"), User.class);
                            // A null parse result skips every callback and leaves only the dialog
                            // dismissal.
                            if (user != null) {
                                // The user is passed to HttpHelp.updateUserState before the
                                // listener is told, so the callback runs after the update.
                                HttpHelp.updateUserState(user, mContext);
                                // Each state maps to the same callback as in run(); a state
                                // matching none of the four fires nothing.
                                if (user.getValidateState().equals(EValidateState.NO_VALIDATE.getValue())) {
                                    if (listener != null)
                                        listener.unRegister();
                                } else if (user.getValidateState().equals(EValidateState.DENY.getValue())) {
                                    if (listener != null)
                                        listener.onDeny();
                                } else if (user.getValidateState().equals(EValidateState.VALIDATED.getValue())) {
                                    if (listener != null)
                                        listener.onValidated();
                                } else if (user.getValidateState().equals(EValidateState.WAIT_VALIDATE.getValue())) {
                                    if (listener != null)
                                        listener.onWaitValidate();
                                }
                            }
                        } else if (listener != null) // 没有用户：检测失败
                            listener.onValidateFailed();
                    } else if (listener != null) // 没有数据：检测失败
                        listener.onValidateFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null)
                        listener.onException(e.getMessage());
                } finally {
                    // Exceptions from dismiss are printed and swallowed so they do not propagate
                    // out of the callback.
                    if (loading_progressBar != null && loading_progressBar.isShowing()) {
                        try {
                            loading_progressBar.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Request-level failures are logged, reported via onException with the exception's
                // message, and the dialog is closed.
                LogUtils.e(error.getMessage());
                if (listener != null)
                    listener.onException(error.getMessage());
                if (loading_progressBar != null && loading_progressBar.isShowing()) {
                    try {
                        loading_progressBar.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

}
