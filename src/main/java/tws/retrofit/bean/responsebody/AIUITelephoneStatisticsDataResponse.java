/*
 * Gson maps the response's failed_log array onto mStatisticsData, a list of statistics records
 * that the getter returns unchanged.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AIUITelephoneStatisticsDataResponse {
    @SerializedName("failed_log")
    public List<AIUITelephoneStatisticsData> mStatisticsData;

    public List<AIUITelephoneStatisticsData> getMStatisticsData() {
        return mStatisticsData;
    }


    @Override
    public String toString() {
        return "";
    }

}
