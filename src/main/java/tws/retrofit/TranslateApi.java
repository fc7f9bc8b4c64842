/*
 * Retrofit interface that posts a JSON text-translation request with t and aid query parameters
 * and returns an Observable of the wrapped TranslateResponse.
 */
package tws.retrofit;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import tws.retrofit.bean.responsebody.BaseResponse;
import tws.retrofit.bean.responsebody.TranslateResponse;

public interface TranslateApi {
    /**
     * 文本翻译
     */
    @POST("/trans/translates?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<TranslateResponse>> translate(@Body RequestBody body,@Query("t") String t,@Query("aid") String aid);
}
