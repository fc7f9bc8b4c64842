/*
 * Maintains a user-picked list of contacts that is stored as one JSON string in ConfigStore under
 * a single key and shown in a list, with an empty-state view when the list has no entries.
 * onCreate decodes the stored list and gives that same list instance to the adapter. pickContact
 * checks READ_CONTACTS on Android M and later and opens the system picker. onActivityResult turns
 * the picked row into a contact, either directly or through a CursorLoader, and passes it to
 * addContact. Every add or delete rewrites the whole list to the store and switches between the
 * empty and list layouts.
 */
package tws.iflytek.headset.veldebex;

import android.Manifest;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import lib.core.data.settings.ConfigStore;
import log.AppLogger;
import shared.app.headset.record.SpecifyContactAdapter;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.permission.sdk23.BasePermissionHelper;
import tws.iflytek.permission.sdk23.PermissionResultListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.utils.ApiVersionUtil;

/**
 * 选择指定通话之人
 */
public class SpecifyContactActivity extends BaseActivity implements OnClickListener {

    /**
     * Request code for the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int PICK_CONTACT = 0x01;
    private BasePermissionHelper permissionHelper;

    ListView listView;
    SpecifyContactAdapter adapter;

    LinearLayout nameListLayout;
    LinearLayout emptyLayout;

    /**
     * In-memory copy of the stored list and the same instance the adapter displays, so changing it
     * and then calling notifyDataSetChanged is how the list view updates.
     */
    private List<SpecifyContact> contacts;

    /**
     * One Gson instance serves both the decode in onCreate and every re-encode before saving.
     */
    private Gson gson;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CONTACT) {
            if (resultCode == RESULT_OK) {
                try {
                    // Reads the picked row synchronously first. If there is no row, or readContact
                    // returns null, a CursorLoader for number, display name and contact id is tried
                    // instead.
                    Cursor c = managedQuery(data.getData(), null, null, null, null);
                    SpecifyContact mContact = null;
                    if(c!=null && c.moveToFirst()) {
                        mContact = readContact(c);
                    }
                    if(mContact != null) {
                        addContact(mContact);
                    } else {
                        CursorLoader loader = new CursorLoader(this, data.getData(),
                                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,}, null,
                                null, null);
                        // The listener id is only this loader's tag. Completion arrives in
                        // ContactLoadListener, which adds the contact and then unregisters and
                        // resets this loader.
                        loader.registerListener(0x01, new ContactLoadListener());
                        loader.startLoading();
                    }
                }catch (Exception e) {
                    // Any failure here, such as a missing permission or a result Intent without
                    // data, ends with a toast and leaves the list unchanged.
                    AppLogger.error("CallRecordSettingActivity", "", e);
                    ToastUtil.show("未获取到联系人信息，可能存在权限问题，请检查！");
                }
            }
        }
    }

    /**
     * The title-bar back button closes the screen, and the title's right-hand text starts a new
     * pick.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back: // 返回按钮
                finish();
                break;
            case R.id.base_title_right_tv:
                pickContact();
                break;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specify_contact_layout);
        findViewById(R.id.base_title_right_tv).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        nameListLayout = (LinearLayout) findViewById(R.id.name_list_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        listView = (ListView) findViewById(R.id.spe_nama_listview);

        permissionHelper = new BasePermissionHelper(Manifest.permission.READ_CONTACTS);

        // Gson returns null for a null string, so the fallback below turns an unset key into an
        // empty list.
        String json=ConfigStore.getInstance().getString("tws.iflytek.headsetIFLY_CALL_RECORD_SPECIFY_CONTACT");
        gson = new Gson();
        contacts = gson.fromJson(json,new TypeToken<List<SpecifyContact>>() {
        }.getType());
        if(contacts==null){
            contacts = new ArrayList<SpecifyContact>();
        }

        // Removes the entry at the adapter position, refreshes the list, saves the shortened list
        // under the same key and shows the empty layout once the last entry is gone. It never
        // hides the empty layout again; addContact does that.
        adapter = new SpecifyContactAdapter(this, contacts, new SpecifyContactAdapter.OnDeleteListener() {

            public void onDelete(int position) {
                if(contacts!=null){
                    contacts.remove(position);
                }
                adapter.notifyDataSetChanged();

                ConfigStore.getInstance().setSetting("tws.iflytek.headsetIFLY_CALL_RECORD_SPECIFY_CONTACT", gson.toJson(contacts));

                if (contacts == null || contacts.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    nameListLayout.setVisibility(View.GONE);
                }

            }

        });
        listView.setAdapter(adapter);

        // Initial visibility follows the loaded size: zero entries shows only the empty layout.
        if (contacts == null || contacts.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            nameListLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            nameListLayout.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Only requests the permission; onGranted does nothing, so granting access does not open the
     * picker by itself. Denial shows a dialog whose button closes this activity.
     */
    private void checkContactPermission(){
        if(ApiVersionUtil.hasM()){
            if(!permissionHelper.hasBeenGranted(this)){
                permissionHelper.request(this, new PermissionResultListener() {
                    @Override
                    public void onGranted(List<PermissionEntity> permissions) {
                    }

                    @Override
                    public void onDenied(List<PermissionEntity> failures, List<PermissionEntity> neverAskAgains) {
                        String title=getResources().getString(R.string.title_permission_contact);
                        String content=getResources().getString(R.string.tip_permission_contact);
                        BasePermissionHelper.showUserPermissionDialog(title, content,SpecifyContactActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SpecifyContactActivity.this.finish();
                            }
                        });
                    }
                });
            }
        }
    }
    /**
     * Returns early while the permission is still not granted right after the request, so on first
     * use the user taps again after allowing access. Below M no runtime check is made.
     */
    private void pickContact() {
        checkContactPermission();
        if(ApiVersionUtil.hasM()){
            if(!permissionHelper.hasBeenGranted(this)){
                return;
            }
        }

        try {
            // If starting the phone-number picker throws, the general contacts picker is tried
            // instead; an exception there is not caught.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        }
    }

    /**
     * Rejects a contact with an empty name before touching the UI. Matching is by id, ignoring
     * case. The same id with the same name is a duplicate, and nothing changes. The same id with
     * another name removes the stored entry so the new one is appended. Example: with stored
     * ("12", "ann"), picking ("12", "ANN") returns at once, while picking ("12", "Ann Lee") swaps
     * the entry and saves the list.
     */
    private void addContact(SpecifyContact contact) {

        if(contact != null && TextUtils.isEmpty(contact.getName())) {
            return;
        }

        // The list layout is shown before the duplicate check; a duplicate can only happen when
        // entries exist, so the list is non-empty either way.
        if (nameListLayout.getVisibility() == View.GONE) {
            emptyLayout.setVisibility(View.GONE);
            nameListLayout.setVisibility(View.VISIBLE);
        }
        if (contacts == null) {
            contacts = new ArrayList<SpecifyContact>();
        }

        // 去重
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getId().equalsIgnoreCase(contact.getId())
                    && contacts.get(i).getName().equalsIgnoreCase(contact.getName())) {
                return;
            } else if(contacts.get(i).getId().equalsIgnoreCase(contact.getId())
                    && !contacts.get(i).getName().equalsIgnoreCase(contact.getName())) {
                contacts.remove(i);
            }
        }
        if (!contacts.contains(contact)) {
            contacts.add(contact);
            adapter.notifyDataSetChanged();
            // 保存获取的联系人信息
            ConfigStore.getInstance().setSetting("tws.iflytek.headsetIFLY_CALL_RECORD_SPECIFY_CONTACT", gson.toJson(contacts));
        }

    }

    /**
     * Builds a contact from the current row using only the contact id and display name. Any
     * exception is logged and becomes null, which makes onActivityResult fall back to the
     * CursorLoader.
     */
    private SpecifyContact readContact(Cursor cursor) {

        try {

            // 读取各列，缺少所需列时抛出异常并返回 null
            int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

            int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

            int idColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);//ID

            int id = cursor.getInt(idColumn);

            String phone = cursor.getString(phoneColumn);

            String contactName = cursor.getString(nameColumn);
            String contactId = cursor.getString(idColumn);

            SpecifyContact.SpecifyContactBuilder builder = SpecifyContact.builder();
            builder.setId(contactId);
            builder.setName(contactName);
            return builder.build();
        } catch (Exception e) {
            AppLogger.logWarnThrowable("CallRecordSettingActivity", "", e);
            return null;
        }
    }

    /**
     * Handles the asynchronous fallback query. It uses only the first row, reads the display name
     * and contact id, and closes the cursor on both branches.
     */
    class ContactLoadListener implements Loader.OnLoadCompleteListener<Cursor> {

        @Override
        public void onLoadComplete(Loader<Cursor> loader, Cursor cursor) {
            if(cursor!=null && cursor.moveToFirst()) {

                String contactName = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String contactId = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                SpecifyContact.SpecifyContactBuilder builder = SpecifyContact.builder();
                builder.setId(contactId);
                builder.setName(contactName);
                addContact(builder.build());
                cursor.close();
            } else {
                // 未获取到联系人信息，给出提示
                ToastUtil.show("未获取到联系人信息，可能存在权限问题，请检查！");
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Detaching the listener and resetting the loader after each result keeps this
            // one-shot loader from delivering again.
            loader.unregisterListener(this);
            loader.reset();

        }

    }
}
