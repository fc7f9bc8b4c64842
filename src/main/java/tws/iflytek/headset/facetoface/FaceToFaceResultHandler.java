/*
 * Turns the streamed speech-recognition results for one side of a face-to-face session into
 * sentence and paragraph entities, stores them, sends finished sentences for translation, and
 * plays translations as speech. Each callback enters handleIatResult, which first asks
 * needNewParagraph whether a paragraph starts. It then routes RTL or special-script languages and
 * "id" through handleNoPuncSentence, and all other languages through handlePuncSentence, which
 * uses splitText and the running splitPuncCount to cut the growing text of one sid into sentences.
 * The fields lastSid, splitPuncCount, currentParagraphSentences and paragraphIndex carry state
 * between callbacks, and paragraphs is the list obtained from the trans manager. After each result
 * the card metadata is refreshed and the recorder listener is cleared, and handleResultList later
 * either deletes the record or saves the card.
 */
package tws.iflytek.headset.facetoface;

import android.text.TextUtils;

import com.garritia.iat.entity.IatResultEntity;
import com.garritia.tts.TTSPlayer;
import com.garritia.tts.entity.TTSEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import log.AppLogger;

import network.NetworkManager;

import app.recordcard.RecordCardDbHelper;

import record.FileRecordManager;

import recordstate.RecordStateNotifier;

import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.record.ftfdevice.DeviceItem;
import tws.iflytek.headset.record.ftfdevice.F2fDeviceType;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.TextSplitUtils;
import tws.iflytek.headset.utils.TranslateLoopManager;
import tws.iflytek.permission.utils.StringUtils;
import tws.retrofit.bean.responsebody.EngineTtsConfig;

import app.util.LanguageUtil;

import app.voice.SentenceUtil;

/**
 *  面对面模式识别结果处理流程
 */
public class FaceToFaceResultHandler {
    /**
     * The constructor appends "_mine" or "_other", so log lines from the two handlers can be told
     * apart.
     */
    public String logTag = "FaceToFaceResultHandler";
    /**
     * 是否我方
     */
    public final boolean isMine;
    /**
     * 记录存储
     */
    public final RecordCardDbHelper recordStore;
    /**
     * 当前录音卡片信息
     */
    public final RecordCardEntity currentCard;

    /**
     * 当前段落句子内容
     */
    public CopyOnWriteArrayList<SentenceEntity> currentParagraphSentences;
    /**
     * 当前段落索引
     */
    public int paragraphIndex;

    /**
     * Supplies the database helper, the paragraph list, the device pair and the playback time used
     * throughout this handler.
     */
    public final FaceToFaceTransManager transManager;

    /**
     * Keyed by sentence id. handleNoPuncSentence looks entries up by the recognizer's sentence id,
     * while handlePuncSentence registers the ids it generates. getSentence reads from the same
     * map.
     */
    public final LinkedHashMap<String, SentenceEntity> sentenceMap;
    /**
     * 切分过的标点符号数量
     */
    public int splitPuncCount = 0;

    /**
     * Obtained once from transManager.getSentenceGroups() in the constructor. Each inner list is
     * one paragraph, and new paragraphs are appended here when a result starts one.
     */
    public final CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> paragraphs;
    /**
     * Sid of the recognition stream currently being extended, or "" when there is none.
     * needNewParagraph and handlePuncSentence compare incoming sids against it to tell a
     * continuation from a first return.
     */
    public String lastSid = "";


    /**
     * Copied onto the card every time updateDatabase runs.
     */
    public boolean hasLessError;

    /**
     * Matches ASCII commas and periods only when they are not part of a number, plus ? ! and their
     * full-width forms. For example, in "costs 3.5 now." only the final period matches, because
     * the period in 3.5 has a digit on both sides and fails all three alternatives.
     */
    public final String punctuationRegex = "(?<!\\d[,.])[,.](?!\\d)|(?<!\\d)[,.](?!\\d[,.])|[?!，。？！]";
    public int roleId;
    /**
     * Paragraph count last seen by isParagraphChanged.
     */
    public int reportedParagraphCount;
    public final String deviceName;

    /**
     * transManager must be assigned before getDeviceName is called, because getDeviceName reads
     * the device pair through that field. roleId is 0 for the own side and 1 for the other side.
     */
    public FaceToFaceResultHandler(RecordCardEntity mCurrentCardEntity, FaceToFaceTransManager transManager, boolean isMine) {
        this.recordStore = transManager.getDbHelper();
        this.currentCard = mCurrentCardEntity;
        this.transManager = transManager;
        this.paragraphs = transManager.getSentenceGroups();
        sentenceMap = new LinkedHashMap<>();
        this.isMine = isMine;
        this.roleId = isMine ? 0 : 1;
        this.deviceName = getDeviceName(isMine);
        logTag += "_" + (isMine ? "mine" : "other");
    }

    /**
     * Splits the translation into segments with TextSplitUtils and queues one TTS entity per
     * non-empty segment. The index grows only for non-empty segments, so three spoken segments of
     * a sentence get the ids sentenceId_0, sentenceId_1 and sentenceId_2 with no gaps.
     */
    public void playTts(SentenceEntity item, TTSPlayer ttsPlayer, EngineTtsConfig voiceConfig, boolean allphoneAutoPlay) {
        String trans = item.getTranslate();
        // For offline records, characters outside the target language are filtered out first. If
        // nothing is left, nothing is played.
        if (currentCard.isOfflineRecord()) {
            trans = StringUtils.filterContent(item.getTranslang(), item.getTranslate());
            if (TextUtils.isEmpty(trans.trim())) {
                AppLogger.info(logTag, "onTranslateResult: 译文剔除非译文语种字符后为空，不进行播报");
                return;
            }
        }
        Collection<String> strings = TextSplitUtils.splitForTranslation(item.getTranslang(), trans);
        String[] segments = strings.toArray(new String[0]);
        int index = 0;
        for (String segment : segments) {
            if (!TextUtils.isEmpty(segment)) {
                TTSEntity.TTSEntityBuilder builder = TTSEntity.builder().id(item.getSentenceId() + "_" + index);
                builder.paragraphId(item.getParagraphIndex()).txt(segment).source(item.getSource()).lang(item.getTranslang()).
                        config(voiceConfig);
                // With allphoneAutoPlay, the speaker is on only for source 1. Otherwise it is off
                // only when the primary device is a half-duplex ear and the sentence came from
                // source 2.
                if (allphoneAutoPlay) {
                    if (item.getSource() == 1) {
                        builder.isSpkOn(true);
                    } else {
                        builder.isSpkOn(false);
                    }
                } else {
                    if (transManager.getDevicePair().getPrimary().getType() == F2fDeviceType.HALF_DUPLEX_EAR && item.getSource() == 2) {
                        // 半双工耳机，关闭扬声器
                        builder.isSpkOn(false);
                    } else {
                        builder.isSpkOn(true);
                    }
                }
                ttsPlayer.play(builder.build());
                index++;
            }
        }
    }

    /**
     * 判断是否需要创建新段落
     */
    public boolean needNewParagraph(IatResultEntity resultEntity, int source) {

        // Checked first, so later callbacks of the same sid always stay in the paragraph they
        // began in, whatever the other rules would say.
        if (Objects.equals(lastSid, resultEntity.getSid())) {
            return false;
        }
        // 首次听写
        if (currentParagraphSentences == null || currentParagraphSentences.isEmpty()) {
            AppLogger.debug(logTag, "首次返回结果，创建新段落");
            return true;
        }

        // On the own side, only a full-duplex primary device can continue a paragraph across sids.
        // The other side starts a new paragraph for every new sid.
        if (isMine) { // 我方
            if (transManager.getPrimaryDeviceInfo().getType() != F2fDeviceType.FULL_DUPLEX_EAR) {
                AppLogger.debug(logTag, "主设备 非全双工耳机 新一轮听写，创建新段落");
                return true;
            } else {
                // 全双工耳机 - 说话人改变
                if (!paragraphs.isEmpty() && paragraphs.get(paragraphs.size() - 1).get(0).getSource() != source) {
                    AppLogger.debug(logTag, "Source切换，创建新段落");
                    return true;
                }
                // 语种改变
                if (!Objects.equals(resultEntity.getLanguage(), currentParagraphSentences.get(0).getLanguage()) ||
                        !Objects.equals(resultEntity.getTransLanguage(), currentParagraphSentences.get(0).getTranslang())) {
                    AppLogger.debug(logTag, "原文/译文语种变化，创建新段落");
                    return true;
                }
                int originalWordCount = 0;
                // 字数限制
                for (int i = 0; i < currentParagraphSentences.size(); i++) {
                    originalWordCount += currentParagraphSentences.get(i).getContent().length();
                }
                // The limit is measured on the paragraph as it stands before this result, so the
                // last sentence can push it past the limit. For example, Chinese sentences of 15,
                // 15 and 12 characters sum to 42, which is over 40, so the next sid opens a
                // paragraph; for a non-CJK language the same 42 stays under 80.
                int wordLimit = LanguageUtil.isCjkScript(resultEntity.getLanguage()) ? 40 : 80;
                if (originalWordCount > wordLimit) {
                    AppLogger.debug(logTag, "原文超过字数限制，创建新段落 originalWordCount = " + originalWordCount + " wordLimit = " + wordLimit);
                    return true;
                }
                return false;
            }
        }
        // 辅设备
        AppLogger.debug(logTag, "辅设备 新一轮听写，创建新段落");
        return true;
    }


    /**
     * Clears the detail-on-stop flag, then deletes the card row and its files. The notifier's
     * record id is set before event 9006 is posted, so subscribers reading the notifier see this
     * record's id.
     */
    public final void deleteRecord() {
        HeadSetSpeechController.getInstance().setDetailOnStop(false);
        recordStore.deleteCard(currentCard.getRecordId());

        FileRecordManager.getInstance().deleteRecordFiles(currentCard);
        RecordStateNotifier.getInstance().setRecordId(currentCard.getRecordId());
        EventBus.getDefault().post(new EventMessage<RecordStateNotifier>(9006, RecordStateNotifier.getInstance()));
    }

    /**
     * Returns the start of the last punctuation match, or -1. When isLast is false, a match in the
     * final character is ignored. For example, "Hi. How are you," returns 2 (the period), not the
     * trailing comma, because a partial result may still grow past that comma.
     */
    public final int lastPuncIndex(String text, boolean isLast) {
        Pattern pattern = Pattern.compile(punctuationRegex);
        Matcher matcher = pattern.matcher(text);
        int resultIndex = -1;

        while (matcher.find()) {
            if (isLast || matcher.start() < text.length() - 1) {
                resultIndex = matcher.start();
            }
        }
        return resultIndex;
    }


    /**
     * Looks only for sentence-ending marks, never commas. A period is skipped only when it has
     * digits on both sides, so "v3.2 done." returns the index of the final period.
     */
    public final int lastSentenceEndIndex(String text) {
        String endRegex = "([?!。？！])|(?<![0-9])[.]|[.](?![0-9])";
        Pattern pattern = Pattern.compile(endRegex);
        Matcher matcher = pattern.matcher(text);
        int resultIndex = -1;
        while (matcher.find()) {
            resultIndex = matcher.start();
        }
        return resultIndex;
    }

    /**
     * Uses the same pattern as findSplitPuncPosition, so a count added here can later locate the
     * same cut point in a longer version of the text.
     */
    public final int countPunc(String input) {
        String regex = this.punctuationRegex;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * 通知最后一个句子结束
     */
    public boolean finishLastSentence() {
        // Only the last sentence of the current paragraph is considered. The method returns true
        // only when that sentence was still unfinished and has now been marked final, translated
        // and stored.
        if (currentParagraphSentences == null || currentParagraphSentences.isEmpty()) {
            return false;
        }
        SentenceEntity item = currentParagraphSentences.get(currentParagraphSentences.size() - 1);
        if (!item.isFinal()) {
            item.setFinal(true);
            startTranslate(item);
            recordStore.updateSentenceEntity(item);
            updateDatabase();
            resetRecorder();
            return true;
        }
        return false;
    }


    /**
     * Chooses the primary device for the own side and the secondary device for the other side.
     * Headset types are named through a lookup by MAC address.
     */
    public final String getDeviceName(boolean isMine) {
        DeviceItem deviceItem = isMine ? transManager.getDevicePair().getPrimary() : transManager.getDevicePair().getSecondary();
        String deviceName;
        switch (deviceItem.getType()) {
            case FREE_TALK:
                deviceName = "Freetalkie";
                break;
            case HALF_DUPLEX_EAR:
            case FULL_DUPLEX_EAR:
                deviceName = HeadsetManager.getInstance().getHeadsetNameByMac(deviceItem.getMac());
                break;
            case PHONE:
                deviceName = "phone";
                break;
            default:
                deviceName = "Unknown";
        }
        return deviceName;
    }

    /**
     * Returns the start of the splitPuncCount-th match, counting from 1, or -1 if there are fewer
     * matches. For example, with splitPuncCount 2 and "A, b. C", the second match is the period at
     * index 4. With a count of 0, no match can be equal to it, so the result is -1.
     */
    public final int findSplitPuncPosition(String finalResult) {
        Pattern pattern = Pattern.compile(punctuationRegex);
        Matcher matcher = pattern.matcher(finalResult);
        int matchCount = 0;

        while (matcher.find()) {
            matchCount++;
            if (matchCount == splitPuncCount) {
                AppLogger.debug(logTag, "getLastPuncIndex: 标点位置：" + matcher.start());
                return matcher.start();
            }
        }
        return -1;
    }


    /**
     * Searches from the newest paragraph backwards, matching on the paragraphIndex of its first
     * sentence and skipping null or empty lists. It returns a new empty list instead of null when
     * nothing matches.
     */
    public CopyOnWriteArrayList<SentenceEntity> getParagraph(int paragraphIndex) {

        for (int i = paragraphs.size() - 1; i >= 0; i--) {
            if (paragraphs.get(i) == null || paragraphs.get(i).isEmpty()) {
                continue;
            }
            if (paragraphIndex == paragraphs.get(i).get(0).getParagraphIndex()) {
                return paragraphs.get(i);
            }
        }

        return new CopyOnWriteArrayList<>();
    }


    public void handleIatResult(IatResultEntity iatResultEntity, int source) {
        // Must run before either handler, because both set lastSid to the incoming sid; afterwards
        // every result would look like a continuation.
        boolean isNewParagraph = needNewParagraph(iatResultEntity, source);
        if (LanguageUtil.isRtlOrSpecialScript(iatResultEntity.getLanguage()) || "id".equals(iatResultEntity.getLanguage())) {
            SentenceEntity sentenceEntity = handleNoPuncSentence("" + iatResultEntity.getSentenceId(), iatResultEntity.getSid(),
                    iatResultEntity.getResult(), iatResultEntity.isFinal(), iatResultEntity.getLanguage(),
                    iatResultEntity.getTransLanguage(), source, isNewParagraph);

            // In this path, translation starts only once the recognizer marks the sentence final.
            if (sentenceEntity != null) {
                recordStore.updateSentenceEntity(sentenceEntity);
                if (sentenceEntity.isFinal()) {
                    startTranslate(sentenceEntity);
                }
            }
        } else {
            LinkedHashMap<String, SentenceEntity> linkedHashMap = handlePuncSentence(iatResultEntity.getSid(), iatResultEntity.getResult(), iatResultEntity.isFinal(), iatResultEntity.getLanguage(),
                    iatResultEntity.getTransLanguage(), source, isNewParagraph);
            for (SentenceEntity item : linkedHashMap.values()) {
                if (item.isFinal()) {
                    // Final non-CJK sentences get a trailing space appended before they are
                    // translated and stored.
                    if (!LanguageUtil.isCjkScript(item.getLanguage()) && !TextUtils.isEmpty(item.getContent())) {
                        item.setContent(item.getContent() + " ");
                    }
                    startTranslate(item);
                }
                recordStore.updateSentenceEntity(item);
            }
            AppLogger.debug(logTag, "handleIatResult mLastSplitIndex = " + splitPuncCount + "linkedHashMap = " + linkedHashMap.size());
            // After a final result the split counter and lastSid are cleared, so the next callback
            // is handled as a first return even if it reuses the sid.
            if (iatResultEntity.isFinal()) {
                splitPuncCount = 0;
                lastSid = "";
            }
        }

        // Both paths end by refreshing the card and clearing the recorder listener.
        updateDatabase();
        resetRecorder();
    }


    /**
     * Keeps one entity per recognizer sentence id, and each partial result replaces its content.
     * An empty result matters only when final: it marks an existing unfinished entity final and
     * returns it. Any other empty result returns null.
     */
    public final SentenceEntity handleNoPuncSentence(String sentenceId, String sid, String content, boolean isFinal, String language, String translang, int source, boolean newParagraph) {
        AppLogger.debug(logTag, "处理无标点语种 sid = " + sid + " text = " + content + " sentenceId = " + sentenceId + " isLast = " + isFinal + " srcLang = " + language + " tagLang = " + translang + " source = " + (source == 1 ? "mine" : "other") + " newParagraph = " + newParagraph);

        SentenceEntity sentenceEntity = sentenceMap.get(sentenceId);
        if (TextUtils.isEmpty(content.trim())) {
            if (isFinal) {
                if (sentenceEntity != null && !sentenceEntity.isFinal()) {
                    sentenceEntity.setFinal(true);
                    return sentenceEntity;
                }
            }
            return null;
        }
        if (sentenceEntity == null) {
            lastSid = sid;
            // 创建新句子
            sentenceEntity = new SentenceEntity();
            sentenceEntity.setRecordId(currentCard.getRecordId());
            sentenceEntity.setSentenceId(sentenceId);
            sentenceEntity.setSid(sid);
            sentenceEntity.setContent(content.trim());
            sentenceEntity.setLanguage(language);
            sentenceEntity.setTranslang(translang);
            sentenceEntity.setFinal(isFinal);
            sentenceEntity.setEngineType(1);
            sentenceEntity.setSource(source);
            sentenceEntity.setDevice(deviceName);
            sentenceEntity.setTrans(true);
            sentenceEntity.setRoleId(roleId);
            if (newParagraph) {
                // The new paragraph's index is its position in the list. With two paragraphs
                // already present, it becomes 2.
                this.paragraphIndex = paragraphs.size();
                currentParagraphSentences = new CopyOnWriteArrayList<>();
                paragraphs.add(currentParagraphSentences);
            }
            sentenceEntity.setParagraphIndex(paragraphIndex);
            currentParagraphSentences.add(sentenceEntity);
            sentenceMap.put(sentenceId, sentenceEntity);
        } else {
            sentenceEntity.setContent(content.trim());
            sentenceEntity.setFinal(isFinal);
        }
        return sentenceEntity;
    }


    /**
     * Each callback carries the whole text recognized so far for its sid. splitPuncCount counts
     * the punctuation already consumed into finished sentences. On a repeated sid, the text is cut
     * just after that many marks, and only the remainder is split again. Trace: "Hello. How" (not
     * final) yields "Hello." (final) and "How", with the count at 1. Then "Hello. How are you?"
     * (final) is cut after index 5, and its first piece updates "How" to "How are you?", now
     * final. The returned map holds every changed entity in order.
     */
    public final LinkedHashMap<String, SentenceEntity> handlePuncSentence(String sid, String content, boolean isFinal, String language, String translang, int source, boolean newParagraph) {
        AppLogger.debug(logTag, "处理有标点语种 sid = " + sid + " text = " + content + " isLast = " + isFinal + " srcLang = " + language + " tagLang = " + translang + " source = " + (source == 1 ? "mine" : "other") + " mSplitSentencePuncCount = " + splitPuncCount + " newParagraph = " + newParagraph);

        LinkedHashMap<String, SentenceEntity> itemMap = new LinkedHashMap<>();
        if (TextUtils.isEmpty(content.trim())) {
            if (isFinal) {
                if (Objects.equals(lastSid, sid)) {
                    if (currentParagraphSentences != null && !currentParagraphSentences.isEmpty()) {
                        SentenceEntity preSentence = currentParagraphSentences.get(currentParagraphSentences.size() - 1);
                        if (!preSentence.isFinal()) {
                            preSentence.setFinal(true);
                            itemMap.put(preSentence.getSentenceId(), preSentence);
                        }
                    }
                    AppLogger.info(logTag, "handlePuncSentence sid = " + sid + " text is empty but isLast = true , 之前回调过结果");
                } else {

                    AppLogger.info(logTag, "handlePuncSentence sid = " + sid + " text is empty but isLast = true, 之前未回调过结果");
                }
            }
            return itemMap;
        }
        String tempText = content.trim();
        SentenceEntity sentenceItem;
        // 按来源错开句子ID
        long baseId = System.currentTimeMillis() + source * 1000000000000L;
        if (Objects.equals(lastSid, sid)) {
            if (splitPuncCount > 0) {
                // 在原始文本中找到上次记录的标点的位置
                int lastPuncIndex = findSplitPuncPosition(tempText);
                // When the revised text has fewer marks than were already consumed, this callback
                // changes nothing.
                if (lastPuncIndex == -1) {
                    AppLogger.info(logTag, "handlePuncSentence: 未找到上次记录的标点，不处理 mFinalPuncCount ：" + splitPuncCount);
                    return itemMap;
                }

                tempText = tempText.substring(lastPuncIndex + 1);
            }

            // 对截取后的文本再次进行拆分
            List<String> resultList = splitText(tempText, isFinal);
            AppLogger.info(logTag, "handlePuncSentence: 非首次返回，mFinalPuncCount：" + splitPuncCount + " textAfterSplit：" + tempText + " resultList：" + resultList);
            for (int i = 0; i < resultList.size(); i++) {
                boolean isFinalItem;
                // The first piece continues the unfinished last sentence. It becomes final if the
                // result is final or if more pieces follow it.
                if (i == 0 && currentParagraphSentences != null && !currentParagraphSentences.isEmpty()) {
                    SentenceEntity preSentence = currentParagraphSentences.get(currentParagraphSentences.size() - 1);
                    // 更新上一次最后未final的句子
                    if (!preSentence.isFinal()) {
                        isFinalItem = isFinal || i != resultList.size() - 1;
                        AppLogger.warn(logTag, "handlePuncSentence: 非首次返回，更新上一次最后未final的句子 原来：" + currentParagraphSentences.get(currentParagraphSentences.size() - 1).getContent() + " 更新为：" + resultList.get(0) + " isFinal = " + isFinalItem);
                        currentParagraphSentences.get(currentParagraphSentences.size() - 1).setContent(resultList.get(0).trim());
                        currentParagraphSentences.get(currentParagraphSentences.size() - 1).setFinal(isFinalItem);
                        itemMap.put(currentParagraphSentences.get(currentParagraphSentences.size() - 1).getSentenceId(), currentParagraphSentences.get(currentParagraphSentences.size() - 1));
                        continue;
                    }


                }

                // In this path a paragraph list is created only when none exists yet; newParagraph
                // is not consulted here.
                if (currentParagraphSentences == null) {
                    // 创建新段落
                    currentParagraphSentences = new CopyOnWriteArrayList<>();
                    paragraphs.add(currentParagraphSentences);
                }

                // 非首次返回，创建新句子
                sentenceItem = new SentenceEntity();
                sentenceItem.setRecordId(currentCard.getRecordId());
                sentenceItem.setSentenceId("" + (i + baseId));
                sentenceItem.setSid(sid);
                sentenceItem.setContent(resultList.get(i).trim());
                sentenceItem.setLanguage(language);
                sentenceItem.setTranslang(translang);
                sentenceItem.setTrans(true);
                // A piece before the last was ended by punctuation, so it is final. Only the tail
                // follows the callback's own flag.
                if (i == resultList.size() - 1) {
                    sentenceItem.setFinal(isFinal);
                } else {
                    sentenceItem.setFinal(true);
                }
                sentenceItem.setEngineType(1);
                sentenceItem.setSource(source);
                sentenceItem.setRoleId(roleId);
                sentenceItem.setDevice(deviceName);
                sentenceItem.setParagraphIndex(paragraphIndex);
                sentenceMap.put(sentenceItem.getSentenceId(), sentenceItem);
                currentParagraphSentences.add(sentenceItem);
                AppLogger.info(logTag, "handlePuncSentence: 非首次返回，创建新句子：" + sentenceItem.getContent() + " final = " + sentenceItem.isFinal());

                itemMap.put(sentenceItem.getSentenceId(), sentenceItem);
            }

        } else {
            // 首次返回结果
            splitPuncCount = 0;
            // A new sid resets the counter before splitting, so splitText counts marks from zero
            // for this stream.
            lastSid = sid;
            List<String> resultList = splitText(tempText, isFinal);
            AppLogger.debug(logTag, "handlePuncSentence: 首次返回，拆分结果：" + resultList);
            for (int i = 0; i < resultList.size(); i++) {
                SentenceEntity item = new SentenceEntity();
                item.setRecordId(currentCard.getRecordId());
                item.setSentenceId("" + (i + baseId));
                item.setSid(sid);
                item.setContent(resultList.get(i).trim());
                item.setLanguage(language);
                item.setTranslang(translang);
                item.setTrans(true);
                if (i == resultList.size() - 1) {
                    item.setFinal(isFinal);
                } else {
                    item.setFinal(true);
                }
                item.setEngineType(1);
                item.setSource(source);
                item.setRoleId(roleId);
                item.setDevice(deviceName);
                // 创建新段落
                if (i == 0 && newParagraph) {
                    paragraphIndex = paragraphs.size();
                    currentParagraphSentences = new CopyOnWriteArrayList<>();
                    paragraphs.add(currentParagraphSentences);
                }
                item.setParagraphIndex(paragraphIndex);
                currentParagraphSentences.add(item);
                sentenceMap.put(item.getSentenceId(), item);
                AppLogger.debug(logTag, "handlePuncSentence: 首次返回，创建新句子：" + item.getContent() + " final = " + item.isFinal());
                itemMap.put(item.getSentenceId(), item);
            }
        }
        return itemMap;
    }


    /**
     * Works on the list passed in rather than the field. The card is updated first, then the
     * record and its audio are deleted if no sentence has content; otherwise the card is saved.
     */
    public void handleResultList(CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> paragraphs) {
        updateDatabase();

        boolean hasResult = false;
        if (paragraphs != null) {
            for (List<SentenceEntity> paragraph : paragraphs) {
                if (paragraph == null) {
                    continue;
                }
                for (SentenceEntity sentence : paragraph) {
                    if (sentence != null && !TextUtils.isEmpty(sentence.getContent())) {
                        hasResult = true;
                        break;
                    }
                }
                if (hasResult) {
                    break;
                }
            }
        }

        if (!hasResult) {
            AppLogger.verbose(logTag, "无句子信息，删除对应 转写记录和音频");
            deleteRecord();
        } else {
            saveCard();
        }
    }


    /**
     * A duration of 0 leaves the earlier duration in place. Times, flags and network type are set
     * on the card, then saveCard runs, the double-connect names are added ("" when there is no
     * double connection), and the card is written with updateCardEntity.
     */
    public void updateDatabase() {
        AppLogger.verbose(logTag, "更新数据库");
        long duration = transManager.getTotalPlaybackTime();
        AppLogger.verbose(logTag, "文件时长：" + duration);
        if (duration != 0) {
            currentCard.setDuration(duration);
        } else {
            AppLogger.verbose(logTag, "获取时长为0 不更新时长");
        }

        currentCard.setLastEditTime(System.currentTimeMillis());
        currentCard.setIsNewItem(true);
        currentCard.setHasLessError(hasLessError);
        currentCard.setEndTime(System.currentTimeMillis());
        currentCard.setEndNetState(NetworkManager.getNetworkTypeName());
        saveCard();

        String doubleNames = "";
        if (HeadsetManager.getInstance().getDoubleConnect() != null) {
            doubleNames = HeadsetManager.getInstance().getDoubleConnect().getPhoneBeanNames();
        }
        currentCard.setDouble_connect(doubleNames);
        recordStore.updateCardEntity(currentCard);
    }

    /**
     * Returns the text either whole or as a head and an optional tail, and adds the punctuation in
     * the head to splitPuncCount. A sentence-ending mark always cuts. A comma cuts only if the
     * head is at least 8 characters long; otherwise the cut falls back to the last sentence end
     * inside the head. For example, "Yes, I" (not final) has the head "Yes,", which is 4
     * characters with no sentence end, so it stays one piece and the count is unchanged.
     */
    public final List<String> splitText(String text, boolean isLast) {
        List<String> resultList = new ArrayList<>();
        int index = lastPuncIndex(text, isLast);
        if (index == -1) {
            // 没有标点
            resultList.add(text);
        } else {
            String targetPunc = String.valueOf(text.charAt(index));
            String splitText = text.substring(0, index + 1);
            String tailText = text.substring(index + 1);

            if (".?!。？！".contains(targetPunc)) {
                resultList.add(splitText);
                splitPuncCount += countPunc(splitText);
                if (!TextUtils.isEmpty(tailText)) {
                    resultList.add(tailText);
                }
            } else if (",，".contains(targetPunc)) {
                if (splitText.length() >= 8) {
                    resultList.add(splitText);
                    splitPuncCount += countPunc(splitText);
                    if (!TextUtils.isEmpty(tailText)) {
                        resultList.add(tailText);
                    }
                } else {
                    int lastSentenceEndIndex = lastSentenceEndIndex(splitText);
                    if (lastSentenceEndIndex != -1) {
                        String tempText = text.substring(0, lastSentenceEndIndex + 1);
                        splitPuncCount += countPunc(tempText);
                        String nextResult = text.substring(lastSentenceEndIndex + 1);
                        resultList.add(tempText);
                        if (!TextUtils.isEmpty(nextResult)) {
                            resultList.add(nextResult);
                        }
                    } else {
                        resultList.add(text);
                    }
                }
            }
        }
        return resultList;
    }


    /**
     * Wraps the entity in a one-element list and posts it to the shared translate loop with code
     * 13.
     */
    public final void startTranslate(SentenceEntity entity) {
        AppLogger.debug(logTag, "面翻：开始翻译 [" + entity.getSentenceId() + "] source [" + entity.getSource() + "] lang [" + entity.getTranslang() + "] 原文：[" + entity.getContent() + "]");

        TranslateLoopManager.getSharedManager().postSentences(13, new LinkedList<SentenceEntity>() {{
            add(entity);
        }});
    }

    public void onRelease() {

    }

    /**
     * True once after each change in the number of paragraphs.
     */
    public boolean isParagraphChanged() {
        // The counter starts at 0, so the first call returns true if any paragraph already exists.
        boolean changed = paragraphs.size() != reportedParagraphCount;
        reportedParagraphCount = paragraphs.size();
        return changed;
    }

    /**
     * Only ids registered in sentenceMap are found; any other id gives null.
     */
    public SentenceEntity getSentence(String sentenceId) {
        return sentenceMap.get(sentenceId);
    }

    /**
     * Runs after each handled result and after finishLastSentence.
     */
    public void resetRecorder() {
        RecorderManager.getInstance().setListener(null);
    }


    public void setHasLessError(boolean hasLessError) {
        this.hasLessError = hasLessError;
    }

    /**
     * Returns whatever SentenceUtil reports for updating the card's title and subtitle from the
     * current paragraphs.
     */
    public boolean saveCard() {
        return SentenceUtil.updateTitleAndSubtitleFinal(currentCard, paragraphs);
    }
}
