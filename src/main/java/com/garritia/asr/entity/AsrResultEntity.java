/*
 * Carries one recognition update for one sentence, handed to listeners through
 * IRealtimeResultListener.onResult. The constructor takes every field except timestamp, which it
 * stamps from the system clock at creation. All fields also have setters, so a receiver can change
 * an entity after it is built. engineType stores the integer code of AsrEngineType rather than the
 * enum itself, so it has to be turned back into a constant with AsrEngineType.convert.
 */
package com.garritia.asr.entity;

import androidx.annotation.Keep;

import com.garritia.asr.enums.WordType;

@Keep
public class AsrResultEntity {

    private String sid;              // 会话id
    private long sentenceId;         // 当前识别结果的句子序号
    private String result;           // 当前句子的最新结果文本
    private boolean isFinal;         // 是否为句尾
    private long startTime;          // 当前句子的起始位置
    private long stopTime;           // 该句结束位置
    private String orgResult;        // 原始结果
    private String speakerId;        // 说话人ID
    /**
     * Stored exactly as passed, with no null check, so getWp may return null.
     */
    private WordType wp;             // 词类型
    private int source;              // 来源
    /**
     * Passing this to AsrEngineType.convert maps any code not listed, such as 3, to TJ rather than
     * to UNKNOWN.
     */
    private int engineType;          // 对应AsrEngineType
    /**
     * Wall-clock milliseconds from System.currentTimeMillis at construction, not a position in the
     * audio like startTime and stopTime; setTimestamp can overwrite it.
     */
    private long timestamp;             // 创建时间戳

    public AsrResultEntity(String sid, long sentenceId, String result, boolean isFinal,
                           long startTime, long stopTime, String orgResult,
                           String speakerId, WordType wp, int source, int engineType) {
        this.sid = sid;
        this.sentenceId = sentenceId;
        this.result = result;
        this.isFinal = isFinal;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.orgResult = orgResult;
        this.speakerId = speakerId;
        this.wp = wp;
        this.source = source;
        this.engineType = engineType;
        this.timestamp = System.currentTimeMillis();
    }

    public int getEngineType() {
        return engineType;
    }

    public String getOrgResult() {
        return orgResult;
    }

    public String getResult() {
        return result;
    }

    public long getSentenceId() {
        return sentenceId;
    }

    public String getSid() {
        return sid;
    }

    public int getSource() {
        return source;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public WordType getWp() {
        return wp;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    /**
     * Setter for isFinal; the bean-style name drops the "is" prefix, and the matching getter is
     * isFinal().
     */
    public void setFinal(boolean aFinal) {
        isFinal = aFinal;
    }

    public void setOrgResult(String orgResult) {
        this.orgResult = orgResult;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWp(WordType wp) {
        this.wp = wp;
    }
}
