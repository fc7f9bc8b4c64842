package feedback;

import android.content.Context;

import java.util.List;

import app.net.ResponseCallback2;
import tws.iflytek.headset.detail.ai.SummaryToDoEvaluateResponse;
import tws.retrofit.RequestUtils;
import tws.iflytek.headset.detail.ai.SummaryToDoResponse;

/**
 * The ratings of a record's AI summary (type 1) and to-do list (type 0): loads what was given and
 * sends a new rating (result 1 good, -1 bad, 0 bad with reasons and a remark).
 */
public class BadReasonRepository {

    private static final BadReasonRepository INSTANCE = new BadReasonRepository();

    public static BadReasonRepository getInstance() {
        return INSTANCE;
    }

    public void loadEvaluate(Context context, String cloudRecordId, ResponseCallback2<SummaryToDoEvaluateResponse> callback) {
        RequestUtils.getSummaryToDoEvaluate(context, cloudRecordId, callback);
    }

    public void submitFeedback(Context context, String cloudRecordId, int type, int result, List<Integer> reasons,
                               String remark, ResponseCallback2<SummaryToDoResponse> callback) {
        RequestUtils.submitSummaryFeedback(context, cloudRecordId, type, result, reasons, remark, callback);
    }
}
