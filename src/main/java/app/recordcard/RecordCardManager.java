/*
 * Wraps RecordCardDbHelper for record and sentence storage. Writes that go through changed tell
 * both listeners with CHANGE_UPDATE. The duration, end type, relay, path, location, contact,
 * language, time, less-error, delete and sentence writes notify no one. Many public methods are
 * aliases that call each other and reach the same helper call. Temporary sentences live in a
 * static map, keyed by record id and shared by every instance, until deleteTempSentences removes
 * them.
 */
package app.recordcard;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.SentenceEntityTemp;

/**
 * The record store that the recording, recognition and older detail screens use: reads and writes
 * records and their sentences through RecordCardDbHelper, tells a listener about changed cards and
 * keeps the temporary sentences of a running re-recognition in memory.
 */
public class RecordCardManager {
    /**
     * The only change type this class reports; both listeners receive it for inserts and updates
     * alike.
     */
    public static final int CHANGE_UPDATE = 1;

    /**
     * Static, so every RecordCardManager sees the same temporary sentences. ConcurrentHashMap
     * guards the map, and each list is locked on itself while it is read or written.
     */
    private static final Map<String, List<SentenceEntityTemp>> TEMP_SENTENCES = new ConcurrentHashMap<>();

    private final RecordCardDbHelper dbHelper;
    /**
     * Each kind holds at most one listener; setting another replaces it, and null stops that kind
     * of notice.
     */
    private CardChangeListener cardChangeListener;
    private RecordChangeListener recordChangeListener;

    public interface CardChangeListener {
        void onCardChanged(int type, RecordCardEntity entity);
    }

    public interface RecordChangeListener {
        void onRecordChanged(int type, RecordCardEntity entity);
    }

    public RecordCardManager(Context context) {
        dbHelper = new RecordCardDbHelper(context);
    }

    public void setCardChangeListener(CardChangeListener listener) {
        this.cardChangeListener = listener;
    }

    public void setRecordChangeListener(RecordChangeListener listener) {
        this.recordChangeListener = listener;
    }

    /**
     * Runs on the caller's thread, calling the card listener first and then the record listener.
     */
    private void changed(RecordCardEntity entity) {
        if (cardChangeListener != null) {
            cardChangeListener.onCardChanged(CHANGE_UPDATE, entity);
        }
        if (recordChangeListener != null) {
            recordChangeListener.onRecordChanged(CHANGE_UPDATE, entity);
        }
    }

    // ---- reads

    public RecordCardEntity queryRecord(String recordId) {
        // Returns the card with its sentence list; the other get and query names for a full record
        // call this.
        return dbHelper.queryCardWithDetails(recordId);
    }

    public RecordCardEntity getRecord(String recordId) {
        return queryRecord(recordId);
    }

    public RecordCardEntity getRecordById(String recordId) {
        return queryRecord(recordId);
    }

    public RecordCardEntity getRecordCard(String recordId) {
        return queryRecord(recordId);
    }

    public RecordCardEntity getCardEntity(String recordId) {
        return queryRecord(recordId);
    }

    public RecordCardEntity queryRecordCard(String recordId) {
        return queryRecord(recordId);
    }

    public RecordCardEntity queryRecordBrief(String recordId) {
        // Reads the card without its sentences. The state and flag checks below use this form,
        // while hasTranslation and isTranslating load the sentences.
        return dbHelper.queryCardWithoutSentences(recordId);
    }

    public RecordCardEntity querySimpleRecord(String recordId) {
        return queryRecordBrief(recordId);
    }

    public RecordCardEntity getLastRecord() {
        return dbHelper.queryLastCard();
    }

    /**
     * Records whose upload is waiting or failed (upload states 1, 3 and 7).
     */
    public List<RecordCardEntity> getUnuploadedRecords() {
        return dbHelper.queryCallRecordCardsPhone();
    }

    /**
     * The stored background-transcription state of a record; 0 when it is not stored.
     */
    public int getBackgroundRecState(String recordId) {
        // A record missing from the database reads as state 0, the same as a stored 0.
        RecordCardEntity entity = queryRecordBrief(recordId);
        return entity == null ? 0 : entity.getBackgroundRecState();
    }

    public int getRecState(String recordId) {
        return getBackgroundRecState(recordId);
    }

    public int getTransState(String recordId) {
        return getBackgroundRecState(recordId);
    }

    public int getState(String recordId) {
        return getBackgroundRecState(recordId);
    }

    public boolean hasErrorResult(String recordId) {
        RecordCardEntity entity = queryRecordBrief(recordId);
        // False for a missing record.
        return entity != null && entity.isHasLessError();
    }

    public boolean isOptimized(String recordId, String language) {
        RecordCardEntity entity = queryRecordBrief(recordId);
        // False for a missing record; otherwise the card's layout-optimize flag.
        return entity != null && entity.isHasLayoutOptimize();
    }

    public boolean isLayoutOptimized(String recordId, String language) {
        return isOptimized(recordId, language);
    }

    /**
     * True when the record was made in more languages than its own.
     */
    public boolean isMultiLanguage(String recordId, String language) {
        RecordCardEntity entity = queryRecordBrief(recordId);
        // moreLanguage "en" with language "zh" gives true; "en" with "en", or an empty
        // moreLanguage, gives false.
        return entity != null && !TextUtils.isEmpty(entity.getMoreLanguage())
                && !TextUtils.equals(entity.getMoreLanguage(), language);
    }

    /**
     * True when a sentence of the record already holds a translation.
     */
    public boolean hasTranslation(String recordId, String language) {
        // Loads the full card in order to scan its sentences; the first non-empty translation ends
        // the scan.
        RecordCardEntity entity = queryRecord(recordId);
        if (entity == null || entity.getSentenceList() == null) {
            return false;
        }
        for (SentenceEntity sentence : entity.getSentenceList()) {
            if (!TextUtils.isEmpty(sentence.translate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while a translation of the record has started and not every sentence holds one yet.
     */
    public boolean isTranslating(String recordId, String language) {
        RecordCardEntity entity = queryRecord(recordId);
        // A record with no translation at all counts as not translating. With three sentences that
        // have content and one translated, this is true; with all three translated, it is false.
        // Sentences with empty content are skipped.
        if (entity == null || entity.getSentenceList() == null || !hasTranslation(recordId, language)) {
            return false;
        }
        for (SentenceEntity sentence : entity.getSentenceList()) {
            if (!TextUtils.isEmpty(sentence.getContent()) && TextUtils.isEmpty(sentence.translate)) {
                return true;
            }
        }
        return false;
    }

    // ---- record writes

    public void saveRecord(RecordCardEntity entity) {
        // Inserts without checking for an existing card; upsertRecord is the method that checks
        // first.
        dbHelper.insertCard(entity);
        changed(entity);
    }

    public void insert(RecordCardEntity entity) {
        saveRecord(entity);
    }

    public void upsertRecord(RecordCardEntity entity) {
        // Picks update or insert by whether a card with this record id exists; both paths then
        // notify.
        if (dbHelper.hasCard(entity.getRecordId())) {
            updateRecord(entity);
        } else {
            saveRecord(entity);
        }
    }

    public void updateRecord(RecordCardEntity entity) {
        dbHelper.updateCardEntity(entity);
        changed(entity);
    }

    public void updateRecordCard(RecordCardEntity entity) {
        updateRecord(entity);
    }

    public void updateBackgroundRecState(RecordCardEntity entity) {
        updateRecord(entity);
    }

    public void updateLayoutOptimize(RecordCardEntity entity) {
        // Writes the role state, then the whole card, so listeners are told once, after both
        // writes.
        dbHelper.updateRoleState(entity);
        updateRecord(entity);
    }

    public void updateRoleState(RecordCardEntity entity) {
        dbHelper.updateRoleState(entity);
        changed(entity);
    }

    public void updateReRecState(RecordCardEntity entity) {
        dbHelper.updateReRecState(entity);
        changed(entity);
    }

    public void updateNewItem(RecordCardEntity entity) {
        dbHelper.updateShowDetail(entity);
        changed(entity);
    }

    public void updateNoneRecognize(RecordCardEntity entity) {
        dbHelper.updateNoneRecognize(entity);
        changed(entity);
    }

    public void updateNotRec(RecordCardEntity entity) {
        updateNoneRecognize(entity);
    }

    public void updateSubtitle(RecordCardEntity entity) {
        dbHelper.updateSubtitle(entity);
        changed(entity);
    }

    public void refreshSubtitle(RecordCardEntity entity) {
        updateSubtitle(entity);
    }

    public void updateSummary(RecordCardEntity entity) {
        dbHelper.updateSummaryFromEntity(entity);
        changed(entity);
    }

    public void updateDuration(RecordCardEntity entity) {
        // This and the following single-part writes, through updateLastUpdateTime, store one part
        // of the card without notifying either listener.
        dbHelper.updateCardDuration(entity);
    }

    public void updateEndType(RecordCardEntity entity) {
        dbHelper.updateEndType(entity);
    }

    public void updateRelay(RecordCardEntity entity) {
        dbHelper.updateRelay(entity);
    }

    public void updateAudioPath(RecordCardEntity entity) {
        dbHelper.updatePaths(entity);
    }

    public void updateAudioPaths(RecordCardEntity entity) {
        updateAudioPath(entity);
    }

    public void updateCoordinates(RecordCardEntity entity) {
        dbHelper.updateMoreLocation(entity);
    }

    public void updateLocation(RecordCardEntity entity, String location) {
        dbHelper.updateLocation(entity, location);
    }

    public void updateContact(RecordCardEntity entity, String phoneNumber, String title) {
        // The entity is changed in memory before it is written, so the caller's object keeps the
        // new phone number and title. The contact name is written as the entity already holds it.
        entity.setPhoneNumber(phoneNumber);
        entity.setTitle(title);
        dbHelper.updatePhoneAndTitle(entity);
        dbHelper.updateContactName(entity.getContactName(), entity.getRecordId());
    }

    public void updateLanguage(String recordId, String language) {
        dbHelper.updateLanguage(recordId, language);
    }

    public void updateLastEditTime(long time, String recordId) {
        dbHelper.updateEditTime(time, recordId);
    }

    public void updateLastUpdateTime(long time, String recordId) {
        dbHelper.updateCardTime(time, recordId);
    }

    public void setShowLessError(boolean show, String recordId) {
        // Reads the card without sentences, changes one flag and writes the whole card back. A
        // missing record is left alone, and nothing is notified.
        RecordCardEntity entity = queryRecordBrief(recordId);
        if (entity != null) {
            entity.setHasShowLessError(show);
            dbHelper.updateCardEntity(entity);
        }
    }

    public void updateShowLessError(boolean show, String recordId) {
        setShowLessError(show, recordId);
    }

    public void deleteRecord(String recordId) {
        // Listeners are not told of a delete, and the record's temporary sentences stay in memory
        // until deleteTempSentences.
        dbHelper.deleteCard(recordId);
    }

    // ---- sentences

    public void saveSentences(RecordCardEntity entity) {
        // Hands the whole card to the helper's sentence update; none of the sentence methods
        // notify listeners.
        dbHelper.updateSentences(entity);
    }

    public void updateSentenceList(RecordCardEntity entity) {
        saveSentences(entity);
    }

    public void replaceSentences(RecordCardEntity entity) {
        saveSentences(entity);
    }

    public void insertSentences(List<SentenceEntity> sentences) {
        dbHelper.insertSentences(sentences);
    }

    public void updateSentence(SentenceEntity sentence) {
        dbHelper.updateSentence(sentence);
    }

    public void updateSentence(SentenceEntity sentence, String recordId) {
        // The record id is set on the caller's sentence object itself before the write.
        sentence.setRecordId(recordId);
        dbHelper.updateSentence(sentence);
    }

    public void deleteSentence(String sentenceId, String recordId) {
        // Deletion goes through the helper's updateSentenceCard with both ids.
        dbHelper.updateSentenceCard(sentenceId, recordId);
    }

    private void updateStoredSentence(String sentenceId, boolean summary, Boolean edited) {
        // Loads every card with its sentences to find one id, so the work grows with the whole
        // store. The first match is updated and the method returns; an id found nowhere changes
        // nothing.
        for (RecordCardEntity card : dbHelper.queryCardsWithDetails()) {
            if (card.getSentenceList() == null) {
                continue;
            }
            for (SentenceEntity sentence : card.getSentenceList()) {
                if (TextUtils.equals(sentence.getSentenceId(), sentenceId)) {
                    // A null edited picks the summary flag. A non-null one writes the content-edit
                    // flag and leaves summary unused; setSentenceEdited passes false for it.
                    if (edited == null) {
                        sentence.setSummary(summary);
                    } else {
                        sentence.setIsContentEdit(edited);
                    }
                    dbHelper.updateSentence(sentence);
                    return;
                }
            }
        }
    }

    public void updateSentenceSummary(String sentenceId, boolean summary) {
        updateStoredSentence(sentenceId, summary, null);
    }

    public void setSummary(String sentenceId, boolean summary) {
        updateSentenceSummary(sentenceId, summary);
    }

    public void setSentenceEdited(boolean edited, String sentenceId) {
        updateStoredSentence(sentenceId, false, edited);
    }

    // ---- temporary sentences of a re-recognition

    public void saveTempSentences(List<SentenceEntityTemp> sentences) {
        // Null or empty input stores nothing.
        if (sentences == null || sentences.isEmpty()) {
            return;
        }
        // The whole batch is filed under the first sentence's record id, so each call should carry
        // the sentences of one record.
        String recordId = sentences.get(0).recordId;
        // computeIfAbsent creates the list once per record even when threads race; the add then
        // locks that list.
        List<SentenceEntityTemp> list = TEMP_SENTENCES.computeIfAbsent(recordId, k -> new ArrayList<>());
        synchronized (list) {
            list.addAll(sentences);
        }
    }

    public List<SentenceEntityTemp> getTempSentences(String recordId) {
        List<SentenceEntityTemp> list = TEMP_SENTENCES.get(recordId);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            // Returns a copy taken under the lock, so callers may iterate or change it without
            // touching the stored list. An unknown record gives a new empty list.
            return new ArrayList<>(list);
        }
    }

    public void deleteTempSentences(String recordId) {
        // Drops the record's list; anyone holding an earlier copy keeps their own.
        TEMP_SENTENCES.remove(recordId);
    }
}
