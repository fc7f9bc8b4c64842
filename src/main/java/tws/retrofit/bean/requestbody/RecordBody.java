/*
 * Describes one record as a plain data bean: Lombok's @Data adds getters, setters, equals,
 * hashCode and toString over every field, and the builder on the constructor is the usual way to
 * fill it. Because a constructor is declared, @Data adds no constructor of its own, so instances
 * come only from that constructor or its builder.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
public class RecordBody {

    /**
     * Int codes in pairs of 0 and 1; nothing in this class reads them, so callers choose which
     * field each pair is written into.
     */
    public static final int TRANS_TYPE_RECORD = 0;
    public static final int TRANS_TYPE_RECOG = 1;
    public static final int ONLINE = 0;
    public static final int FLASH_RECORD = 1;
    public static final int LEFT_TO_RIGHT_OFF = 0;
    public static final int LEFT_TO_RIGHT_ON = 1;
    public static final int LOSS_OFF = 0;
    public static final int LOSS_ON = 1;
    private int type;
    private int transfer_type;
    private int call_type;
    /**
     * The three timing values are stored exactly as passed; nothing here derives duration from
     * begin_time and end_time or checks that they agree.
     */
    private long begin_time;
    private long end_time;
    private long duration;
    private int origin;
    private String title;
    private LocationBody start_position;
    private LocationBody end_position;
    private String network;
    private List<String> transfer_language;
    private int translate;
    private int end_reason;
    private int left_to_right;
    private String headset_model;
    private int lose;
    private String id;
    private int launch_type;
    private String business;
    private int mark_size;
    private int flash_record;
    private String double_connect;
    private List<TransferDurationListEntity> duration_list;

    /**
     * Builder fields left unset arrive here as 0 or null, so an int code not set on the builder is
     * 0, the same value as TRANS_TYPE_RECORD, ONLINE, LEFT_TO_RIGHT_OFF and LOSS_OFF.
     */
    @Builder
    public RecordBody(int type, int transfer_type, int call_type, long begin_time, long end_time, long duration, int origin, String title,
                      LocationBody start_position, LocationBody end_position, String network, List<String> transfer_language, int translate,
                      int end_reason, int left_to_right, String headset_model, int lose, String id, int launch_type, String business,
                      int mark_size, int flash_record, String double_connect, List<TransferDurationListEntity> duration_list) {
        this.type = type;
        this.transfer_type = transfer_type;
        this.call_type = call_type;
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.duration = duration;
        this.origin = origin;
        this.title = title;
        this.start_position = start_position;
        this.end_position = end_position;
        this.network = network;
        // The lists are kept by reference, so later changes the caller makes to them show up in
        // this body.
        this.transfer_language = transfer_language;
        this.translate = translate;
        this.end_reason = end_reason;
        this.left_to_right = left_to_right;
        this.headset_model = headset_model;
        this.lose = lose;
        this.id = id;
        this.launch_type = launch_type;
        this.business = business;
        this.mark_size = mark_size;
        this.flash_record = flash_record;
        this.double_connect = double_connect;
        this.duration_list = duration_list;
    }
}
