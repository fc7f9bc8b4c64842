/*
 * Param object for moving a record to a category. category_id and record_id are sent only when
 * non-empty, and update_time is written unconditionally as a number. Requests come from the
 * constructor or the builder.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryChangeRequest extends BaseRequestBody {
	private String category_id;
	private String record_id;
	private long update_time;

	@Override
	public JSONObject getParamObject() {
		JSONObject object = new JSONObject();
		try {
			// TextUtils.isEmpty skips both null and "", so a request with only update_time set
			// gives {"update_time":...}.
			if (!TextUtils.isEmpty(category_id)) {
				object.put("category_id", category_id);
			}
			if (!TextUtils.isEmpty(record_id)) {
				object.put("record_id", record_id);
			}
			// Written as a JSON number; a builder that never sets it sends 0.
			object.put("update_time", update_time);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}

	/**
	 * update_time is a primitive long, so it cannot be null and has no missing case.
	 */
	@java.lang.SuppressWarnings("all")
	public CategoryChangeRequest(final String category_id, final String record_id, final long update_time) {
		this.category_id = category_id;
		this.record_id = record_id;
		this.update_time = update_time;
	}

	@java.lang.SuppressWarnings("all")
	public static CategoryChangeRequestBuilder builder() {
		return new CategoryChangeRequestBuilder();
	}

	@java.lang.SuppressWarnings("all")
	public String getCategory_id() {
		return category_id;
	}

	@java.lang.SuppressWarnings("all")
	public String getRecord_id() {
		return record_id;
	}

	@java.lang.SuppressWarnings("all")
	public long getUpdate_time() {
		return update_time;
	}

	/**
	 * Unset strings stay null and are then skipped by getParamObject; update_time defaults to 0.
	 */
	@java.lang.SuppressWarnings("all")
	public static class CategoryChangeRequestBuilder {
		@java.lang.SuppressWarnings("all")
		private String category_id;
		@java.lang.SuppressWarnings("all")
		private String record_id;
		@java.lang.SuppressWarnings("all")
		private long update_time;

		@java.lang.SuppressWarnings("all")
		CategoryChangeRequestBuilder() {
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CategoryChangeRequestBuilder category_id(final String category_id) {
			this.category_id = category_id;
			return this;
		}

		@java.lang.SuppressWarnings("all")
		public CategoryChangeRequest build() {
			// Each call makes a new request from the builder's current values, so one builder can
			// produce several.
			return new CategoryChangeRequest(this.category_id, this.record_id, this.update_time);
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CategoryChangeRequestBuilder record_id(final String record_id) {
			this.record_id = record_id;
			return this;
		}

		@java.lang.Override
		@java.lang.SuppressWarnings("all")
		public java.lang.String toString() {
			// Shows only the pending builder values; the request's own toString gives the full
			// request JSON from BaseRequestBody.
			return "CategoryChangeRequest.CategoryChangeRequestBuilder(category_id=" + this.category_id + ", record_id=" + this.record_id + ", update_time=" + this.update_time + ")";
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CategoryChangeRequestBuilder update_time(final long update_time) {
			this.update_time = update_time;
			return this;
		}
	}
}
