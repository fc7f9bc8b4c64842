/*
 * Sends a list of ready-made contact JSONObjects as the "connect_people" array of the request's
 * param object.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIContactsListRequestBody extends BaseRequestBody {
	private List<JSONObject> connect_people;

	/**
	 * Keeps the caller's list; its entries are read only when getParamObject runs.
	 */
	@java.lang.SuppressWarnings("all")
	public AIContactsListRequestBody(final List<JSONObject> connect_people) {
		this.connect_people = connect_people;
	}

	@Override
	public JSONObject getParamObject() {
		JSONObject object = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			// The list must be non-null: a null list throws NullPointerException here, outside the
			// JSONException handler. Entries are added as the same objects, in order.
			for (int i = 0; i < connect_people.size(); i++) {
				array.put(connect_people.get(i));
			}
			// The array is never null, so the key is written; an empty list gives
			// "connect_people":[].
			object.putOpt("connect_people", array);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	@java.lang.SuppressWarnings("all")
	public static AIContactsListRequestBodyBuilder builder() {
		return new AIContactsListRequestBodyBuilder();
	}

	@java.lang.SuppressWarnings("all")
	public static class AIContactsListRequestBodyBuilder {
		@java.lang.SuppressWarnings("all")
		private List<JSONObject> connect_people;

		@java.lang.SuppressWarnings("all")
		AIContactsListRequestBodyBuilder() {
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public AIContactsListRequestBodyBuilder connect_people(final List<JSONObject> connect_people) {
			this.connect_people = connect_people;
			return this;
		}

		@java.lang.SuppressWarnings("all")
		public AIContactsListRequestBody build() {
			// If connect_people() was never called, this passes a null list, which getParamObject
			// cannot handle.
			return new AIContactsListRequestBody(this.connect_people);
		}

		@java.lang.Override
		@java.lang.SuppressWarnings("all")
		public java.lang.String toString() {
			return "AIContactsListRequestBody.AIContactsListRequestBodyBuilder(connect_people=" + this.connect_people + ")";
		}
	}
}
