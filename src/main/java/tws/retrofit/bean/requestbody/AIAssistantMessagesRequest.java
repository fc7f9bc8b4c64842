/*
 * Builds the "param" part of a chat-messages upload: chat_id, record_id and category_id, plus a
 * "messages" array. The array is made from the DorleLixEntity list in order, skipping entries
 * already flagged uploaded. Requests are made with the constructor or the builder, and
 * BaseRequestBody calls getParamObject when it serializes.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.detail.ai.decode.entity.DorleLixEntity;

@SuppressWarnings("unused")
public class AIAssistantMessagesRequest extends BaseRequestBody {

	private String chat_id;

	private String record_id;

	private String category_id;

	private List<DorleLixEntity> messages;

	@Override
	public JSONObject getParamObject() {
		JSONObject object = new JSONObject();

		try {
			// org.json removes a key whose value is null, so an unset id is simply missing from
			// the object.
			object.put("chat_id", chat_id);
			object.put("record_id", record_id);
			object.put("category_id", category_id);
			// A null or empty list returns without any "messages" key, not with an empty array.
			if (messages == null || messages.isEmpty()) {
				return object;
			}
			JSONArray messagesArray = new JSONArray();
			// Example: three unsent entries with roles user, user, assistant give four items:
			// user, an empty assistant, user, assistant. The lookahead checks the next entry's
			// role even when that entry is uploaded and therefore skipped.
			for (int i = 0; i < messages.size(); i++) {
				DorleLixEntity dorleLixEntity = messages.get(i);
				if (!dorleLixEntity.isUploaded()) {
					// Each role must be non-null, since role.equals below would throw
					// NullPointerException, which the JSONException handler does not catch.
					String role = dorleLixEntity.getRole();
					JSONObject messageObj = new JSONObject();
					messageObj.put("content", dorleLixEntity.getContent());
					messageObj.put("process", "");
					messageObj.put("role", dorleLixEntity.getRole());
					messageObj.put("create_time", dorleLixEntity.getCreate_time());
					messagesArray.put(messageObj);
					// two user messages in a row get an empty assistant reply between them
					if(role.equals("user") && i < messages.size() -1
									&& messages.get(i + 1).getRole().equals("user")){
						JSONObject assistantMessage = new JSONObject();
						assistantMessage.put("content", "");
						assistantMessage.put("process", "");
						assistantMessage.put("role", "assistant");
						// The filler reply reuses the preceding user message's create_time.
						assistantMessage.put("create_time", dorleLixEntity.getCreate_time());
						messagesArray.put(assistantMessage);
					}
				}
			}
			// If every entry is uploaded, the array is empty and "messages" is [].
			object.put("messages", messagesArray);
		} catch (JSONException e) {
			// After a JSONException the partly filled object is still returned.
			e.printStackTrace();
		}

		return object;
	}

	/**
	 * Keeps the caller's list itself, so changes made to it before serialization show up in the
	 * output.
	 */
	@java.lang.SuppressWarnings("all")
	public AIAssistantMessagesRequest(final String chat_id, final String record_id, final String category_id, final List<DorleLixEntity> messages) {
		this.chat_id = chat_id;
		this.record_id = record_id;
		this.category_id = category_id;
		this.messages = messages;
	}

	@java.lang.SuppressWarnings("all")
	public static AIAssistantMessagesRequestBuilder builder() {
		return new AIAssistantMessagesRequestBuilder();
	}

	@java.lang.SuppressWarnings("all")
	public String getCategory_id() {
		return category_id;
	}

	@java.lang.SuppressWarnings("all")
	public String getChat_id() {
		return chat_id;
	}

	@java.lang.SuppressWarnings("all")
	public List<DorleLixEntity> getMessages() {
		return messages;
	}

	@java.lang.SuppressWarnings("all")
	public String getRecord_id() {
		return record_id;
	}

	/**
	 * Fields not set stay null; each build() makes a new request that shares the same list.
	 */
	@java.lang.SuppressWarnings("all")
	public static class AIAssistantMessagesRequestBuilder {
		@java.lang.SuppressWarnings("all")
		private String category_id;
		@java.lang.SuppressWarnings("all")
		private String chat_id;
		@java.lang.SuppressWarnings("all")
		private List<DorleLixEntity> messages;
		@java.lang.SuppressWarnings("all")
		private String record_id;

		@java.lang.SuppressWarnings("all")
		AIAssistantMessagesRequestBuilder() {
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public AIAssistantMessagesRequestBuilder category_id(final String category_id) {
			this.category_id = category_id;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public AIAssistantMessagesRequestBuilder chat_id(final String chat_id) {
			this.chat_id = chat_id;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public AIAssistantMessagesRequestBuilder messages(final List<DorleLixEntity> messages) {
			this.messages = messages;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public AIAssistantMessagesRequestBuilder record_id(final String record_id) {
			this.record_id = record_id;
			return this;
		}

		@java.lang.SuppressWarnings("all")
		public AIAssistantMessagesRequest build() {
			return new AIAssistantMessagesRequest(this.chat_id, this.record_id, this.category_id, this.messages);
		}

		@java.lang.Override
		@java.lang.SuppressWarnings("all")
		public String toString() {
			return "AIAssistantMessagesRequest.AIAssistantMessagesRequestBuilder(chat_id=" + this.chat_id + ", record_id=" + this.record_id + ", category_id=" + this.category_id + ", messages=" + this.messages + ")";
		}
	}
}
