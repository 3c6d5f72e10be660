/*
 * Holds one shared ApiService, built lazily with an OkHttp client whose interceptor adds the
 * stored token header to each request. Because the token is read per request rather than at build
 * time, a token saved or removed after the service exists still applies. handleObservable is
 * composed onto each call: it moves the work to an IO thread, delivers on the main thread, ends
 * with the lifecycle and unwraps HttpResult, after which an HttpSubscriber receives the data or
 * the message.
 */
package com.ixlelia.jbk.http;

import android.text.TextUtils;

import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.util.PreferencesUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service on first use and unwraps its HttpResult answers.
 */
public class HttpManager {

    private static ApiService api;

    /**
     * Synchronized so two threads calling at once build only one service; the base URL is read
     * once here and later config changes do not reach the built service.
     */
    public static synchronized ApiService getApi() {
        if (api == null) {
            // Every request carries the stored token, so calls marked "login" are authorised.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    // Read on every request, so logging in or out takes effect without rebuilding
                    // the client.
                    String token = PreferencesUtils.getString("token");
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                }
            }).build();
            api = new Retrofit.Builder()
                    .baseUrl(App.getConfig().getApiBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }

    /**
     * The token header for pages that web views load.
     */
    public static Map<String, String> getHeaders() {
        // A fresh map each call, empty when no token is stored, so callers can add to it without
        // touching shared state.
        Map<String, String> headers = new HashMap<>();
        String token = PreferencesUtils.getString("token");
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        return headers;
    }

    /**
     * Runs the call off the main thread, ends it with the fragment (or activity) and hands on the
     * data of a 200 answer. Null data is replaced by the message, since RxJava refuses null. A 401 logs out.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> handleObservable(final LifecycleProvider<?> fragment) {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(fragment.<HttpResult<T>>bindToLifecycle())
                        .map(new Function<HttpResult<T>, T>() {
                            @SuppressWarnings("unchecked")
                            @Override
                            public T apply(HttpResult<T> result) throws Exception {
                                // A null msg becomes an empty string, so a 200 answer with neither
                                // data nor msg still emits a non-null value.
                                String msg = result.getMsg() == null ? "" : result.getMsg();
                                if (result.getCode() == 200) {
                                    return result.getData() != null ? result.getData() : (T) msg;
                                }
                                if (result.getCode() == 401) {
                                    // Logout happens first, and the answer then still fails, so
                                    // the subscriber's onFailure also sees the message.
                                    App.instance.logout();
                                }
                                // The Exception reaches HttpSubscriber.onError's last branch,
                                // which shows its message, or a default text when the message is
                                // empty.
                                throw new Exception(msg);
                            }
                        });
            }
        };
    }
}
