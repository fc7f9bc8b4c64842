/*
 * A mutable track record extending GsonEntity, holding name, artist, album, id, stream URL, image
 * fields and a favourite flag; every accessor is a plain field read or write except getName.
 */
package tws.iflytek.ui.releax;

import android.text.TextUtils;

import com.garritia.common.entity.GsonEntity;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

/**
 * 音乐数据实体，包括名称歌手图片url等
 */
public class RelaxEntity extends GsonEntity {
    private String  name;
    private    String actor;
    private    String album;
    private    String id;
    private    String url;
    private String imagePath;
    private int imageLocalPath;
    private boolean isFav;

    /**
     * The singer argument is stored as actor; all other fields start at their defaults until set.
     */
    public RelaxEntity(String name, String singer, String url) {
        this.name = name;
        this.actor = singer;
        this.url = url;
    }

    /**
     * A non-empty name is trimmed and written back, so later reads return the trimmed text; null
     * or empty names return the unknow_song string without changing the field. Example: "  Rain "
     * becomes "Rain". Whitespace-only names become empty after trimming and are returned as such.
     */
    public String getName() {
        if(!TextUtils.isEmpty(name)){
            name =name.trim();
            return name;
        }
        return AndroidUtil.getString(R.string.unknow_song);
    }

    public String getActor() {
        return actor;
    }

    public String getAlbum() {
        return album;
    }

    public String getId() {
        return id;
    }

    public int getImageLocalPath() {
        return imageLocalPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageLocalPath(int imageLocalPath) {
        this.imageLocalPath = imageLocalPath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
