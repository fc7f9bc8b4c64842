/*
 * Retrofit interface with two JSON batch uploads, one for general events and one for task
 * completions. Each sends a signature in the wlzn-sign header plus t and aid query parameters.
 * Both return the raw ResponseBody, so callers parse it themselves. RetrofitClient builds the
 * implementation against taskMonitorUrl.
 */
package tws.retrofit;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BatchEventApi {
    /**
     * 发送通用事件
     *
     * @param body JSON 格式请求体
     * @return Retrofit 返回对象
     */

    @POST("/collector/v2/events/batch")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ResponseBody> uploadEvents(@Body RequestBody body,@Header("wlzn-sign") String signature,@Query("t") String t,@Query("aid") String aid);

    /**
     * 发送任务完成事件
     *
     * @param body JSON 格式请求体
     * @return Retrofit 返回对象
     */
    @POST("/collector/v1/task-completion/batch")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ResponseBody> uploadTaskCompletion(@Body RequestBody body, @Header("wlzn-sign") String signature,@Query("t") String t,@Query("aid") String aid);
}
