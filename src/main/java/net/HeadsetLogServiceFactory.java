/*
 * Builds, once, the Retrofit client for the headset log upload. It uses the long-timeout OkHttp
 * client, Gson bodies and RxJava 2 Observables. The base URL comes from
 * UrlConfig.clientBizServiceUrl().
 */
package net;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.net.HttpServiceFactoryLongTimeout;

import tws.retrofit.UrlConfig;
import tws.retrofit.bean.responsebody.BaseResponse;
import tws.retrofit.bean.responsebody.NormalResponse;

/**
 * The service that takes the earphones' own logs, on the business service's host and client.
 */
public class HeadsetLogServiceFactory {

    public interface HeadsetLogApi {
        /**
         * The path is relative to the base URL and carries v=1.0 itself; Retrofit appends the t
         * and aid query values after it.
         */
        @POST("uploadHeadsetLogs?&v=1.0")
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        Observable<BaseResponse<NormalResponse>> uploadHeadsetLogs(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);
    }

    private static HeadsetLogApi instance;

    /**
     * Built on the first call under the class lock; the base URL is read only then, so the cached
     * proxy keeps the host it was built with.
     */
    public static synchronized HeadsetLogApi getInstance() {
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .client(new HttpServiceFactoryLongTimeout().createClient(null))
                    .baseUrl(UrlConfig.clientBizServiceUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HeadsetLogApi.class);
        }
        return instance;
    }
}
