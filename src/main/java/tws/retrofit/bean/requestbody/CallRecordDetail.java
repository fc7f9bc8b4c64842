/*
 * Data object for one sentence of a call record, with field names in snake_case: times, role,
 * source text, translation, audio source and marks. filterSentence fills an existing instance from
 * a SentenceEntity and turns its numeric source into "mic" or "speaker". The constructor and the
 * builder set the fourteen fields directly, and getters and setters expose each one. Unlike the
 * other request bodies it does not extend BaseRequestBody and builds no JSON of its own.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.SentenceMarkEntity;

@SuppressWarnings("unused")
public class CallRecordDetail{

	/**
	 * Filled from the entity's getSentenceId().
	 */
	private String sentence_id;
	private int paragraph_id; //段落id
	private long start_time;	//语音片段开始时间
	private long end_time;	//语音片段结束时间
	private int role_id;	//角色标识
	private String content;	//音频转文本
	/**
	 * Filled from the entity's getLanguage().
	 */
	private String source_language;
	/**
	 * Filled from the entity's getTranslang().
	 */
	private String target_language;
	private String translation;	//翻译后内容
	private String source;	//speaker mic
	private String role_name;//角色名称
	/**
	 * Holds the entity's or caller's list itself, not a copy.
	 */
	private List<SentenceMarkEntity> mark_list;
	private long trans_start_time; //翻译音频开始时间
	private long trans_end_time;//翻译音频结束时间

	/**
	 * Overwrites the fields from the entity and returns this, so a call can be chained after
	 * creation, as in builder().build().filterSentence(entity). The entity must be non-null.
	 * source is the only field that can keep its old value, because it changes only for codes 1
	 * and 2.
	 */
	public CallRecordDetail filterSentence(SentenceEntity sentenceEntity){
		sentence_id = sentenceEntity.getSentenceId();
		// The entity's paragraph index becomes paragraph_id.
		paragraph_id = sentenceEntity.getParagraphIndex();
		// Offsets are copied unchanged, in the entity's own units.
		start_time = sentenceEntity.getAudioStartOffset();
		// The end offset is copied as given; nothing compares it with start_time.
		end_time = sentenceEntity.getAudioEndOffset();
		role_id = sentenceEntity.getRoleId();
		content = sentenceEntity.getContent();
		source_language = sentenceEntity.getLanguage();
		target_language = sentenceEntity.getTranslang();
		translation = sentenceEntity.getTranslate();
		// Example: code 1 gives "mic", 2 gives "speaker", and any other code, say 0, leaves source
		// as it was, which is null on an instance built without it.
		if (sentenceEntity.getSource() == 1){
			source = "mic";
		}else if(sentenceEntity.getSource()==2){
			source="speaker";
		}
		// role_name is copied alongside role_id, and the two are not checked against each other.
		role_name = sentenceEntity.getRoleName();
		// The entity's list is shared, so later changes on either side are seen by both.
		mark_list = sentenceEntity.getSentenceMarkEntityList();
		// The translated-audio offsets come from the entity's own trans offsets and are kept apart
		// from the source audio offsets above.
		trans_start_time = sentenceEntity.getTransAudioStartOffset();
		trans_end_time = sentenceEntity.getTransAudioEndOffset();


		return this;
	}

	/**
	 * Arguments follow the field order, and build() passes them in the same order, so both must
	 * change together when a field is added.
	 */
	@java.lang.SuppressWarnings("all")
	public CallRecordDetail(final String sentence_id, final int paragraph_id, final long start_time, final long end_time, final int role_id, final String content, final String source_language, final String target_language, final String translation, final String source, final String role_name, final List<SentenceMarkEntity> mark_list, final long trans_start_time, final long trans_end_time) {
		this.sentence_id = sentence_id;
		this.paragraph_id = paragraph_id;
		this.start_time = start_time;
		this.end_time = end_time;
		this.role_id = role_id;
		this.content = content;
		this.source_language = source_language;
		this.target_language = target_language;
		this.translation = translation;
		this.source = source;
		this.role_name = role_name;
		// The list reference is stored as passed, so a null list stays null.
		this.mark_list = mark_list;
		this.trans_start_time = trans_start_time;
		this.trans_end_time = trans_end_time;
	}

	@java.lang.SuppressWarnings("all")
	public static CallRecordDetailBuilder builder() {
		// A new builder starts with null strings and list and 0 for every number.
		return new CallRecordDetailBuilder();
	}

	@java.lang.SuppressWarnings("all")
	public String getContent() {
		return content;
	}

	@java.lang.SuppressWarnings("all")
	public long getEnd_time() {
		return end_time;
	}

	@java.lang.SuppressWarnings("all")
	public List<SentenceMarkEntity> getMark_list() {
		// Returns the held list itself; changes made through it alter this record.
		return mark_list;
	}

	@java.lang.SuppressWarnings("all")
	public int getParagraph_id() {
		return paragraph_id;
	}

	@java.lang.SuppressWarnings("all")
	public int getRole_id() {
		return role_id;
	}

	@java.lang.SuppressWarnings("all")
	public String getRole_name() {
		return role_name;
	}

	@java.lang.SuppressWarnings("all")
	public String getSentence_id() {
		return sentence_id;
	}

	@java.lang.SuppressWarnings("all")
	public String getSource() {
		// May be null when never set.
		return source;
	}

	@java.lang.SuppressWarnings("all")
	public String getSource_language() {
		return source_language;
	}

	@java.lang.SuppressWarnings("all")
	public long getStart_time() {
		return start_time;
	}

	@java.lang.SuppressWarnings("all")
	public String getTarget_language() {
		return target_language;
	}

	@java.lang.SuppressWarnings("all")
	public long getTrans_end_time() {
		return trans_end_time;
	}

	@java.lang.SuppressWarnings("all")
	public long getTrans_start_time() {
		return trans_start_time;
	}

	@java.lang.SuppressWarnings("all")
	public String getTranslation() {
		return translation;
	}

	@java.lang.SuppressWarnings("all")
	public void setContent(final String content) {
		this.content = content;
	}

	@java.lang.SuppressWarnings("all")
	public void setEnd_time(final long end_time) {
		this.end_time = end_time;
	}

	@java.lang.SuppressWarnings("all")
	public void setMark_list(final List<SentenceMarkEntity> mark_list) {
		// Stores the given list without copying it.
		this.mark_list = mark_list;
	}

	@java.lang.SuppressWarnings("all")
	public void setParagraph_id(final int paragraph_id) {
		this.paragraph_id = paragraph_id;
	}

	@java.lang.SuppressWarnings("all")
	public void setRole_id(final int role_id) {
		this.role_id = role_id;
	}

	@java.lang.SuppressWarnings("all")
	public void setRole_name(final String role_name) {
		this.role_name = role_name;
	}

	@java.lang.SuppressWarnings("all")
	public void setSentence_id(final String sentence_id) {
		this.sentence_id = sentence_id;
	}

	@java.lang.SuppressWarnings("all")
	public void setSource(final String source) {
		// Any text is accepted here, not only "mic" or "speaker" as filterSentence writes.
		this.source = source;
	}

	@java.lang.SuppressWarnings("all")
	public void setSource_language(final String source_language) {
		this.source_language = source_language;
	}

	@java.lang.SuppressWarnings("all")
	public void setStart_time(final long start_time) {
		this.start_time = start_time;
	}

	@java.lang.SuppressWarnings("all")
	public void setTarget_language(final String target_language) {
		this.target_language = target_language;
	}

	@java.lang.SuppressWarnings("all")
	public void setTrans_end_time(final long trans_end_time) {
		this.trans_end_time = trans_end_time;
	}

	@java.lang.SuppressWarnings("all")
	public void setTrans_start_time(final long trans_start_time) {
		this.trans_start_time = trans_start_time;
	}

	@java.lang.SuppressWarnings("all")
	public void setTranslation(final String translation) {
		this.translation = translation;
	}

	/**
	 * Collects values through one method per field and hands them all to the constructor in
	 * build(). Each method returns the builder, so calls can be chained in any order.
	 */
	@java.lang.SuppressWarnings("all")
	public static class CallRecordDetailBuilder {
		@java.lang.SuppressWarnings("all")
		private String sentence_id;
		@java.lang.SuppressWarnings("all")
		private int paragraph_id;
		@java.lang.SuppressWarnings("all")
		private long start_time;
		@java.lang.SuppressWarnings("all")
		private long end_time;
		@java.lang.SuppressWarnings("all")
		private int role_id;
		@java.lang.SuppressWarnings("all")
		private String content;
		@java.lang.SuppressWarnings("all")
		private String source_language;
		@java.lang.SuppressWarnings("all")
		private String target_language;
		@java.lang.SuppressWarnings("all")
		private String translation;
		@java.lang.SuppressWarnings("all")
		private String source;
		@java.lang.SuppressWarnings("all")
		private String role_name;
		@java.lang.SuppressWarnings("all")
		private List<SentenceMarkEntity> mark_list;
		@java.lang.SuppressWarnings("all")
		private long trans_start_time;
		@java.lang.SuppressWarnings("all")
		private long trans_end_time;

		@java.lang.SuppressWarnings("all")
		CallRecordDetailBuilder() {
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder content(final String content) {
			this.content = content;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder end_time(final long end_time) {
			this.end_time = end_time;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder mark_list(final List<SentenceMarkEntity> mark_list) {
			// The list is kept and later passed to every record built from this builder.
			this.mark_list = mark_list;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder paragraph_id(final int paragraph_id) {
			this.paragraph_id = paragraph_id;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder role_id(final int role_id) {
			this.role_id = role_id;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder role_name(final String role_name) {
			this.role_name = role_name;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder sentence_id(final String sentence_id) {
			this.sentence_id = sentence_id;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder source(final String source) {
			// The text is stored as given; the builder does not map numeric codes the way
			// filterSentence does.
			this.source = source;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder source_language(final String source_language) {
			this.source_language = source_language;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder start_time(final long start_time) {
			this.start_time = start_time;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder target_language(final String target_language) {
			this.target_language = target_language;
			return this;
		}

		@java.lang.Override
		@java.lang.SuppressWarnings("all")
		public java.lang.String toString() {
			// Prints the builder's pending values, including the list through its own toString().
			return "CallRecordDetail.CallRecordDetailBuilder(sentence_id=" + this.sentence_id + ", paragraph_id=" + this.paragraph_id + ", start_time=" + this.start_time + ", end_time=" + this.end_time + ", role_id=" + this.role_id + ", content=" + this.content + ", source_language=" + this.source_language + ", target_language=" + this.target_language + ", translation=" + this.translation + ", source=" + this.source + ", role_name=" + this.role_name + ", mark_list=" + this.mark_list + ", trans_start_time=" + this.trans_start_time + ", trans_end_time=" + this.trans_end_time + ")";
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder trans_end_time(final long trans_end_time) {
			this.trans_end_time = trans_end_time;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder trans_start_time(final long trans_start_time) {
			this.trans_start_time = trans_start_time;
			return this;
		}

		/**
		 * @return {@code this}.
		 */
		@java.lang.SuppressWarnings("all")
		public CallRecordDetailBuilder translation(final String translation) {
			this.translation = translation;
			return this;
		}

		@java.lang.SuppressWarnings("all")
		public CallRecordDetail build() {
			// Each call makes a new record from the current values; records built from one builder
			// share its mark_list.
			return new CallRecordDetail(this.sentence_id, this.paragraph_id, this.start_time, this.end_time, this.role_id, this.content, this.source_language, this.target_language, this.translation, this.source, this.role_name, this.mark_list, this.trans_start_time, this.trans_end_time);
		}
	}
}
