/*
 * Resolves a phone number to a contact display name, or to a name plus id, through the Android
 * contacts provider, and keeps an in-memory list of every contact for fallback lookups. A number
 * lookup queries the phone table with the number and with spaced and dashed variants of it. It
 * falls back to the cache when the query finds no name, has no name column or throws. The cache is
 * rebuilt from queryContacts(null) on a dedicated handler thread each time requestReload runs, and
 * requests that are still pending collapse into one. Every query and permission check uses
 * appContext, which getInstance sets, so getInstance with a context must come first.
 */
package contact.cache;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppLogger;
import tws.iflytek.headset.veldebex.SpecifyContact;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.BasePermissionHelper;

/**
 * @description: 联系人管理类
 */
public class ContactManager {

    public String TAG = "ContactManager";

    /**
     * Created lazily by getInstance. appContext is set from the first non-null-context call only,
     * and later calls with other contexts do not replace it.
     */
    public static ContactManager instance;
    public static Context appContext;
    /**
     * 数据库联系人相关
     */
    public static final String[] CONTACT_PROJECTION = new String[] {
            ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Organization.COMPANY, ContactsContract.CommonDataKinds.Organization.TITLE, ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP,
            ContactsContract.Data.CONTACT_ID
    };

    /**
     * 联系人缓存数据
     */
    public List<ContactEntity> contactList = new ArrayList<>();


    /**
     * Data-table URI used by queryContacts, which re-creates it from the provider's data URI
     * string if it is ever null.
     */
    public Uri DATA_URI;
    public Uri phoneUri;
    /**
     * Bound to the ContactThread looper started in the constructor, so cache reloads run on that
     * thread and not on the thread that calls requestReload.
     */
    public ContactHandler handler;
    /**
     * Checked before every provider query. Without READ_CONTACTS, the lookups return null and
     * queryContacts returns null, which leaves the cache empty after a reload.
     */
    public BasePermissionHelper permissionHelper;


    public ContactManager() {
        DATA_URI = ContactsContract.Data.CONTENT_URI;
        phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // The thread is started before its looper is read, because the handler needs a running
        // looper to bind to.
        HandlerThread handlerThread = new HandlerThread("ContactThread");
        handlerThread.start();
        handler = new ContactHandler(handlerThread.getLooper());
        permissionHelper = new BasePermissionHelper(Manifest.permission.READ_CONTACTS);
    }

    /**
     * Replaces every space with an underscore, for example "Ann Lee" becomes "Ann_Lee". Used
     * inside a LIKE pattern, the underscore matches any single character, so the space still
     * matches. A null name returns null.
     */
    public static String formatName(String name) {
        String formatStr = name;
        if (formatStr == null) {
            return null;
        }
        if (formatStr.contains(" ")) {
            formatStr = formatStr.replaceAll(" ", "_");
        }
        return formatStr;
    }

    /**
     * Stores the application context rather than the caller's context, so the singleton does not
     * hold on to an activity.
     */
    public static ContactManager getInstance(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        if (instance == null) {
            instance = new ContactManager();
        }
        return instance;
    }

    /**
     * 请求刷新
     */
    public void requestReload() {
        // Drops any reload still waiting in the queue, so a burst of requests leaves at most one
        // queued reload behind any reload that is already running.
        handler.removeMessages(1);

        Message msg = handler.obtainMessage();
        msg.what = 1;
        // handleMessage ignores what-1 messages with a null obj, so obj must be set for the reload
        // to happen.
        msg.obj = ContactManager.this;

        handler.sendMessage(msg);
    }

    public class ContactHandler extends Handler {

        public ContactHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && msg.obj != null) {
                // Reloads this manager's cache. The message's obj is only checked for null and is
                // not otherwise used.
                reloadContacts(ContactManager.this);
            }
        }
    }

    /**
     * Returns a display-name LIKE clause with a single placeholder, which getSelectionArgs fills
     * in.
     */
    public String getNameSelection(boolean isFuzzy) {
        StringBuffer selection = new StringBuffer();
        selection.append(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME).append(" like ?");
        return selection.toString();
    }

    /**
     * For a fuzzy search, "Ann Lee" becomes "%Ann_Lee%", which matches any name containing it.
     * Otherwise the filter is passed as it is, and LIKE then acts as a case-insensitive equality
     * for ASCII text.
     */
    public String[] getSelectionArgs(String filter, boolean isFuzzy) {
        String[] selectionArgs;
        if (isFuzzy) {
            selectionArgs = new String[] {"%" + formatName(filter) + "%"};
        } else {
            selectionArgs = new String[] {filter};
        }
        return selectionArgs;
    }

    public String getDisplayNameByPhoneFuzzy(String phoneNumNomal) {
        return getDisplayNameByPhone(phoneNumNomal, true);
    }

    /**
     * Returns the first non-empty display name whose phone row matches the number. If none is
     * found, it returns the cache result for the original, unfiltered number. It returns null at
     * once, without using the cache, for an empty number or a missing permission.
     */
    public final String getDisplayNameByPhone(String phoneNumNomal, boolean isFuzzy) {
        String displayName = null;
        String selection = null;
        String[] selectionArgs = null;
        AppLogger.logVerbose(TAG, " getDisplayNameByPhone phoneNumNomal: " + phoneNumNomal + "  split:" + isFuzzy);
        if (TextUtils.isEmpty(phoneNumNomal)) {
            AppLogger.logVerbose(TAG, "phoneNumNomal isNULL");
            return displayName;
        }
        if (!permissionHelper.hasBeenGranted(appContext)) {
            AppLogger.logVerbose(TAG, "miss permission  ");
            return displayName;
        }

        // Only spaces are removed. Dashes and other separators stay in filteredNum and in the
        // patterns built from it.
        String filteredNum = phoneNumNomal.replaceAll(" ", "");
        AppLogger.logVerbose(TAG, "phonenum  filter:" + filteredNum);

        // With isFuzzy false, only the exact filtered number is matched.
        if (isFuzzy) {
            // data1 is the Phone.NUMBER column. Example for 12 characters, "012345678901": the
            // arguments are the whole string, then the last 11 characters grouped 3-4-4 as "123
            // 4567 8901", then "123-4567-8901".
            selection = "data1 in(?,?,?)";
            int len = filteredNum.length();
            // 同时匹配原号码及以空格、分隔符分段的写法
            if (len >= 11) {
                String beforePhoneNum = filteredNum;
                String afterPhoneNum = new StringBuffer(beforePhoneNum.subSequence(beforePhoneNum.length() - 11, beforePhoneNum.length() - 8)).append(" ")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 8, beforePhoneNum.length() - 4)).append(" ")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 4)).toString();
                String afterPhoneNum1 = new StringBuffer(beforePhoneNum.subSequence(beforePhoneNum.length() - 11, beforePhoneNum.length() - 8)).append("-")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 8, beforePhoneNum.length() - 4)).append("-")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 4)).toString();
                selectionArgs = new String[]{beforePhoneNum, afterPhoneNum, afterPhoneNum1};
            } else if (len >= 7) {
                String beforePhoneNum = filteredNum;
                String afterPhoneNum = new StringBuffer(beforePhoneNum.subSequence(0, beforePhoneNum.length() - 4)).append(" ")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 4)).toString();
                String afterPhoneNum1 = new StringBuffer(beforePhoneNum.subSequence(0, beforePhoneNum.length() - 4)).append("-")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 4)).toString();
                selectionArgs = new String[]{beforePhoneNum, afterPhoneNum, afterPhoneNum1};
            } else if (len == 6) {
                String beforePhoneNum = filteredNum;
                String afterPhoneNum = new StringBuffer(beforePhoneNum.subSequence(0, 4)).append(" ")
                        .append(beforePhoneNum.substring(4)).toString();
                String afterPhoneNum1 = new StringBuffer(beforePhoneNum.subSequence(0, 4)).append("-")
                        .append(beforePhoneNum.substring(4)).toString();
                selectionArgs = new String[]{beforePhoneNum, afterPhoneNum, afterPhoneNum1};
            } else {
                selectionArgs = new String[]{filteredNum};
                selection = "data1 =?";
            }
        } else {
            selectionArgs = new String[]{filteredNum};
            selection = "data1 =?";
        }

        String[] selectionProject = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        Cursor cursor = null;
        try {
            AppLogger.logVerbose(TAG, " phoneNum  query PHONE_URI:" + phoneUri + "  PHONE_PROJECTION:" + Arrays.toString(selectionProject) + "  selection:"
                    + selection + "  selectionArgs:" + Arrays.toString(selectionArgs));
            // No sort order is given, so when several rows match, the provider's own order decides
            // which name is taken.
            cursor = appContext.getContentResolver().query(phoneUri, selectionProject, selection, selectionArgs, null);
            if (cursor != null) {

                while (cursor.moveToNext()) {
                    int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    AppLogger.logVerbose(TAG, "nameIndex:" + nameIndex);
                    // If the name column is absent, the method gives up on the cursor and answers
                    // from the cache. The finally block still closes the cursor.
                    if (nameIndex < 0) {
                        return getDisplayNameByPhoneFromCache(phoneNumNomal);
                    }
                    displayName = cursor.getString(nameIndex);
                    AppLogger.logVerbose(TAG, "displayName:" + displayName);
                    // Rows with an empty name do not end the scan. The next matching row is tried
                    // instead.
                    if (!TextUtils.isEmpty(displayName)) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        // Reached after no rows, only empty names or an exception. The cache is searched with the
        // number as given, spaces included.
        return getDisplayNameByPhoneFromCache(phoneNumNomal);
    }

    public SpecifyContact getDisplayNameIdByPhoneFuzzy(String number) {
        return getDisplayNameIdByPhone(number, true);
    }

    /**
     * The same matching and fallback rules as getDisplayNameByPhone, but it returns a
     * SpecifyContact with the name and the contact id. It returns null for an empty number, a
     * missing permission or a miss in both the provider and the cache.
     */
    public final SpecifyContact getDisplayNameIdByPhone(String phoneNum, boolean isFuzzy) {
        SpecifyContact specifyContact = null;
        String selection = null;
        String[] selectionArgs = null;
        AppLogger.logVerbose(TAG, "getDisplayNameIdByPhone  phoneNum:" + phoneNum + "  split:" + isFuzzy);
        if (TextUtils.isEmpty(phoneNum)) {
            AppLogger.logVerbose(TAG, "phoneNumNomal  isNULL ");
            return specifyContact;
        }
        if (!permissionHelper.hasBeenGranted(appContext)) {
            AppLogger.logVerbose(TAG, " miss  permission ");
            return specifyContact;
        }
        String filteredNum = phoneNum.replaceAll(" ", "");
        AppLogger.logVerbose(TAG, " phoneNum  filter: " + filteredNum);


        if (isFuzzy) {
            selection = "data1 in(?,?,?)";
            int len = filteredNum.length();
            // 同时匹配原号码及以空格、分隔符分段的写法
            if (len >= 11) {
                String beforePhoneNum = filteredNum;
                String afterPhoneNum = new StringBuffer(beforePhoneNum.subSequence(beforePhoneNum.length() - 11, beforePhoneNum.length() - 8)).append(" ")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 8, beforePhoneNum.length() - 4)).append(" ")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 4)).toString();
                String afterPhoneNum1 = new StringBuffer(beforePhoneNum.subSequence(beforePhoneNum.length() - 11, beforePhoneNum.length() - 8)).append("-")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 8, beforePhoneNum.length() - 4)).append("-")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 4)).toString();
                selectionArgs = new String[]{beforePhoneNum, afterPhoneNum, afterPhoneNum1};
            } else if (len >= 7) {
                String beforePhoneNum = filteredNum;
                String afterPhoneNum = new StringBuffer(beforePhoneNum.subSequence(0, beforePhoneNum.length() - 4)).append(" ")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 4)).toString();
                String afterPhoneNum1 = new StringBuffer(beforePhoneNum.subSequence(0, beforePhoneNum.length() - 4)).append("-")
                        .append(beforePhoneNum.substring(beforePhoneNum.length() - 4)).toString();
                selectionArgs = new String[]{beforePhoneNum, afterPhoneNum, afterPhoneNum1};
            } else if (len == 6) {
                String beforePhoneNum = filteredNum;
                String afterPhoneNum = new StringBuffer(beforePhoneNum.subSequence(0, 4)).append(" ")
                        .append(beforePhoneNum.substring(4)).toString();
                String afterPhoneNum1 = new StringBuffer(beforePhoneNum.subSequence(0, 4)).append("-")
                        .append(beforePhoneNum.substring(4)).toString();
                selectionArgs = new String[]{beforePhoneNum, afterPhoneNum, afterPhoneNum1};
            } else {
                selectionArgs = new String[]{filteredNum};
                selection = "data1 =?";
            }
        } else {
            selectionArgs = new String[]{filteredNum};
            selection = "data1 =?";
        }
        // CONTACT_ID is added to the projection so the result can carry the contact's id as text.
        String[] selectionProject = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        Cursor cursor = null;
        try {
            AppLogger.logVerbose(TAG, " phoneNum  query PHONE_URI:" + phoneUri + "  PHONE_PROJECTION:" + Arrays.toString(selectionProject) + "  selection:"
                    + selection + "  selectionArgs:" + Arrays.toString(selectionArgs));
            cursor = appContext.getContentResolver().query(phoneUri, selectionProject, selection, selectionArgs, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                    AppLogger.logVerbose(TAG, " cursor nameIndex: " + nameIndex);
                    AppLogger.logVerbose(TAG, " cursor idIndex: " + idIndex);
                    if (nameIndex < 0) {
                        return getDisplayNameIdByPhoneFromCache(phoneNum);
                    }
                    String displayName = cursor.getString(nameIndex);
                    AppLogger.logVerbose(TAG, " cursor displayName: " + displayName);
                    String id = cursor.getString(idIndex);
                    AppLogger.logVerbose(TAG, " cursor id: " + id);
                    if (!TextUtils.isEmpty(displayName)) {
                        // The first row with a non-empty name is returned at once. The finally
                        // block closes the cursor even on this early return.
                        specifyContact = SpecifyContact.builder().setName(displayName).setId(id).build();
                        return specifyContact;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The cache is searched with the original phoneNum, not filteredNum.
        return getDisplayNameIdByPhoneFromCache(phoneNum);
    }


    /**
     * 尝试缓存中查询联系人。
     *
     * @param phoneNumNomal 号码
     * @return 联系人名称
     */
    public final String getDisplayNameByPhoneFromCache(String phoneNumNomal) {
        AppLogger.logVerbose(TAG, "getDisplayNameByPhoneByCatch：" + phoneNumNomal + "  mAllCacheDate:" + (contactList != null ? contactList.size() : "null"));
        // Scans the cache in list order, which follows the query order of the last reload (most
        // recently updated contact first). The first contact holding a matching number wins.
        if (contactList != null && contactList.size() > 0) {
            for (int i = 0; i < contactList.size(); i++) {
                if (contactList.get(i).getNumList() != null && contactList.get(i).getNumList().size() > 0) {
                    for (String s : contactList.get(i).getNumList()) {
                        // Both sides go through AndroidUtil.phoneNumfilter before a
                        // case-insensitive compare, so the stored and queried numbers are compared
                        // in the same normalized form.
                        if (AndroidUtil.phoneNumfilter(s).equalsIgnoreCase(AndroidUtil.phoneNumfilter(phoneNumNomal))) {
                            return contactList.get(i).getDisplayName();
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * 尝试缓存中查询联系人。
     *
     * @param phoneNumNomal 号码
     * @return 联系人名称+ID
     */
    public final SpecifyContact getDisplayNameIdByPhoneFromCache(String phoneNumNomal) {
        AppLogger.logVerbose(TAG, " getDisplayNameIdByPhoneByCatch  phoneNumNomal: " + phoneNumNomal + "  mAllCacheDate:" + (contactList != null ? contactList.size() : null));
        SpecifyContact specifyContact = null;
        if (contactList != null && contactList.size() > 0) {
            for (int i = 0; i < contactList.size(); i++) {
                ContactEntity contactEntity = contactList.get(i);
                if (contactEntity != null && contactEntity.getNumList() != null && contactEntity.getNumList().size() > 0) {
                    for (String s : contactEntity.getNumList()) {
                        if (AndroidUtil.phoneNumfilter(s).equalsIgnoreCase(AndroidUtil.phoneNumfilter(phoneNumNomal))) {
                            // The id is the entity's aggregated contact id turned into a string,
                            // which matches the CONTACT_ID the provider path returns.
                            specifyContact = SpecifyContact.builder().setName(contactEntity.getDisplayName()).setId("" + contactEntity.getContactId()).build();
                            return specifyContact;
                        }
                    }
                }
            }
        }
        return specifyContact;
    }

    /**
     * 加载缓存联系人
     */
    public final void loadContactCache() {
        // A null name means no selection, so every contact is read. A null result, for example
        // from a missing permission, leaves the cache empty after the clear.
        List<ContactEntity> contactEntities = queryContacts(null);
        contactList.clear();
        if (contactEntities != null) {
            for (int i = 0; i < contactEntities.size(); i++) {
                // Stores copies, so the cache owns its entities and their number lists.
                contactList.add(contactEntities.get(i).clone());
            }
        }
    }

    public static void reloadContacts(ContactManager contactManager) {
        contactManager.loadContactCache();
    }

    /**
     * 查询联系人
     *
     * @param name 联系人名称
     * @return 联系人结合
     */
    public final List<ContactEntity> queryContacts(String name) {
        // Reads data rows, optionally filtered by a fuzzy display-name match, and folds the
        // consecutive rows of each raw contact into one ContactEntity. Only entities that have
        // both a display name and at least one number are returned. Returns null without
        // permission, when the cursor is null, or when no row had a raw contact id of 0 or more.
        AppLogger.logVerbose(TAG, "queryContact   name：" + name);
        List<ContactEntity> contactList = null;
        if (!permissionHelper.hasBeenGranted(appContext)) {
            AppLogger.logVerbose(TAG, "miss  permission");
            return contactList;
        }

        Cursor cursor = null;
        String selection = null;
        String[] selectionArgs = null;
        // An empty or null name keeps selection and selectionArgs null, so the query returns all
        // data rows.
        if (!TextUtils.isEmpty(name)) {
            selection = getNameSelection(true);
            selectionArgs = getSelectionArgs(name, true);
        }
        try {
            if (DATA_URI == null) {
                AppLogger.logDebug(TAG, "DATA_URI null:");
                DATA_URI = Uri.parse("content://com.android.contacts/data");
            }
            AppLogger.logDebug(TAG, "DATA_URI :" + DATA_URI + "  CONTACT_PROJECTION:" + Arrays.toString(CONTACT_PROJECTION) + "  selection:" + selection + "  selectionArgs:" + Arrays.toString(selectionArgs));
            // Rows of one raw contact share their contact's timestamp and are then ordered by raw
            // contact id, so they arrive together. The grouping below depends on that, and
            // contacts come out most recently updated first.
            cursor = appContext.getContentResolver().query(DATA_URI, CONTACT_PROJECTION, selection, selectionArgs, ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP + " DESC, " + ContactsContract.Data.RAW_CONTACT_ID);
            // lastMimeType holds the raw contact id of the entity currently being built. The -1
            // makes the first row start a new entity.
            int lastMimeType = -1;
            ContactEntity ce = null;
            if (cursor != null) {
                AppLogger.logDebug(TAG, "cursor len:" + cursor.getCount());
                Map<Integer, ContactEntity> ceMap = null;
                while (cursor.moveToNext()) {
                    // The value is read as a raw contact id although the variable is named
                    // contractId.
                    int contractId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID));
                    String lastUpdateTime = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP));
                    if (contractId >= 0) {
                        if (contactList == null) {
                            contactList = new ArrayList<>();
                        }
                        if (ceMap == null) {
                            ceMap = new HashMap<>();
                        }
                        // 新的联系人开始，先收录上一个联系人
                        if (lastMimeType != contractId) {
                            // ce is still null on the very first row, so there is nothing to store
                            // yet.
                            if (ce != null) {
                                // A finished entity with no display name is discarded. One with a
                                // name but no numbers is placed in ceMap but left out of the
                                // result.
                                if (!TextUtils.isEmpty(ce.getDisplayName())) {
                                    if (ceMap.containsKey(contractId)) {
                                        AppLogger.logVerbose(TAG, "出现重复contactId");
                                    }
                                    ceMap.put(contractId, ce);
                                    if (ce.getNumList() != null && ce.getNumList().size() > 0) {
                                        contactList.add(ce);
                                    } else {
                                        AppLogger.logVerbose(TAG, "剔除无号码联系人：  id-" + ce.getContactId() + "  name-" + ce.getDisplayName());
                                    }
                                }
                            }

                            ce = new ContactEntity();
                            lastMimeType = contractId;
                        }

                        String mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
                        // Every row of the group sets the same aggregated contact id and
                        // timestamp, so the values from the last row are kept.
                        ce.setContactId(cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)));
                        ce.setLastUpdateTime(lastUpdateTime);

                        // The branches dispatch on the row's MIME type. Rows of any other type
                        // only refresh the id and timestamp.
                        if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {

                            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
                            String displayName = nameIndex > -1 ? cursor.getString(nameIndex) : null;
                            ce.setDisplayName(displayName);

                        } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {

                            int phoneNumIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                            String phoneNum = phoneNumIndex > -1 ? cursor.getString(phoneNumIndex) : null;
                            String displayName = nameIndex > -1 ? cursor.getString(nameIndex) : null;
                            // Empty numbers are skipped. A contact whose phone rows are all empty
                            // therefore ends up with a null number list and is dropped.
                            if (!TextUtils.isEmpty(phoneNum)) {
                                ce.addNumber(phoneNum);
                            }

                        } else if (ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mimeType)) {

                            int noteIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE);
                            String note = noteIndex > -1 ? cursor.getString(noteIndex) : null;
                            // Set even when the note is null, so a later note row replaces an
                            // earlier one.
                            ce.setNote(note);
                        } else if (ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE.equals(mimeType)) {

                            int nickIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME);
                            String nick = nickIndex > -1 ? cursor.getString(nickIndex) : null;
                            // Only a non-empty nickname is stored, so an empty nickname row does
                            // not clear one that was already read.
                            if (!TextUtils.isEmpty(nick)) {
                                ce.setNick(nick);
                            }

                        } else if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {

                            int companyIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY);
                            String company = companyIndex > -1 ? cursor.getString(companyIndex) : null;
                            if (!TextUtils.isEmpty(company)) {
                                AppLogger.logVerbose(TAG, "公司：" + company);
                                ce.setCompany(company);
                            }

                            int companyTitleIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE);
                            String companyTitle = companyTitleIndex > -1 ? cursor.getString(companyTitleIndex) : null;
                            if (!TextUtils.isEmpty(companyTitle)) {
                                AppLogger.logVerbose(TAG, "职位：" + companyTitle);
                                ce.setCompanyTitle(companyTitle);
                            }

                        }
                    }
                }
            }
            // The loop stores an entity only when the next group starts, so the last group has to
            // be flushed here with the same name and number rules.
            if (ce != null) {
                if (!TextUtils.isEmpty(ce.getDisplayName())) {
                    if (ce.getNumList() != null && ce.getNumList().size() > 0) {
                        contactList.add(ce);
                    } else {
                        AppLogger.logVerbose(TAG, "剔除无号码联系人：  id-" + ce.getContactId() + "  name-" + ce.getDisplayName());
                    }
                }
                ce = null;
            }
        } catch (Exception e) {
            // On an exception the method still returns the list: entities stored before the
            // failure are kept, and the group that was in progress is lost.
            AppLogger.logError(TAG, "err:" + e.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AppLogger.logVerbose(TAG, "搜索到联系人：" + (contactList != null ? contactList.size() : "null"));
        return contactList;
    }
}
