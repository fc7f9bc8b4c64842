package tws.retrofit.bean.responsebody;

import android.text.TextUtils;

import settings.SettingsCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

import tws.iflytek.jpush.MessageExtraEntity;

import log.AppLogger;

@Data
public class MessageEntity {
    private String message_id;
    private long message_time;
    private String title;
    private String content;
    private MessageExtraEntity.LinkEntity link;//消息链接
    private boolean read;

    /**
     *查找本地缓存列表
     **/
    public static List<MessageEntity> cacheList(){
        // Never returns null. An empty cache, or JSON that parses to null, gives a new empty list.
        String messageCache = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MESSAGE_LIST");
        List<MessageEntity> messageList = null;
        if(!TextUtils.isEmpty(messageCache)){
            messageList = new Gson().fromJson(messageCache, new TypeToken<List<MessageEntity>>() {}.getType());
        }
        if(messageList == null){
            messageList = new ArrayList<>();
        }
        return messageList;
    }


    /**
     *清除已读消息中不存在的消息
     **/
    public static void clear(List<MessageEntity> messageList){
        if(messageList == null){
            return ;
        }
        // The map under this key holds message ids marked read, each mapped to true. Nothing is
        // written when the list is null or the cache is empty or parses to null.
        String unreadListCache = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MESSAGE_UNREAD_LIST");
        if(TextUtils.isEmpty(unreadListCache)){
            return;
        }
        Map<String, Boolean> unreadMap = new Gson().fromJson(unreadListCache, new TypeToken<Map<String, Boolean>>() {}.getType());
        if(unreadMap == null){
            return;
        }
        // Keys are collected first and removed afterwards, because removing from the map while
        // iterating its keySet would throw ConcurrentModificationException. An empty messageList
        // drops every marker.
        List<String> deleteKeys = new ArrayList<>();
        for(String key : unreadMap.keySet()){
            // A bare entity with only the id set is enough, because equals compares message_id
            // alone.
            MessageEntity entity = new MessageEntity();
            entity.setMessage_id(key);
            if(!messageList.contains(entity)){
                deleteKeys.add(key);
            }
        }
        for(String key : deleteKeys){
            unreadMap.remove(key);
        }
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_MESSAGE_UNREAD_LIST", new Gson().toJson(unreadMap));
    }


    /**
     *获取已读标记
     **/
    public static Map<String, Boolean> findReadMap(){
        // Returns null, not an empty map, when nothing is stored, so callers must handle null.
        String unreadListCache = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MESSAGE_UNREAD_LIST");
        if(TextUtils.isEmpty(unreadListCache)){
            return null;
        }
        return new Gson().fromJson(unreadListCache, new TypeToken<Map<String, Boolean>>() {}.getType());
    }


    /**
     *查找未读消息数量
     **/
    public static int unreadCount(){
        String messageCache = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MESSAGE_LIST");
        AppLogger.logVerbose("OpenClickActivity", "消息列表：" + messageCache);
        List<MessageEntity> messageList = null;
        if(!TextUtils.isEmpty(messageCache)){
            messageList = new Gson().fromJson(messageCache, new TypeToken<List<MessageEntity>>() {}.getType());
        }
        if(messageList == null || messageList.isEmpty()){
            return 0;
        }
        // Only the number of read markers counts, not which ids they hold: 5 messages and 2
        // markers give 3.
        int readCount;
        String readListCache = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MESSAGE_UNREAD_LIST");
        AppLogger.logVerbose("OpenClickActivity", "已读列表：" + readListCache);
        if(!TextUtils.isEmpty(readListCache)){
            readCount = new Gson().<Map<String, Boolean>>fromJson(readListCache, new TypeToken<Map<String, Boolean>>() {}.getType()).size();
        }else{
            readCount = 0;
        }
        int unreadCount = messageList.size() - readCount;
        // Markers can outnumber cached messages, for example 3 messages and 5 markers, so the
        // result is floored at 0.
        if(unreadCount < 0){
            unreadCount = 0;
        }
        return unreadCount;
    }


    /**
     *查找未读意图反馈消息数量
     **/
    public static int unreadFeedbackCount(){
        String listCache = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MESSAGE_LIST");
        AppLogger.logVerbose("OpenClickActivity", "消息列表：" + listCache);
        List<MessageEntity> messageList = null;
        if(!TextUtils.isEmpty(listCache)){
            messageList = new Gson().fromJson(listCache, new TypeToken<List<MessageEntity>>() {}.getType());
        }
        if(messageList == null || messageList.isEmpty()){
            return 0;
        }
        // A null read map means no message is marked read, so every feedback-link message counts.
        // Each entry's link must be non-null.
        int unreadCount = 0;
        Map<String, Boolean> unreadMap = findReadMap();
        for(MessageEntity entity : messageList){
            if(TextUtils.equals("iflybuds://feedbackList", entity.getLink().getUrl())){
                //记录未读数
                if(unreadMap == null || !unreadMap.containsKey(entity.getMessage_id())){
                    unreadCount++;
                }
            }
        }
        return unreadCount;
    }


    /**
     * Two entities are equal when message_id matches, whatever the other fields hold. The
     * receiver's message_id must be non-null, and clear() relies on this through List.contains.
     */
    @Override
    public boolean equals(Object obj) {
        MessageEntity entity = (MessageEntity) obj;
        if(entity == null){
            return false;
        }
        return message_id.equals(entity.getMessage_id());
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     *设置已读
     **/
    public void read(){
        // Null or empty ids are ignored. Otherwise the whole stored map is read, updated and
        // written back, and the id stays marked until clear() removes it.
        if(TextUtils.isEmpty(message_id)){
            return;
        }
        String unreadListCache = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MESSAGE_UNREAD_LIST");
        Map<String, Boolean> unreadMap = null;
        if(!TextUtils.isEmpty(unreadListCache)){
            unreadMap = new Gson().fromJson(unreadListCache, new TypeToken<Map<String, Boolean>>() {}.getType());
        }
        if(unreadMap == null){
            unreadMap = new HashMap<>();
        }
        unreadMap.put(message_id, true);
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_MESSAGE_UNREAD_LIST", new Gson().toJson(unreadMap));
    }


    /**
     *设置消息为已读
     **/
    public static void read(String message_id){
        // Same as the instance read(), for callers that hold only an id.
        if(TextUtils.isEmpty(message_id)){
            return;
        }
        String unreadListCache = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_MESSAGE_UNREAD_LIST");
        Map<String, Boolean> unreadMap = null;
        if(!TextUtils.isEmpty(unreadListCache)){
            unreadMap = new Gson().fromJson(unreadListCache, new TypeToken<Map<String, Boolean>>() {}.getType());
        }
        if(unreadMap == null){
            unreadMap = new HashMap<>();
        }
        unreadMap.put(message_id, true);
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_MESSAGE_UNREAD_LIST", new Gson().toJson(unreadMap));
    }
}
