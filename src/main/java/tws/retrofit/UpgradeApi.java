/*
 * Retrofit interface with two JSON upgrade checks, one for the app and one for firmware. Each
 * takes a request body plus t and aid query parameters and returns an Observable of a BaseResponse
 * wrapping its own response type.
 */
package tws.retrofit;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import tws.retrofit.bean.responsebody.BaseResponse;
import tws.retrofit.bean.responsebody.UpgradeAppResponse;
import tws.retrofit.bean.responsebody.UpgradeFirmwareResponse;

public interface UpgradeApi {
    /**
     * 检测app升级
     */
    @POST("/upgrade/client/app/upgrade?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UpgradeAppResponse>> checkAppUpgrade(@Body RequestBody body,@Query("t") String t,@Query("aid") String aid);

    /**
     * 检测固件升级
     */
    @POST("/upgrade/client/hardware/upgrade?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UpgradeFirmwareResponse>> checkFirmwareUpgrade(@Body RequestBody body,@Query("t") String t,@Query("aid") String aid);
}
