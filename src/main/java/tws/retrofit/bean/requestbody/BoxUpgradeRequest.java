package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class BoxUpgradeRequest extends BaseRequestBody {

	private String headset_type;
	private String headset_version;
	private String box_version;

	@Override
	public JSONObject getParamObject() {
		JSONObject object = new JSONObject();
		try {
			object.put("headset_type", headset_type);
			object.put("headset_version", headset_version);
			object.put("box_version", box_version);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}

	@java.lang.SuppressWarnings("all")
	@lombok.Generated
	public BoxUpgradeRequest(final String headset_type, final String headset_version, final String box_version) {
		this.headset_type = headset_type;
		this.headset_version = headset_version;
		this.box_version = box_version;
	}

	@java.lang.SuppressWarnings("all")
	@lombok.Generated
	public static BoxUpgradeRequestBuilder builder() {
		return new BoxUpgradeRequestBuilder();
	}

	@java.lang.SuppressWarnings("all")
	@lombok.Generated
	public String getBox_version() {
		return box_version;
	}

	@java.lang.SuppressWarnings("all")
	@lombok.Generated
	public String getHeadset_type() {
		return headset_type;
	}

	@java.lang.SuppressWarnings("all")
	@lombok.Generated
	public String getHeadset_version() {
		return headset_version;
	}

	@java.lang.SuppressWarnings("all")
	@lombok.Generated
	public static class BoxUpgradeRequestBuilder {
		@java.lang.SuppressWarnings("all")
		@lombok.Generated
		private String headset_type;
		@java.lang.SuppressWarnings("all")
		@lombok.Generated
		private String headset_version;
		@java.lang.SuppressWarnings("all")
		@lombok.Generated
		private String box_version;

		@java.lang.SuppressWarnings("all")
		@lombok.Generated
		BoxUpgradeRequestBuilder() {
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		@lombok.Generated
		public BoxUpgradeRequestBuilder box_version(final String box_version) {
			this.box_version = box_version;
			return this;
		}

		@java.lang.SuppressWarnings("all")
		@lombok.Generated
		public BoxUpgradeRequest build() {
			return new BoxUpgradeRequest(this.headset_type, this.headset_version, this.box_version);
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		@lombok.Generated
		public BoxUpgradeRequestBuilder headset_type(final String headset_type) {
			this.headset_type = headset_type;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		@lombok.Generated
		public BoxUpgradeRequestBuilder headset_version(final String headset_version) {
			this.headset_version = headset_version;
			return this;
		}

		@java.lang.Override
		@java.lang.SuppressWarnings("all")
		@lombok.Generated
		public java.lang.String toString() {
			return "BoxUpgradeRequest.BoxUpgradeRequestBuilder(headset_type=" + this.headset_type + ", headset_version=" + this.headset_version + ", box_version=" + this.box_version + ")";
		}
	}
}
