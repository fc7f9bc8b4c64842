package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import tws.iflytek.headset.telephone.aicontact.AIContactInfo;

/**
 * tele_operator: "#name",
 * text: "给#name #phone_num",
 * slots: {
 * selected_word: null,
 * company: null,
 * pos_rank: 'first',
 * name: '张三',
 * location: '1,10',
 * tele_operator: null
 * },
 * intent: "call_phone",
 * skill: "call",
 * rc: 3,
 * scene: "call"
 */
public class TelephoneNlpResponse {


    /**
     * rc : int 正确 并且 nlp 命中 返回 code 3
     * text : String nlp命中的字符串
     * slots : NlpSlots
     * intent : String 命中的意图
     * skill : String 这个是调用的skill的名称
     * scene : String 场景名字
     */
    @SerializedName("intent")
    public String intent;
    /**
     * Defaults to 0 when the key is absent; per the note above, 3 means NLP matched.
     */
    @SerializedName("rc")
    public int rc;
    @SerializedName("scene")
    public String scene;
    @SerializedName("skill")
    public String skill;
    @SerializedName("slots")
    public NlpSlots slots;
    @SerializedName("text")
    public String text;


    public String getIntent() {
        return intent;
    }

    public int getRc() {
        return rc;
    }

    public String getScene() {
        return scene;
    }

    public String getSkill() {
        return skill;
    }

    public NlpSlots getSlots() {
        return slots;
    }

    public String getText() {
        return text;

    }

    @Override
    public String toString() {
        return "TelephoneNlpResponse{" +
                "rc=" + rc +
                ", text='" + text + '\'' +
                ", scene='" + scene + '\'' +
                ", skill='" + skill + '\'' +
                ", intent='" + intent + '\'' +
                ", slots=" + (slots != null ? slots.toString() : "null") +
                '}';
    }


    /**
     * Non-static inner class, so each instance is tied to an enclosing TelephoneNlpResponse.
     */
    public class NlpSlots {


        /**
         * company : String 公司名
         * name : String 联系人的姓名
         * pos_rank : String 第一个 第二个 最后一个 倒数第二个 '第一个', '倒数第一个', '第二个', '倒数第二个',
         * selected_word : String 选中的词
         * phone_num : String 电话号码
         * tele_operator : String 运营商
         * location : CLocation 坐标数组
         * appellation:String 称呼
         */
        public String appellation;
        public String company;
        public AIContactInfo.CLocation location;
        public String name;
        /**
         * phone_num is missing from the sample slots above and stays null when not sent.
         */
        public String phone_num;
        /**
         * Holds an ordinal such as first or second-to-last as plain text, not a number.
         */
        public String pos_rank;
        public String selected_word;
        public String tele_operator;

        @Override
        public String toString() {
            return "NlpSlots{" +
                    "phone_num='" + phone_num + '\'' +
                    ", name='" + name + '\'' +
                    ", appellation='" + appellation + '\'' +
                    ", company='" + company + '\'' +
                    ", tele_operator='" + tele_operator + '\'' +
                    ", location=" + location +
                    ", pos_rank='" + pos_rank + '\'' +
                    ", selected_word='" + selected_word + '\'' +
                    '}';
        }
    }
}
