/*
 * Shows the files found for the path given in the KEY_FILE_PATH extra and lets the user select,
 * share, delete or rename them. A long press enters select mode and shows the second title bar and
 * the bottom action bar. After that, taps toggle entries, and back or cancel leave select mode
 * through resetSelection. Selection is tracked twice: by the adapter and by selectedIndexes, a
 * list of positions as strings. Rename reads its target from selectedIndexes, while the labels and
 * button checks read the adapter's count. Delete and rename confirm in a bottom popup held in
 * popupWindow, and the screen is dimmed while it is open.
 */
package tws.iflytek.headset.veldebex.file;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.cloud.msc.util.log.DebugLog;

import java.util.ArrayList;
import java.util.List;

import shared.app.headset.record.file.LocalFileAdapter;
import tws.iflytek.headset.utils.ToastUtil;
import shared.app.ui.popup.ConnectionCallbacks;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public class LocalFileManagerActivity extends BaseActivity implements OnClickListener{

	/**
	 * Anchor view for showing the popups at the bottom of the screen.
	 */
	private View rootView;
	
	/**
	 * Second title bar, shown only in select mode.
	 */
	private StatusBarHeightView titleBar;
	private ImageView cancelView;
	private TextView checkAllText;
	private TextView checkCountText;
	/**
	 * Current popup. Each popup's onDismiss clears it, and any open popup is dismissed before a
	 * new one is created, so at most one is referenced.
	 */
	private PopupWindow popupWindow;
	private LinearLayout bottomActionLayout;
	private RecyclerView fileList;
	private RelativeLayout emptyLayout;
	private LinearLayout shareButton;
	private LinearLayout renameButton;
	private LinearLayout deleteButton;
	private LocalFileAdapter adapter;
	
	private ImageView renameIcon;
	private TextView renameText;
	private ImageView shareIcon;
	private TextView shareText;
	
	private String filePath="";
	
	/**
	 * True between the first long press and resetSelection; the item listener ignores taps while
	 * it is false.
	 */
	private boolean inSelectMode=false;
	/**
	 * Positions are stored as decimal strings, so remove(String.valueOf(position)) removes by
	 * value. With Integer elements, remove(int) would remove by index instead.
	 */
	private List<String> selectedIndexes=new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getIntent()!=null){
			getIntent().getIntExtra("KEY_DATA_TYPE",0);
			filePath=getIntent().getStringExtra("KEY_FILE_PATH");
		}

		// A missing or empty path closes the screen before the layout is set, so none of the setup
		// below runs without a path.
		if(TextUtils.isEmpty(filePath)){
			finish();
			return;
		}
		
		setContentView(R.layout.activity_localfile_manager);
		
		rootView=findViewById(R.id.rootview);
		findViewById(R.id.back).setOnClickListener(this);
		
		findViewById(R.id.base_right_lay).setVisibility(View.GONE);
		TextView tv = (TextView) findViewById(R.id.base_title_name);
		tv.setText("本地文件");
		
		titleBar=(StatusBarHeightView) findViewById(R.id.title2);
		// The second title bar and the bottom action bar start hidden and appear only on entering
		// select mode.
		titleBar.setVisibility(View.GONE);
		
		cancelView=(ImageView) findViewById(R.id.view_cancel);
		checkAllText=(TextView) findViewById(R.id.textview_checkall);
		checkCountText=(TextView) findViewById(R.id.textview_checkcount);
		bottomActionLayout=(LinearLayout) findViewById(R.id.layout_bottom_action);
		bottomActionLayout.setVisibility(View.GONE);
		fileList=(RecyclerView) findViewById(R.id.filelist);
		emptyLayout=(RelativeLayout) findViewById(R.id.content_empty);
		shareButton=(LinearLayout) findViewById(R.id.btn_share);
		deleteButton=(LinearLayout) findViewById(R.id.btn_delete);
		renameButton=(LinearLayout) findViewById(R.id.btn_rename);
		
		renameIcon=(ImageView) findViewById(R.id.imv_rename);
		renameText=(TextView) findViewById(R.id.txt_rename);
		shareIcon=(ImageView) findViewById(R.id.imv_share);
		shareText=(TextView) findViewById(R.id.txt_share);
		
		cancelView.setOnClickListener(this);
		checkAllText.setOnClickListener(this);
		
		shareButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		renameButton.setOnClickListener(this);

		// Rename and share start with the enabled look; toggleSelection greys them once more than
		// one item is selected.
		renameIcon.setImageResource(R.drawable.icon_action_rename);
		renameText.setTextColor(getResources().getColor(R.color.white));
		shareIcon.setImageResource(R.drawable.icon_action_share);
		shareText.setTextColor(getResources().getColor(R.color.white));
		
		// Any path ending in "txt" opens text mode, and every other path opens audio mode. The
		// same suffix test later picks the wording of the delete prompt.
		adapter=new LocalFileAdapter(this, filePath.endsWith("txt")?LocalFileAdapter.TYPE_TXT : LocalFileAdapter.TYPE_AUDIO);
		LinearLayoutManager layoutManager=new LinearLayoutManager(this);
		fileList.setLayoutManager(layoutManager);
		fileList.setAdapter(adapter);
		adapter.setOnItemClickListener(new LocalFileAdapter.OnItemClickListener() {
			
			@Override
			public void onItemClick(View itemView, int position) {
				if(inSelectMode){
					toggleSelection(position);
				}
			}
			
			// The first long press enters select mode and selects the pressed item; later long
			// presses change nothing.
			@Override
			public boolean onItemLongClick(View itemView, int position) {
				if(!inSelectMode){
					inSelectMode=true;
					titleBar.setVisibility(View.VISIBLE);
					bottomActionLayout.setVisibility(View.VISIBLE);
					adapter.setSelectMode(inSelectMode);
					toggleSelection(position);
				}
				return false;
			}
		});
		// The empty state is decided here and again in resetSelection, which also runs after a
		// delete.
		if(adapter.getFileCount()==0){
			fileList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}else{
			fileList.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// In select mode, back only leaves select mode instead of closing the screen.
		if(inSelectMode){
			resetSelection();
		}else{
			super.onBackPressed();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.view_cancel:
			resetSelection();
			break;
			
		case R.id.textview_checkall:
			// Toggles between selecting all and none, judged by whether selectedIndexes already
			// holds as many entries as there are files. Example: with 3 files and "1" selected, a
			// tap adds "0" and "2" and the adapter selects all; a second tap clears both records.
			if(selectedIndexes.size()==adapter.getFileCount()){
				selectedIndexes.clear();
				adapter.clearSelection();
				checkAllText.setText("全选");
				
				renameIcon.setImageResource(R.drawable.icon_action_rename);
				renameText.setTextColor(getResources().getColor(R.color.white));
				shareIcon.setImageResource(R.drawable.icon_action_share);
				shareText.setTextColor(getResources().getColor(R.color.white));
				checkCountText.setText("选择文件");
			}else{
				for(int i=0;i<adapter.getFileCount();i++){
					if(!selectedIndexes.contains(String.valueOf(i))){
						selectedIndexes.add(String.valueOf(i));
					}
				}
				adapter.selectAll();
				checkAllText.setText("全不选");
				
				// Rename and share stay enabled only if selecting all yields a single item, that
				// is, on a one-file list.
				if(adapter.getSelectedCount()>1){
					renameIcon.setImageResource(R.drawable.icon_action_rename_dis);
					renameText.setTextColor(getResources().getColor(R.color.unable_txt_color));
					shareIcon.setImageResource(R.mipmap.icon_action_share_dis);
					shareText.setTextColor(getResources().getColor(R.color.unable_txt_color));
				}else{
					renameIcon.setImageResource(R.drawable.icon_action_rename);
					renameText.setTextColor(getResources().getColor(R.color.white));
					shareIcon.setImageResource(R.drawable.icon_action_share);
					shareText.setTextColor(getResources().getColor(R.color.white));
				}
				
				checkCountText.setText("已选中"+adapter.getSelectedCount()+"项");
			}
			break;
			
		case R.id.btn_share:
			// Share needs at least one selected file.
			if(adapter.getSelectedCount()<=0){
				ToastUtil.show("请选择要分享的文件");
				return;
			}
			adapter.shareSelected();
			break;
		case R.id.btn_delete:
			// Closing any open popup first keeps only one popup on screen.
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			if(adapter.getSelectedCount()<=0){
				ToastUtil.show("请选择要删除的文件");
				return;
			}
			
			// Confirm deletes through the adapter, then resetSelection leaves select mode and
			// shows the empty layout if no files remain. onDismiss clears the field and restores
			// full opacity, undoing the dimming applied after showing.
			popupWindow = ConnectionCallbacks.createConfirmPopup(getBaseContext(),
					filePath.endsWith("txt")?  "确定删除该通话记录吗？":"确定删除该通话音频吗？", new ConnectionCallbacks.ConfirmListener() {

                        @Override
                        public void onConfirm(View v) {
                            adapter.deleteSelected();
                            popupWindow.dismiss();
                            //更新UI
                            resetSelection();
                        }

                        @Override
                        public void onCancel(View v) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onDismiss() {
                            popupWindow = null;
                            // 对话框消失时背景恢复正常
                            setBackgroundAlpha(1);
                        }
                    });
			popupWindow.showAtLocation(rootView,
					Gravity.BOTTOM, 0, 0);
			// 弹出时背景变暗
			setBackgroundAlpha(0.5f);
			break;
			
		case R.id.btn_rename:
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			// This toast does not stop the flow; it is isSingleSelection below that returns for
			// anything but exactly one selected item.
			if(adapter.getSelectedCount()<=0){
				ToastUtil.show("请选择重命名的文件");
			}
			if(!adapter.isSingleSelection()){
				return;
			}
			// With one item selected, the first string in selectedIndexes is its position. It is
			// passed as a string to getFile and parsed back to an int for renameFile; for example,
			// "2" renames position 2.
			final String selectedIndex=selectedIndexes.get(0);
			String originName=adapter.getFile(selectedIndex).getName();
			popupWindow = ConnectionCallbacks.createRenamePopup(getBaseContext(),
					originName, new ConnectionCallbacks.RenameListener() {

                        @Override
                        public void onRename(String newName) {
                            // Rename keeps select mode and the current selection; only the popup
                            // closes.
                            adapter.renameFile(Integer.parseInt(selectedIndex), newName);
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onCancel(View v) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onDismiss() {
                            popupWindow = null;
                            // 对话框消失时背景恢复正常
                            setBackgroundAlpha(1);
                        }
                    });
			popupWindow.showAtLocation(rootView,
					Gravity.BOTTOM, 0, 0);
			// 弹出时背景变暗
			setBackgroundAlpha(0.5f);
			break;
		default:
			break;
		}
	}
	
	/**
	 * The shown count, the check-all label and the rename/share look all come from the adapter's
	 * selected count, which is read before selectedIndexes is updated; only selectedIndexes
	 * changes here. More than one selected item greys rename and share.
	 */
	private void toggleSelection(int position){
		int selectCount=adapter.getSelectedCount();
		DebugLog.LogD("LocalFileManagerActivity", "add select:"+selectCount);
		if(selectedIndexes.contains(String.valueOf(position))){
			selectedIndexes.remove(String.valueOf(position));
		}else{
			selectedIndexes.add(String.valueOf(position));
		}
		if(selectCount>0){
			checkCountText.setText("已选中"+selectCount+"项");
		}else{
			checkCountText.setText("选择文件");
		}
		if(selectCount==adapter.getFileCount()){
			checkAllText.setText("全不选");
		}else{
			checkAllText.setText("全选");
		}
		if(selectCount>1){
			renameIcon.setImageResource(R.drawable.icon_action_rename_dis);
			renameText.setTextColor(getResources().getColor(R.color.unable_txt_color));
			shareIcon.setImageResource(R.mipmap.icon_action_share_dis);
			shareText.setTextColor(getResources().getColor(R.color.unable_txt_color));
		}else{
			renameIcon.setImageResource(R.drawable.icon_action_rename);
			renameText.setTextColor(getResources().getColor(R.color.white));
			shareIcon.setImageResource(R.drawable.icon_action_share);
			shareText.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * Leaves select mode and restores the default state: both bars hidden, rename and share
	 * enabled, and both selection records emptied. It also recomputes the empty state, since a
	 * delete can remove the last file.
	 */
	private void resetSelection() {
		inSelectMode = false;
		titleBar.setVisibility(View.GONE);
		bottomActionLayout.setVisibility(View.GONE);
		adapter.setSelectMode(inSelectMode);

		renameIcon.setImageResource(R.drawable.icon_action_rename);
		renameText.setTextColor(getResources().getColor(R.color.white));
		shareIcon.setImageResource(R.drawable.icon_action_share);
		shareText.setTextColor(getResources().getColor(R.color.white));

		selectedIndexes.clear();
		adapter.clearSelection();

		if (adapter.getFileCount() == 0) {
			fileList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			fileList.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

}
