/*
 * Keeps personal hot words as key_id to text pairs, plus a prebuilt comma-joined string of up to
 * 128 of them that readers fetch without locking. Results of asynchronous requests are checked
 * against a SessionToken taken when the request started. startNewSession and clear bump
 * sessionVersion and wipe everything, putEntry and removeEntries bump mutationVersion, and each
 * list request gets a rising sequence from nextToken. A full list therefore replaces the cache
 * only if no session change, no single-entry change and no newer applied list happened after its
 * token was issued.
 */
package app.hotword;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import log.AppLogger;
import tws.retrofit.bean.responsebody.HotWordEntity;

/**
 * 个人词库缓存管理器。
 * <p>
 * 负责通过 LinkedHashMap 缓存热词，
 * 提供增删改接口，并在每次变更后重建拼接字符串，
 * 使 {@link #getCacheText()} 仅返回预构建的 String 引用。
 */
public final class HotWordCache {

    /**
     * Snapshot of the three counters taken when a request began.
     */
    public static final class SessionToken {
        public final long sessionVersion;
        public final long mutationVersion;
        public final long listRequestSequence;

        public SessionToken(long sessionVersion, long mutationVersion, long listRequestSequence) {
            this.sessionVersion = sessionVersion;
            this.mutationVersion = mutationVersion;
            this.listRequestSequence = listRequestSequence;
        }

        public static long getListRequestSequence(SessionToken token) {
            return token.listRequestSequence;
        }

        public static long getMutationVersion(SessionToken token) {
            return token.mutationVersion;
        }

        public static long getSessionVersion(SessionToken token) {
            return token.sessionVersion;
        }
    }

    /** 热词合法性校验：汉字正则 */
    public static final Pattern chinesePattern = Pattern.compile("[\\u4E00-\\u9FA5]+");

    public static final HotWordCache instance = new HotWordCache();

    /** 热词映射表：key_id → 热词文本 */
    public final LinkedHashMap<String, String> entries = new LinkedHashMap<>();

    /**
     * Incremented by resetState, so a token from an older session fails every check.
     */
    public long sessionVersion;
    /**
     * Incremented by putEntry and removeEntries and zeroed on reset; a list result must carry the
     * current value.
     */
    public long mutationVersion;
    /**
     * Last sequence handed out by nextToken.
     */
    public long listRequestSequence;
    /**
     * Highest list sequence whose result was applied; an older list result that arrives late is
     * rejected.
     */
    public long appliedListSequence;

    /** 预构建的缓存文本（拼接格式），保证 getCacheText() O(1) 返回 */
    public volatile String cacheText = "";

    /**
     * Number of entries actually in cacheText, at most 128, so it can be lower than
     * entries.size().
     */
    public volatile int entryCount;

    /**
     * 获取伪单例实例
     */
    public static HotWordCache getInstance() {
        return instance;
    }

    public synchronized void clear() {
        resetState();
        AppLogger.logInfo("HotWordCacheManager", "个人词库缓存已清空");
    }

    /**
     * Token for single-entry requests; its list sequence of 0 is never read by isSessionCurrent.
     */
    public synchronized SessionToken currentToken() {
        return new SessionToken(sessionVersion, mutationVersion, 0L);
    }

    /**
     * Example: two list requests get sequences 1 and 2. If result 2 is applied first,
     * appliedListSequence becomes 2 and result 1 then fails isListTokenCurrent.
     */
    public synchronized SessionToken nextToken() {
        listRequestSequence++;
        return new SessionToken(sessionVersion, mutationVersion, listRequestSequence);
    }

    /**
     * 校验单条热词实体：key_id 非空，文本为 1~10 个汉字
     */
    public final boolean isValidEntity(HotWordEntity entity) {
        // Accepts only a non-empty key_id and 1 to 10 characters, all in U+4E00 to U+9FA5, because
        // matches requires the whole text to fit the pattern; 你好 passes, while 你好1 or a Latin word
        // fails.
        if (entity == null) {
            return false;
        }
        if (entity.key_id == null || entity.key_id.length() == 0) {
            return false;
        }
        if (entity.text == null || entity.text.length() == 0 || entity.text.length() > 10) {
            return false;
        }
        return chinesePattern.matcher(entity.text).matches();
    }

    /**
     * 重建缓存文本：每条为“文本|10”，以逗号分隔，最多取前 128 条
     */
    public final void rebuildCacheText() {
        // Iterates in insertion order, and putting an existing key again keeps its first position.
        // Example: entries a→北京 and b→上海 give 北京|10,上海|10 and an entryCount of 2; the 129th entry
        // and later ones are left out.
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            if (count >= 128) {
                break;
            }
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(entry.getValue()).append('|').append(10);
            count++;
        }
        cacheText = builder.toString();
        entryCount = count;
    }

    /**
     * 批量替换缓存列表
     */
    public synchronized void replaceEntries(SessionToken token, List<HotWordEntity> list) {
        // Rejects results from another session, results overtaken by putEntry or removeEntries,
        // and results older than the last applied list.
        if (!isListTokenCurrent(token)) {
            AppLogger.logWarn("HotWordCacheManager", "忽略过期的个人词库列表结果");
            return;
        }
        // The new map is built before the old one is cleared; for a duplicate key_id the later
        // text wins but keeps the first position.
        LinkedHashMap<String, String> newEntries = new LinkedHashMap<>();
        int invalidCount = 0;
        if (list != null) {
            for (HotWordEntity entity : list) {
                if (!isValidEntity(entity)) {
                    invalidCount++;
                    continue;
                }
                newEntries.put(entity.key_id, entity.text);
            }
        }
        entries.clear();
        entries.putAll(newEntries);
        // Recorded so that lower sequences cannot overwrite this list; equal sequences still pass.
        appliedListSequence = SessionToken.getListRequestSequence(token);

        rebuildCacheText();
        AppLogger.logInfo("HotWordCacheManager", "个人词库列表缓存完成，缓存数=" + entries.size()
                + "，注入数=" + entryCount + "，异常数=" + invalidCount
                + "，截断数=" + Math.max(0, entries.size() - 128));
    }

    /**
     * 新增或修改单条热词
     */
    public synchronized void putEntry(SessionToken token, HotWordEntity entity) {
        if (!isSessionCurrent(token)) {
            AppLogger.logWarn("HotWordCacheManager", "忽略过期的个人词库新增或修改结果");
            return;
        }
        // Incremented before validation, so even a rejected entity makes earlier list requests
        // stale.
        mutationVersion++;
        if (!isValidEntity(entity)) {
            AppLogger.logWarn("HotWordCacheManager", "个人词库新增或修改结果异常，缓存未更新");
            return;
        }
        entries.put(entity.key_id, entity.text);

        rebuildCacheText();
        AppLogger.logInfo("HotWordCacheManager", "个人词库新增或修改缓存完成，缓存数=" + entries.size() + "，注入数=" + entryCount);
    }

    /**
     * 按 keyId 逐条移除热词缓存
     */
    public synchronized void removeEntries(SessionToken token, List<String> ids) {
        if (!isSessionCurrent(token)) {
            AppLogger.logWarn("HotWordCacheManager", "忽略过期的个人词库删除结果");
            return;
        }
        // As in putEntry, bumping here makes list requests in flight stale; the string is rebuilt
        // even when no id matched.
        mutationVersion++;
        int removedCount = 0;
        if (ids != null) {
            for (String id : ids) {
                if (id == null) {
                    continue;
                }
                if (entries.remove(id) != null) {
                    removedCount++;
                }
            }
        }
        rebuildCacheText();
        AppLogger.logInfo("HotWordCacheManager", "个人词库删除缓存完成，删除数=" + removedCount
                + "，缓存数=" + entries.size() + "，注入数=" + entryCount);
    }

    public synchronized void startNewSession() {
        resetState();
        AppLogger.logInfo("HotWordCacheManager", "个人词库缓存开启新会话");
    }

    public final boolean isSessionCurrent(SessionToken token) {
        return token != null && SessionToken.getSessionVersion(token) == sessionVersion;
    }

    public final boolean isListTokenCurrent(SessionToken token) {
        return isSessionCurrent(token)
                && SessionToken.getMutationVersion(token) == mutationVersion
                && SessionToken.getListRequestSequence(token) >= appliedListSequence;
    }

    /**
     * Not synchronized itself; clear and startNewSession call it while holding the instance lock.
     */
    public final void resetState() {
        sessionVersion++;
        mutationVersion = 0L;
        listRequestSequence = 0L;
        appliedListSequence = 0L;
        entries.clear();
        cacheText = "";
        entryCount = 0;
    }

    /**
     * 获取预构建的缓存文本，O(1) 返回，无运行时拼接。
     */
    public String getCacheText() {
        // Read without the lock; volatile makes the latest rebuilt string visible to any thread.
        return cacheText;
    }

    public int getEntryCount() {
        return entryCount;
    }
}
