/*
 * Parcelable holder for one cached audio stream: its base time, offset, a derived key, a queue of
 * byte chunks and an end flag.
 */
package tws.iflytek.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 缓存的音频实体类
 */
public class CacheAudioEntity implements Parcelable {

	public long baseTime = 0; //拼凑的baseTime
	public long offset = 0; //偏移量
	public long key = 0;
	/**
	 * Not written by writeToParcel, so an entity rebuilt from a Parcel starts with an empty queue
	 * from this initializer.
	 */
	public Queue<byte[]> audioQueue = new LinkedList<>();
	public boolean ended; //是否已经收到end
	
	public CacheAudioEntity(long baseTime, int id) {
		super();
		this.baseTime = baseTime;
		// The id is scaled by one trillion and added to baseTime, so different ids with the same
		// base time give different keys; for example baseTime 5000 and id 2 give 2000000005000.
		this.key = baseTime + id*1000000000000L;
	}

	public long getOffset() {
		return offset;
	}

	public long getBaseTime() {
		return baseTime;
	}

	public Queue<byte[]> getAudioQueue() {
		return audioQueue;
	}

	public long getKey() {
		return key;
	}

	public boolean isEnded() {
		return ended;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order written here must match the order read in the Parcel constructor.
		dest.writeLong(baseTime);
		dest.writeLong(offset);
		dest.writeLong(key);
		dest.writeByte((byte) (ended ? 1: 0));
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}
	
	public static final Parcelable.Creator<CacheAudioEntity> CREATOR = new Parcelable.Creator<CacheAudioEntity>() {
        @Override
        public CacheAudioEntity createFromParcel(Parcel source) {
        	CacheAudioEntity audioData = new CacheAudioEntity(source);
            return audioData;
        }

        @Override
        public CacheAudioEntity[] newArray(int size) {
            return new CacheAudioEntity[size];
        }
    };

	/**
	 * Reads the fields in the same order writeToParcel wrote them.
	 */
	public CacheAudioEntity(Parcel in) {
		baseTime = in.readLong();
		offset = in.readLong();
		key = in.readLong();
		ended = in.readByte()!=0;
	}

}
