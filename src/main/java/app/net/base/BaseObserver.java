/*
 * Base RxJava observer for API calls that return BaseBean. It can show a loading dialog on
 * subscribe, takes the first item, and routes it to onSuccess when the bean reports success or to
 * onFailure otherwise. Transport and parsing exceptions become a small numeric code, which
 * ErrorCodeMapper maps to a toast text; that text then reaches onFailure as a synthetic bean with
 * code -1, so subclasses handle server and network failures in one place. The dialog is dismissed
 * on the first of onNext, onError or onComplete.
 */
package app.net.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.device.AppHelper;
import app.net.callback.UserSession;
import app.net.error.ErrorCodeMapper;

import com.google.gson.JsonParseException;
import com.sun.shu.bean.BaseBean;
import com.sun.shu.ui.dialog.LoadingProgress;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * Implements the raw Observer type, so onNext receives Object and casts it to BaseBean<T>
 * unchecked.
 */
public abstract class BaseObserver<T> implements Observer {

    public Context context;
    public Disposable disposable;
    public LoadingProgress progress;
    public boolean showProgress = true;
    public String message;

    public BaseObserver() {

    }

    public BaseObserver(Context context, String msg) {
        this.context = context;
        this.message = msg;
        // An empty or null message turns the loading dialog off.
        this.showProgress = !TextUtils.isEmpty(msg);
    }

    public BaseObserver(Context context) {
        this.context = context;
        this.message = "请求中…";
    }

    public BaseObserver(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
        this.message = "请求中…";
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        // The dialog needs an Activity context, and show() is skipped when that Activity is
        // already finishing.
        if (showProgress && context != null && context instanceof Activity) {
            if (showProgress) {
                progress = new LoadingProgress(context);
                progress.showWithMessage(message);
                if (!((Activity) context).isFinishing()) {
                    progress.show();
                }
            }
        }


    }

    @Override
    public void onNext(Object o) {

        BaseBean<T> baseBean = (BaseBean<T>) o;
        dismissProgress();
        // The subscription is disposed after the first item, so the dialog is dismissed here
        // rather than relying on onComplete.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        if (baseBean.isSuccess()) {
            onSuccess(baseBean);
        } else {
            onFailure(baseBean);
        }
    }

    public void onFailure(BaseBean<T> baseBean) {
        // Code 1701 fails silently, while any other failure toasts the server message.
        if (1701 != baseBean.getCode()) {
            AppHelper.showToast(baseBean.getMessage());
        }

        // Code 1126 turns off video ads in the shared session and keeps the server message in its
        // extra field.
        if (1126 == baseBean.getCode()) {
            UserSession.getInstance().showVideoAd = false;
            UserSession.getInstance().extra = baseBean.getMessage();
        }
    }

    public abstract void onSuccess(BaseBean<T> baseBean);

    @Override
    public void onComplete() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        Log.i("http", "onError : " + throwable.getMessage());
        dismissProgress();
        int code;
        // Example: a ConnectException gets code 3 and an InterruptedIOException gets code 4;
        // ErrorCodeMapper then turns that code into the type switched on in handleErrorCode.
        if (throwable instanceof retrofit2.adapter.rxjava2.HttpException) {
            code = 2;
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            // 连接异常
            code = 3;
        } else if (throwable instanceof InterruptedIOException) {
            // 超时异常
            code = 4;
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
            // 解析异常
            code = 1;
        } else {
            code = 5;
        }
        handleErrorCode(code);
    }

    public final void handleErrorCode(int code) {
        int errorType = ErrorCodeMapper.getErrorType(code);
        String message = "";
        switch (errorType) {
            case 1:
                message = "服务器异常";
                AppHelper.showToast(message);
                break;
            case 2:
                message = "网络连接失败,请检查网络";
                AppHelper.showToast(message);
                break;
            case 3:
                message = "连接超时,请稍后再试";
                AppHelper.showToast(message);
                break;
            case 0:
                message = "解析服务器响应数据失败";
                AppHelper.showToast(message);
                break;
            default:
                message = "未知错误";
                AppHelper.showToast(message);
                break;
        }
        // Subclasses that override onFailure see code -1 and the chosen text for every transport
        // or parse error.
        BaseBean<T> baseBean = new BaseBean<>();
        baseBean.setCode(-1);
        baseBean.setMessage(message);
        onFailure(baseBean);
    }

    public void dismissProgress() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    public Context getContext() {
        return context;
    }
}
