/*
 * Holds one piece of feedback on a translated record: its record id, paragraph index, like or
 * unlike type, reason ids and free text, on a GsonEntity base. The reason ids live in unlikeIds;
 * setIds parses them from a comma string and getIds rebuilds that string, while the other string
 * setters turn null into an empty string. toString builds a log line that names the type and maps
 * the reasons through TranslationCacheManager.
 */
package tws.iflytek.headset.veldebex;

import com.garritia.common.entity.GsonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import translation.TranslationCacheManager;

public class TranslationFeedbackEntity extends GsonEntity {
    public static final int FEEDBACK_TYPE_LIKE = 1;
    public static final int FEEDBACK_TYPE_NONE = 2;
    public static final int FEEDBACK_TYPE_UNLIKE = 0;

    private String contentDescription; // 反馈内容
    private String ids;
    private String paragraphIndex = "";
    private String phoneNumber = "";
    private String recordId = "";
    /**
     * Defaults to 0, which equals FEEDBACK_TYPE_UNLIKE until setType is called.
     */
    private int type; //0差评；1好评
    private List<Integer> unlikeIds;

    public String getIds() {
        // Built from unlikeIds, not from the ids field: [3, 7] gives "3,7", and a null or empty
        // list gives "".
        if (unlikeIds == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer id : unlikeIds) {
            stringBuilder.append(id).append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    public void setIds(String ids) {
        this.ids = ids;
        // "3,7" yields [3, 7], and null or "" clears the list; any piece that is not a plain
        // integer, as in "3, 7" or "3,,7", makes Integer.parseInt throw NumberFormatException.
        if (ids != null && !ids.isEmpty()) {
            String[] split = ids.split(",");
            unlikeIds = new ArrayList<>();
            for (String s : split) {
                unlikeIds.add(Integer.parseInt(s));
            }
            return;
        }
        this.unlikeIds = null;
    }

    public void setParagraphIndex(String paragraphIndex) {
        if (paragraphIndex == null) {
            this.paragraphIndex = "";
        } else {
            this.paragraphIndex = paragraphIndex;
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        this.phoneNumber = phoneNumber;
    }

    public void setRecordId(String recordId) {
        if (recordId == null) {
            this.recordId = "";
        } else {
            this.recordId = recordId;
        }
    }

    public static String feedbackTypeToString(int feedbackType) {
        // Any value other than 0 or 1, such as 2 or 5, reads as "none".
        if (feedbackType == FEEDBACK_TYPE_UNLIKE) {
            return "unlike";
        } else if (feedbackType != FEEDBACK_TYPE_LIKE) {
            return "none";
        } else {
            return "like";
        }
    }

    public String getContentDescription() {
        return this.contentDescription;
    }

    public String getParagraphIndex() {
        return this.paragraphIndex;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public int getType() {
        return this.type;
    }

    public List<Integer> getUnlikeIds() {
        // Never returns null: a missing list becomes an immutable empty list, while a set list is
        // returned as the same object, so edits to it change this entity.
        return this.unlikeIds == null ? Collections.emptyList() : this.unlikeIds;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnlikeIds(List<Integer> unlikeIds) {
        this.unlikeIds = unlikeIds;
    }

    public String toString() {
        return "{ recordId:" + this.recordId + ", paragraphIndex:" + this.paragraphIndex + ", type:" + feedbackTypeToString(this.type) + ", unlike_ids:" + TranslationCacheManager.getBadReasonText(this.unlikeIds) + ", contentDescription:" + this.contentDescription + " }";
    }
}
