package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import tws.retrofit.bean.responsebody.BaseResponse;

/**
 * Observer of the server's BaseResponse envelope. A reply whose error_code is "000000" goes to
 * onSuccess with its result; any other reply, and any exception, goes to onResponseError, then
 * onFailure, then onError with the error code and message ("-1" and the mapped exception message
 * when there is no reply).
 */
public interface ResponseCallback<T> extends Observer<BaseResponse<T>> {
    String SUCCESS_CODE = "000000";

    @Override
    default void onSubscribe(Disposable d) {
        onRequestStart();
    }

    default void onRequestStart() {
    }

    @Override
    default void onNext(BaseResponse<T> response) {
        if (response != null && SUCCESS_CODE.equals(response.getError_code())) {
            onSuccess(response.getData());
        } else {
            onResponseError(null, response);
        }
    }

    @Override
    default void onError(Throwable e) {
        onResponseError(e, null);
    }

    @Override
    default void onComplete() {
    }

    default void onResponseError(Throwable e, BaseResponse<T> response) {
        String code = response != null && response.getError_code() != null ? response.getError_code() : "-1";
        String msg = response != null ? response.getDesc() : e != null ? ErrorMessageMapper.getErrorMessage(e) : "";
        onFailure(e, code, msg == null ? "" : msg);
    }

    default void onFailure(Throwable e, String errorCode, String errorMsg) {
        onError(e, errorCode, errorMsg);
    }

    default void onError(Throwable e, String errorCode, String errorMsg) {
    }

    default void onSuccess(T data) {
        onResult(data);
    }

    default void onResult(T data) {
    }
}
