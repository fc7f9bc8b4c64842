/*
 * Groups a record card's sentences into paragraphs and fills in missing audio offsets, changing
 * the sentence objects in place. groupIntoParagraphs walks sentences in order and skips empty
 * content. When the last sentence carries a paragraph index, it trusts the stored indices.
 * Otherwise it starts a new paragraph whenever source, role, wp, language or stored index changes,
 * and writes the computed index back onto each sentence. Along the way it copies the important
 * flag from the account's voice prints by role name. groupByParagraphIndex instead buckets every
 * sentence by its stored index, in ascending order.
 */
package app.recordshare;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.retrofit.bean.responsebody.VoicePrintEntity;

public class ParagraphUtil {
    /**
     * Makes one pass in list order. Newlines are stripped from content, and null content becomes
     * "". A zero end takes the next sentence's start, or the file duration for the last sentence.
     * A zero start takes the previous sentence's end, which this pass has already filled, or 0 for
     * the first. Example: s0 1000–2500 and s1 0–0 with duration 6000 gives s1 2500–6000. A next
     * start that is still 0 leaves the end at 0. Returns true when any sentence is marked.
     */
    public static boolean fillAudioOffsets(long mAudioFileDuration, List<SentenceEntity> sentenceList) {
        boolean value = false;
        if (sentenceList != null && sentenceList.size() != 0) {
            for (int i = 0; i < sentenceList.size(); ++i) {
                SentenceEntity s = sentenceList.get(i);
                if (s.isMark) {
                    value = true;
                }

                String content = TextUtils.isEmpty(s.content) ? "" : s.content.replaceAll("\n", "");
                s.content = content;
                SentenceEntity prev = i > 0 ? sentenceList.get(i - 1) : null;
                SentenceEntity next = i < sentenceList.size() - 1 ? sentenceList.get(i + 1) : null;
                if (0 == s.getAudioEndOffset()) {
                    if (next != null) {
                        s.setAudioEndOffset(next.getAudioStartOffset());
                    } else {
                        s.setAudioEndOffset(mAudioFileDuration);
                    }
                }

                if (0 == s.getAudioStartOffset()) {
                    if (prev != null) {
                        s.setAudioStartOffset(prev.getAudioEndOffset());
                    } else {
                        s.setAudioStartOffset(0L);
                    }
                }

                // Negative starts are clamped to 0.
                if (s.getAudioStartOffset() < 0) {
                    s.setAudioStartOffset(0L);
                }
            }
        }

        return value;
    }

    public static List<List<SentenceEntity>> groupIntoParagraphs(RecordCardEntity recordCardEntity) {
        List<SentenceEntity> sentenceList = recordCardEntity.getSentenceList();
        if (sentenceList == null || sentenceList.isEmpty()) {
            return new ArrayList<>();
        }
        List<List<SentenceEntity>> paragraphsList = new ArrayList<>();
        // Seeds computed indices from the first sentence; each new paragraph increments it.
        int startIndex = sentenceList.get(0).getParagraphIndex();
        // Only the last sentence decides the mode: a non-zero index there means the stored indices
        // are used as they are.
        boolean existParagraphIndex = sentenceList.get(sentenceList.size() - 1).getParagraphIndex() != 0;
        List<SentenceEntity> paragraphSentences = new ArrayList<>();
        SentenceEntity prev = null;
        for (SentenceEntity current : sentenceList) {
            // Each voice print whose name equals the role name sets the important flag, so when
            // several match, the last one wins.
            if (!TextUtils.isEmpty(current.getRoleName())) {
                List<VoicePrintEntity> allRoleInfo = UserAccountManager.getInstance().getVoicePrints();
                for (VoicePrintEntity role : allRoleInfo) {
                    if (role.getName().equals(current.getRoleName())) {
                        //更新重点属性
                        current.setImportant(role.isImportant());
                    }
                }
            }
            // Empty sentences are skipped after the flag update and never become prev, so
            // comparisons jump over them.
            if (TextUtils.isEmpty(current.getContent())) {
                continue;
            }
            // Stored-index mode starts a paragraph whenever the index differs from the previous
            // kept sentence. Indices are not rewritten, and the same index appearing apart yields
            // separate paragraphs.
            if (existParagraphIndex) {
                if (prev == null) {
                    paragraphSentences.add(current);
                    paragraphsList.add(paragraphSentences);
                } else if (current.getParagraphIndex() == prev.getParagraphIndex()) {
                    paragraphSentences.add(current);
                } else {
                    paragraphSentences = new ArrayList<>();
                    paragraphSentences.add(current);
                    paragraphsList.add(paragraphSentences);
                }
            } else {
                if (prev == null) {
                    current.setParagraphIndex(startIndex);
                    paragraphSentences.add(current);
                    paragraphsList.add(paragraphSentences);
                } else {
                    boolean isSameSource = prev.getSource() == current.getSource();
                    boolean isSameRole = false;
                    // Without role separation, an empty role on either side counts as the same
                    // role. With separation, names are compared ignoring case.
                    if (!recordCardEntity.isHasRoleSeparation()) {
                        //没有角色分离
                        isSameRole = TextUtils.isEmpty(prev.getRoleName())
                                || TextUtils.isEmpty(current.getRoleName())
                                || prev.getRoleName().equals(current.getRoleName());
                    } else {
                        //有角色分离
                        isSameRole = prev.getRoleName().equalsIgnoreCase(current.getRoleName());
                    }
                    // Only an empty wp or "n" lets a sentence join the previous one.
                    boolean isSpecificWp = TextUtils.isEmpty(current.getWp()) || current.getWp().equalsIgnoreCase("n");

                    boolean isSameParagraphOrNoParagraph = current.getParagraphIndex() == 0 || prev.getParagraphIndex() == current.getParagraphIndex();

                    boolean isSameLanguage = false;
                    // For call types up to 4, languages match when they are equal ignoring case,
                    // or when both start with "cn" and neither is cn_cantonese: "cn" and "cn_x"
                    // join, but "cn" and "cn_cantonese" do not. Other call types need an exact
                    // match ignoring case. An empty language on either side always breaks the
                    // paragraph.
                    if (recordCardEntity.getCallType() <= 4) {
                        boolean cond1 = false;
                        boolean cond2 = false;
                        boolean cond3 = false;
                        if (!TextUtils.isEmpty(prev.getLanguage()) && !TextUtils.isEmpty(current.getLanguage())) {
                            //前后都不为空
                            cond1 = prev.getLanguage().equalsIgnoreCase(current.getLanguage());
                            cond2 = prev.getLanguage().startsWith("cn") && current.getLanguage().startsWith("cn") &&
                                    !"cn_cantonese".equalsIgnoreCase(prev.getLanguage())
                                    && !"cn_cantonese".equalsIgnoreCase(current.getLanguage());
                            //两句都以cn开头
                            cond3 = true;
                        }
                        if (cond3 && (cond1 || cond2)) {
                            isSameLanguage = true;
                        } else {
                            isSameLanguage = false;
                        }
                    } else {
                        if (!TextUtils.isEmpty(prev.getLanguage())
                                && !TextUtils.isEmpty(current.getLanguage())) {
                            //前后都不为空
                            isSameLanguage = prev.getLanguage().equalsIgnoreCase(current.getLanguage());
                        } else {
                            isSameLanguage = false;
                        }
                    }

                    // All five checks must hold to join. For example, from index 0, sentences with
                    // sources 1, 1, 2 get indices 0, 0, 1 and form two paragraphs.
                    if (isSameSource && isSameRole && isSpecificWp && isSameLanguage && isSameParagraphOrNoParagraph) {
                        current.setParagraphIndex(startIndex);
                        paragraphSentences.add(current);
                    } else {
                        paragraphSentences = new ArrayList<>();
                        current.setParagraphIndex(++startIndex);
                        paragraphSentences.add(current);
                        paragraphsList.add(paragraphSentences);
                    }
                }
            }
            prev = current;
        }
        return paragraphsList;
    }

    /**
     * The TreeMap orders paragraphs by ascending index and keeps list order inside each one.
     * Unlike groupIntoParagraphs, empty sentences are kept and nothing is modified.
     */
    public static List<List<SentenceEntity>> groupByParagraphIndex(RecordCardEntity recordCardEntity) {
        List<SentenceEntity> sentenceList = recordCardEntity.getSentenceList();
        if (sentenceList == null || sentenceList.isEmpty()) {
            return new ArrayList<>();
        }

        Map<Integer, List<SentenceEntity>> paragraphMap = new TreeMap<>();
        for (SentenceEntity sentence : sentenceList) {
            int paragraphIndex = sentence.getParagraphIndex();
            paragraphMap.computeIfAbsent(paragraphIndex, ParagraphUtil::createParagraphList).add(sentence);
        }

        return new ArrayList<>(paragraphMap.values());
    }

    /**
     * Serves as the computeIfAbsent factory; the index argument is ignored.
     */
    public static List<SentenceEntity> createParagraphList(Integer index){
        return new ArrayList<>();
    }
}
