/*
 * Turns a record's recognized sentences into display and export text. Speaker prefixes come from
 * each sentence's source and the record's call type. Grouped paragraphs are flattened into a dated
 * plain-text export, and image entries are spliced into paragraphs at their time offsets. Content
 * and translation are concatenated for callers through consumers, and a title is built from
 * translations and a subtitle from content, each cut once it passes 40 UTF-8 bytes. All methods
 * are static and share no state; updateTitleAndSubtitle is the only one that writes to the record.
 */
package app.voice;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import app.recordshare.ParagraphUtil;
import app.util.BytesUtil;
import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.ImageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;

public class SentenceUtil
{
    public static SentenceEntity buildImageSentence(SentenceEntity source, String imageName, long audioStartOffset)
    {
        AppLogger.logDebug("SentenceUtil", "buildImageEntity: recordId=" + source.getRecordId() + ", imageName=" + imageName + ", audioStartOffset=" + audioStartOffset);
        // The image entry keeps the source sentence's record, source and speaker, gets ".jpeg"
        // appended to its name, and takes the passed offset rather than the sentence's own.
        SentenceEntity imageSentence = new SentenceEntity();
        imageSentence.setRecordId(source.getRecordId());
        imageSentence.setImage(true);
        imageSentence.setImageName(imageName + ".jpeg");
        imageSentence.setAudioStartOffset(audioStartOffset);
        imageSentence.setSource(source.getSource());
        imageSentence.setRoleId(source.getRoleId());
        imageSentence.setRoleName(source.getRoleName());
        return imageSentence;
    }

    public static String getRoleNamePrefix(RecordCardEntity recordEntity, SentenceEntity s)
    {
        String roleName = "";
        String result = "";
        // Returns "" when either argument is null, when the source is neither 1 nor 2, or when no
        // name is found; otherwise it returns the name plus ": ", so "Host" gives "Host: ".
        if (recordEntity != null && s != null)
        {
            if (s.getSource() == 1)
            {
                // For source 1, call types 7, 8 and 12 take the sentence's role name as it is,
                // even when empty.
                if (recordEntity.getCallType() == 7)
                {
                    roleName = s.getRoleName();
                }
                else if (recordEntity.getCallType() == 8 ||
                        recordEntity.getCallType() == 12)
                {
                    roleName = s.getRoleName();
                }
                else if (recordEntity.getCallType() == 9 ||
                        recordEntity.getCallType() == 13)
                {
                    // Call types 9 and 13 fall back to a string resource when the sentence has no
                    // role name; the source 2 branch below uses a different resource.
                    roleName = s.getRoleName();
                    if (TextUtils.isEmpty(roleName))
                    {
                        roleName = AndroidUtil.getString(R.string.t_earbuds);
                    }
                }
                else
                {
                    // For every other call type, an empty role name is replaced by the record's
                    // own-side name, but only for types 1 and 2.
                    if (TextUtils.isEmpty(s.getRoleName()) && (recordEntity.getCallType() == 1 || recordEntity.getCallType() == 2))
                    {
                        roleName = recordEntity.getMineName();
                        AppLogger.logDebug("SentenceUtil", "roleName为空使用我方名称");
                    }
                    else
                    {
                        roleName = s.getRoleName();
                    }
                }
            }
            else if (s.getSource() == 2)
            {
                if (recordEntity.getCallType() == 9 ||
                        recordEntity.getCallType() == 13)
                {
                    roleName = s.getRoleName();
                    if (TextUtils.isEmpty(roleName))
                    {
                        roleName = AndroidUtil.getString(R.string.t_phone);
                    }
                }
                else
                {
                    roleName = s.getRoleName();
                    // An empty role name becomes the caller name, or a fixed label when that is
                    // empty too, only on records where isNotDoubleDevice is false and the type is
                    // neither 4 nor 7.
                    if (TextUtils.isEmpty(roleName) && !recordEntity.isNotDoubleDevice()
                            && recordEntity.getCallType() != 4
                            && recordEntity.getCallType() != 7)
                    {
                        roleName = TextUtils.isEmpty(recordEntity.getCallerName())
                                ? "未知号码" : recordEntity.getCallerName();
                    }
                }
            }
            if (!TextUtils.isEmpty(roleName))
            {
                result = roleName + ": ";
            }
        }
        return result;
    }

    public static String getDeviceName(RecordCardEntity entity, SentenceEntity s)
    {
        String mineName = "";
        // Only types 13, 14 and 15 produce a label: 13 uses the sentence's device name, and 14 and
        // 15 use the full role prefix with its trailing ": ". Every other type, and any null
        // result, gives "".
        switch (entity.getCallType())
        {
            case 13:
                mineName = s.getDeviceName();
                break;
            case 14:
            case 15:
                mineName = getRoleNamePrefix(entity, s);
                break;
        }
        if (TextUtils.isEmpty(mineName))
            mineName = "";
        return mineName;
    }

    public static String buildRecordText(RecordCardEntity entity)
    {
        StringBuilder textBuilder = new StringBuilder();
        List<List<SentenceEntity>> paragraphs;
        // Type 12 groups sentences by a different rule than the stored paragraph index.
        if (entity.getCallType() == 12)
        {
            paragraphs = ParagraphUtil.groupIntoParagraphs(entity);
        }
        else
        {
            paragraphs = ParagraphUtil.groupByParagraphIndex(entity);
        }
        // Output starts with the creation date as yyyy/MM/dd on its own line.
        String ostr = DateUtil.formatDate(new java.util.Date(entity.getCreateTime()), "yyyy/MM/dd");
        textBuilder.append(ostr);
        textBuilder.append("\n");
        StringBuilder contentBuilder = new StringBuilder();
        StringBuilder translateBuilder = new StringBuilder();
        for (List<SentenceEntity> paragraph : paragraphs)
        {
            // Both builders are reused across paragraphs, so they are emptied first.
            contentBuilder.delete(0, contentBuilder.length());
            translateBuilder.delete(0, translateBuilder.length());
            String mineName = "";
            for (SentenceEntity s : paragraph)
            {
                String content = TextUtils.isEmpty(s.getContent())? "":s.getContent();
                contentBuilder.append(content);
                String translate = TextUtils.isEmpty(s.getTranslate())? "":s.getTranslate();
                translateBuilder.append(translate);
                // Overwritten for each sentence, so the label printed is the one from the
                // paragraph's last sentence.
                mineName = getDeviceName(entity, s);
            }
            // A paragraph labelled "Host: " with content "Hi" and translation "Hello" adds
            // "\nHost: \nHi\nHello\n"; without a label or translation it adds just "\nHi\n".
            if (!TextUtils.isEmpty(mineName))
            {
                textBuilder.append("\n");
                textBuilder.append(mineName);
            }
            textBuilder.append("\n");
            textBuilder.append(contentBuilder);
            textBuilder.append("\n");
            if (!TextUtils.isEmpty(translateBuilder))
            {
                textBuilder.append(translateBuilder);
                textBuilder.append("\n");
            }
        }
        return textBuilder.toString();
    }

    // Splits paragraphs so that each image becomes its own paragraph at its time offset
    public static List<List<SentenceEntity>> insertImageSentences(List<List<SentenceEntity>> originParagraphs, RecordCardEntity recordEntity)
    {
        List<ImageEntity> images = recordEntity.getImages();
        // Without an images URL or any image entries, the input list itself is returned, not a
        // copy.
        if (TextUtils.isEmpty(recordEntity.getImagesUrl()) || images == null || images.isEmpty())
        {
            return originParagraphs;
        }
        List<List<SentenceEntity>> exportParagraphs = new ArrayList<>();
        // Subtracting the creation time turns each image time into an offset from the record
        // start, which is then compared with the sentences' audio offsets.
        long recordStartTime = recordEntity.getCreateTime();
        AppLogger.logDebug("SentenceUtil", "processSentences: createTime=" + recordStartTime);
        AppLogger.logDebug("SentenceUtil", "processSentences: images=" + images.size());
        AppLogger.logDebug("SentenceUtil", "imagesName: " + images.get(0).getName());
        Iterator<ImageEntity> iter = images.iterator();
        // Images are consumed in list order by one cursor shared across all paragraphs; image
        // becomes null once the last one is placed.
        ImageEntity image = iter.next();
        for (List<SentenceEntity> paragraph : originParagraphs)
        {
            List<SentenceEntity> exportParagraph = new ArrayList<>();
            exportParagraphs.add(exportParagraph);
            // After the last image is placed, the remaining paragraphs are copied whole.
            if (image == null && !iter.hasNext())
            {
                exportParagraph.addAll(paragraph);
                continue;
            }
            for (SentenceEntity sentence : paragraph)
            {
                if (image == null)
                {
                    exportParagraph.add(sentence);
                    continue;
                }
                long imageOffset = image.getTime() - recordStartTime;
                // Several images can land before the same sentence, and each one gets its own
                // one-item paragraph. Example: sentences S1 at 0–1000 and S2 at 1000–2000 with an
                // image at 1500 give [S1], [image], [S2], because 1500 falls inside S2.
                while (image != null && isImageBeforeSentence(sentence, imageOffset))
                {
                    // If sentences are already collected, the image splits the paragraph: they
                    // stay in the earlier list and a new list takes the image.
                    if (!exportParagraph.isEmpty())
                    {
                        exportParagraph = new ArrayList<>();
                        exportParagraphs.add(exportParagraph);
                    }
                    exportParagraph.add(buildImageSentence(sentence, image.getName(), imageOffset));
                    // A fresh list receives the sentences after the image; if the paragraph ends
                    // there, it stays empty in the result.
                    exportParagraph = new ArrayList<>();
                    exportParagraphs.add(exportParagraph);
                    if (iter.hasNext())
                    {
                        image = iter.next();
                        imageOffset = image.getTime() - recordStartTime;
                    }
                    else
                    {
                        AppLogger.logDebug("SentenceUtil", "processSentences: 图片处理完成");
                        image = null;
                    }
                    if (image == null && !iter.hasNext())
                    {
                        break;
                    }
                }
                // The sentence always follows any images placed before it; an image later than
                // every sentence is never emitted.
                exportParagraph.add(sentence);
            }
        }
        return exportParagraphs;
    }

    public static boolean isImageBeforeSentence(SentenceEntity sentence, long imageTimeStamp)
    {
        // True when the image is at or before the sentence start, or strictly inside its span; an
        // image exactly at the end offset counts as after. For a sentence at 1000–2000, offsets
        // 900, 1000 and 1500 give true and 2000 gives false.
        return imageTimeStamp <= sentence.getAudioStartOffset()
                || (sentence.getAudioStartOffset() < imageTimeStamp && imageTimeStamp < sentence.getAudioEndOffset());
    }

    public static void splitContentAndTranslation(List<SentenceEntity> newSentences, Consumer<SentenceEntity> processingSentence,
                                                  Consumer<CharSequence> processingContent, Consumer<CharSequence> processingTranslation)
    {
        // With nothing to process, each text consumer still receives one empty string, and the
        // per-sentence consumer is not called.
        if (newSentences == null || newSentences.isEmpty())
        {
            if (processingContent != null)
            {
                processingContent.accept("");
            }
            if (processingTranslation != null)
            {
                processingTranslation.accept("");
            }
            return;
        }
        SpannableStringBuilder content = new SpannableStringBuilder();
        SpannableStringBuilder trans = new SpannableStringBuilder();
        for (SentenceEntity newSentence : newSentences)
        {
            if (processingSentence != null)
            {
                processingSentence.accept(newSentence);
            }
            content.append(newSentence.getContent());
            // Any temporary text follows right after its own sentence's content, so final and
            // temporary text interleave in sentence order.
            if (!TextUtils.isEmpty(newSentence.getTempContent()))
            {
                content.append(newSentence.getTempContent());
            }
            if (!TextUtils.isEmpty(newSentence.getTranslate()))
            {
                trans.append(newSentence.getTranslate());
            }
        }
        // Each consumer is optional and is called once, after all sentences.
        if (processingContent != null)
        {
            processingContent.accept(content);
        }
        if (processingTranslation != null)
        {
            processingTranslation.accept(trans);
        }
    }

    /**
     * Grows the title from translations and the subtitle from content across calls; the two
     * AtomicBoolean flags act as shared out-parameters that freeze a builder once it has been cut.
     */
    public static void appendTitleAndSubtitle(SentenceEntity newSentence, StringBuilder title, StringBuilder subtitle, AtomicBoolean titleFinish, AtomicBoolean subtitleFinish)
    {
        if (!titleFinish.get() && !TextUtils.isEmpty(newSentence.getTranslate()))
            title.append(newSentence.getTranslate());
        if (!subtitleFinish.get() && !TextUtils.isEmpty(newSentence.getContent()))
            subtitle.append(newSentence.getContent());
        // Once a builder passes 40 UTF-8 bytes, it is cut at the index findCutIndex returns and
        // then frozen; if that index is -1, nothing is cut and it keeps growing. A 30-byte
        // subtitle plus a 20-byte sentence gives 50 bytes and triggers the cut.
        if (!subtitleFinish.get() && (subtitle.length() > 0) && (BytesUtil.utf8Length(subtitle.toString()) > 40))
        {
            int cutIndex = BytesUtil.findCutIndex(subtitle, 40);
            if (cutIndex != -1)
            {
                subtitle.delete(cutIndex, subtitle.length());
                subtitleFinish.set(true);
            }
        }
        if (!titleFinish.get() && (title.length() > 0) && (BytesUtil.utf8Length(title.toString()) > 40))
        {
            int cutIndex = BytesUtil.findCutIndex(title, 40);
            if (cutIndex != -1)
            {
                title.delete(cutIndex, title.length());
                titleFinish.set(true);
            }
        }
    }

    public static boolean updateTitleAndSubtitle(RecordCardEntity record, List<? extends List<SentenceEntity>> originParagraphs, boolean waitForFinish)
    {
        // Only new-translation-type records with at least one paragraph are handled, and only
        // while the stored title or subtitle still counts as short under isShortText.
        if (record.isNewTranslationType() && (!originParagraphs.isEmpty()) &&
                (BytesUtil.isShortText(record.getSubtitle()) || BytesUtil.isShortText(record.getTitle())))
        {
            StringBuilder title = new StringBuilder();
            StringBuilder subtitle = new StringBuilder();
            AtomicBoolean titleFinish = new AtomicBoolean(false);
            AtomicBoolean subtitleFinish = new AtomicBoolean(false);
            // Other call types read only the first paragraph; type 12 walks every paragraph in
            // order.
            if (record.getCallType() != 12)
            {
                List<SentenceEntity> sentenceList = originParagraphs.get(0);
                if (sentenceList == null || sentenceList.isEmpty())
                {
                    AppLogger.logVerbose("SentenceUtil", "标题和副标题-无内容 无需更新");
                    return false;
                }
                for (int i = 0; i < sentenceList.size(); i++)
                {
                    SentenceEntity newSentence = sentenceList.get(i);
                    // A null sentence, or a non-final one when waitForFinish is set, ends the
                    // scan, so only the leading run of usable sentences counts.
                    if (newSentence == null || (waitForFinish && !newSentence.isFinal()))
                    {
                        AppLogger.logDebug("SentenceUtil", "标题和副标题-句子为空或未final，不采用");
                        break;
                    }
                    appendTitleAndSubtitle(newSentence, title, subtitle, titleFinish, subtitleFinish);
                    // Stops early once both texts have been cut.
                    if ((titleFinish.get() && subtitleFinish.get()))
                    {
                        break;
                    }
                }
            }
            else
            {
                int pSize = originParagraphs.size();
                // The label lets a stop inside the inner loop end both loops.
                loop:
                for (int i = 0; i < pSize; ++i)
                {
                    int sSize = originParagraphs.get(i).size();
                    for (int j = 0; j < sSize; ++j)
                    {
                        SentenceEntity newSentence = originParagraphs.get(i).get(j);
                        if (newSentence == null || (waitForFinish && !newSentence.isFinal()))
                        {
                            AppLogger.logDebug("SentenceUtil", "标题和副标题-句子为空或未final，不采用");
                            break loop;
                        }
                        appendTitleAndSubtitle(newSentence, title, subtitle, titleFinish, subtitleFinish);
                        if (titleFinish.get() && subtitleFinish.get())
                        {
                            break loop;
                        }
                    }
                }
            }
            // Unchanged text leaves the record alone and returns false, so true means the record's
            // title and subtitle were just overwritten.
            if (title.toString().equals(record.getTitle())
                    && subtitle.toString().equals(record.getSubtitle()))
            {
                AppLogger.logVerbose("SentenceUtil", "标题和副标题-无变化，无需更新");
            }
            else
            {
                AppLogger.logVerbose("SentenceUtil", "标题和副标题-更新副标题：" + subtitle + "  -  " + subtitle.toString().getBytes().length);
                AppLogger.logVerbose("SentenceUtil", "标题和副标题-更新标题：" + title + "  -  " + title.toString().getBytes().length);
                record.setTitle(title.toString());
                record.setSubtitle(subtitle.toString());
                return true;
            }

        }
        return false;
    }

    public static boolean updateTitleAndSubtitleFinal(RecordCardEntity record, List<? extends List<SentenceEntity>> recordText)
    {
        // Counts only final sentences and stops at the first unfinished one.
        return updateTitleAndSubtitle(record, recordText, true);
    }
}
