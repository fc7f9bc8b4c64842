/*
 * Request whose param object carries only record_id, built with the constructor or the builder.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class AIStatusRequest extends BaseRequestBody {

	private String record_id;

	@Override
	public JSONObject getParamObject() {
		JSONObject object = new JSONObject();
		try {
			// A null record_id is removed by put, giving an empty param object {}.
			object.put("record_id", record_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}

	@java.lang.SuppressWarnings("all")
	public AIStatusRequest(final String record_id) {
		this.record_id = record_id;
	}

	@java.lang.SuppressWarnings("all")
	public static AIStatusRequestBuilder builder() {
		return new AIStatusRequestBuilder();
	}

	@java.lang.SuppressWarnings("all")
	public String getRecord_id() {
		return record_id;
	}

	@java.lang.SuppressWarnings("all")
	public static class AIStatusRequestBuilder {
		@java.lang.SuppressWarnings("all")
		private String record_id;

		@java.lang.SuppressWarnings("all")
		AIStatusRequestBuilder() {
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public AIStatusRequestBuilder record_id(final String record_id) {
			this.record_id = record_id;
			return this;
		}

		@java.lang.SuppressWarnings("all")
		public AIStatusRequest build() {
			// If record_id() was never called, the new request has a null id and sends {} as its
			// param.
			return new AIStatusRequest(this.record_id);
		}

		@java.lang.Override
		@java.lang.SuppressWarnings("all")
		public java.lang.String toString() {
			// Lists only the builder's pending value, not the request JSON that
			// BaseRequestBody.toString gives.
			return "AIStatusRequest.AIStatusRequestBuilder(record_id=" + this.record_id + ")";
		}
	}
}
