/*
 * Hands each finished request's Response back to the request. It uses a Handler's thread when one
 * was given and otherwise runs directly on the calling thread. A single shared instance is created
 * once through createInstance and read through getInstance. The Runnable drops results for
 * canceled requests and picks deliverResponse or deliverError by the Response's code.
 */
package com.iflytek.assistsdk.network.http;

import android.os.Handler;

import com.iflytek.assistsdk.utils.Logging;

/**
 * Executor delivery
 */
public class ExecutorDelivery {

    public Handler handler = null;

    public ExecutorDelivery(Handler handler){
        this.handler = handler;
    }

    public static ExecutorDelivery instance = null;

    /**
     * Only the first call creates the instance; later handlers are ignored and the existing
     * instance is returned. getInstance returns null until this has run.
     */
    public static ExecutorDelivery createInstance(Handler handler) {
        if (null == instance) {
            synchronized (ExecutorDelivery.class) {
                if (null == instance) {
                    instance = new ExecutorDelivery(handler);
                }
            }
        }
        return instance;
    }

    public static ExecutorDelivery getInstance(){
        return instance;
    }

    public final String TAG = "ExecutorDelivery";

    @SuppressWarnings("rawtypes")
    public class ResponseDeliveryRunnable implements Runnable {

		public final Request mRequest;
        public final Response mResponse;

        @SuppressWarnings("rawtypes")
		public ResponseDeliveryRunnable(Request request, Response response) {
            mRequest = request;
            mResponse = response;
        }

		@SuppressWarnings("unchecked")
		@Override
        public void run() {
			Logging.d(TAG, "ResponseDeliveryRunnable.run");
			if (mRequest == null || mResponse == null) {
				Logging.d(TAG, "ResponseDeliveryRunnable.run | mRequest or mResponse is null");
				return;
			}

            // If this request has canceled, finish it and don't deliver.
            if (mRequest.isCanceled()) {
                Logging.d(TAG, "ResponseDeliveryRunnable.run | it's canceled, return");
                return;
            }

            // Deliver a normal response or error, depending.
            if (mResponse.isSuccess()) {
                Logging.d(TAG, "ResponseDeliveryRunnable.run | deliver succes");
                mRequest.deliverResponse(mResponse.result);
            } else {
                Logging.d(TAG, "ResponseDeliveryRunnable.run | deliver error");
                mRequest.deliverError(mResponse.errorCode);
            }

        }
    }

    /**
     * With a null handler, as AbsRequest creates it, callbacks run synchronously on the thread
     * that posted, which for BaseRequest is usually the pool thread running post.
     */
    public void postResponse(Request request, Response response) {
        if (null == handler) {
            new ResponseDeliveryRunnable(request, response).run();
        } else {
            handler.post(new ResponseDeliveryRunnable(request, response));
        }
    }
}
