package tws.retrofit.sse;

import tws.retrofit.bean.responsebody.BaseResponse;

/**
 * One event of a server-sent stream: the same envelope as a plain response, its payload read
 * through getResult.
 */
public class BaseSseResponse<T> extends BaseResponse<T> {

    public T getResult() {
        return getData();
    }
}
