/*
 * Is the subscriber for a call after HttpManager.handleObservable: onSubscribe shows the progress
 * dialog, and onError or onComplete dismisses it. onNext does not dismiss, so the dialog stays
 * until the call completes. Errors become one message string for onFailure, which by default shows
 * a toast.
 */
package com.ixlelia.jbk.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.widgets.ProgressDialogHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Receives the data of one call. Given an activity, a progress dialog shows while the call runs.
 */
public abstract class HttpSubscriber<T> implements Observer<T> {

    private Context activity;

    public HttpSubscriber() {
    }

    public HttpSubscriber(Context activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Without an activity no dialog is shown, and dismiss also does nothing.
        if (activity != null) {
            ProgressDialogHelper.show(activity);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed before onFailure, so a subclass that opens its own dialog in onFailure is not
        // closed by it.
        dismiss();
        String msg;
        // The timeout is checked before IOException because SocketTimeoutException is itself an
        // IOException and would otherwise take the general network message.
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析失败";
        } else {
            msg = TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage();
        }
        onFailure(msg);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (activity != null) {
            ProgressDialogHelper.dismiss();
        }
    }

    protected abstract void onSuccess(T t);

    protected void onFailure(String msg) {
        ToastUtils.showToast(msg);
    }
}
