/*
 * Holds one music category's type, track list and paging fields; Lombok generates its accessors,
 * builder and all-args constructor.
 */
package tws.iflytek.ui.releax;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * info:每个类型的音乐数据
 */
@Builder
@Data
@AllArgsConstructor
public class MusicTypeEntity implements Serializable {

    public static final int TYPE_Relax =1;
    public static final int TYPE_Sleep =2;
    public static final int TYPE_Meditation =3;
    public static final int TYPE_Cpolive =4;
    public static final int TYPE_Collect =5;

    private int type;//音乐类别type，1为环境音，2为睡眠音乐，3为冥想瞬间
    private long lastTime;
    private List<RelaxEntity> mMusicList;
    private boolean isLast;
    private String lastId;

    /**
     * Maps types 1 to 4 to lowercase names; TYPE_Collect and any other value fall through to an
     * empty string.
     */
    public static String  getCategory(int type){
        switch (type){
            case TYPE_Relax:

                return "relax";
            case TYPE_Sleep:
                return "sleep";
            case TYPE_Meditation:
                return "meditation";
            case TYPE_Cpolive:
                return "cpolive";

        }
        return "";
    }
}
