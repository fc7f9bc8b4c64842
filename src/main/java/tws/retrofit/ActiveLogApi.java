/*
 * Retrofit interface that posts a JSON log body with t and aid query parameters and returns an
 * RxJava Observable of the wrapped response.
 */
package tws.retrofit;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import tws.retrofit.bean.responsebody.BaseResponse;
import tws.retrofit.bean.responsebody.NormalResponse;

public interface ActiveLogApi {
    /**
     * 上传日志
     */
    @POST("/active/headset/log?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> postActiveLog(@Body RequestBody body,@Query("t") String t,@Query("aid") String aid);
}
