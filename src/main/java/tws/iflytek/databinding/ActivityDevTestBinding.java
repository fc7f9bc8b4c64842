/*
 * Holds typed references to the views of the activity_dev_test layout so callers can reach them
 * without doing their own id lookups. The inflate overloads build the view tree from that layout,
 * optionally add it to a parent, and hand the root to bind. bind resolves each required child by
 * id in a fixed alphabetical order and casts the root to LinearLayout. It then passes everything
 * to the constructor, which only stores the references in public final fields. If any lookup comes
 * back null, no binding is created and an exception naming that id is thrown, so a binding
 * returned by bind has no null view fields.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.star.SpeedView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only in the constructor, so an instance always points at one fixed
 * view tree. Binding a newly inflated tree needs a new instance.
 */
public final class ActivityDevTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills this from the same object as
   * rootviewLayout, so both fields name one view.
   */
  public final LinearLayout rootView;

  /**
   * First in bind's lookup order, so whenever this view is missing its id is the one reported,
   * even if later views are missing too.
   */
  public final Button air2Test;

  public final Button aiuitest;

  public final Button aliveBackground;

  public final Button aliveBatter;

  public final Button areasTest;

  public final Button bondPhone;

  public final Button btExportDeleteFiles;

  public final Button btnRegisterMusicRecord;

  public final Button btnStartMusicRecord;

  public final Button btnStopMusicRecord;

  public final Button btnUnregisterMusicRecord;

  public final Button changeMaster;

  public final Button changePipe;

  public final EditText changeUrlEt;

  public final LinearLayout changeUrlLayout;

  public final LinearLayout changeWsLayout;

  public final EditText changeWsUrlEt;

  public final TextView checkG7228k;

  public final TextView checkHfp8k;

  public final Button clearLog;

  public final Button closeFloatWindow;

  public final Button connectPhone;

  public final Button deletePhone;

  public final Button desconnectPhone;

  public final TextView deviceInfoTextView;

  public final EditText etExportFilePath;

  public final Button firmwareUpdateStartBle;

  public final Button firmwareUpdateStartSpp;

  public final Button firstTestButton;

  public final EditText gameOne;

  public final EditText gameSec;

  public final Button getPhoneList;

  public final Button getTwsConfig;

  public final Button getgame;

  public final Button headstInpair;

  public final Button logSize;

  public final Button mBtnspeakerphoneOff;

  public final Button mBtnspeakerphoneOn;

  public final TextView mTvspon;

  /**
   * The type comes from tws.iflytek.star, and bind casts the found view to it. The layout entry
   * for this id must therefore stay a SpeedView or a subclass of it.
   */
  public final SpeedView offlineChannel1;

  public final SpeedView offlineChannel2;

  public final Button offlineDeleteClearL;

  public final Button offlineDeleteClearR;

  public final Button offlineGetState;

  public final Button offlineInfo;

  public final EditText offlineMinSilenceEt;

  public final EditText offlineMinSpeechEt;

  public final Button offlineStop;

  public final Button openFloatWindow;

  public final EditText phoneMac;

  public final Button resetBluetoothDisconnect;

  public final Button restart2;

  /**
   * bind does not look this one up by id. It reuses the root itself, so this is a second name for
   * the rootView object, not a child of it.
   */
  public final LinearLayout rootviewLayout;

  public final EditText sample;

  public final Button setgame;

  public final Button startTwsRecord;

  /**
   * Its id comes from com.vl.sbc.R rather than the app's R, so the lookup depends on that resource
   * class.
   */
  public final Button stop;

  public final Button stopTwsRecord;

  public final Button testAudioOut1;

  public final Button testRec;

  public final Button testRecOffline;

  public final LinearLayout testSet;

  public final TextView textviewIsHaveUnPairEarbuds;

  public final Button titanTest;

  /**
   * Like stop, its id is taken from com.vl.sbc.R, and bind requires the view to be a
   * StatusBarHeightView or a subclass of it.
   */
  public final StatusBarHeightView title;

  public final LinearLayout ttsSet;

  public final LinearLayout twsRecord;

  public final Button upgradeChip;

  public final Button upgradeWakeup;

  /**
   * Only stores its arguments and checks nothing, so a caller other than bind can pass null for
   * any view and get a binding holding that null. Parameters follow the same alphabetical id order
   * as the lookups in bind. The rootview parameter lands in the field rootviewLayout.
   */
  public ActivityDevTestBinding(LinearLayout rootView, Button air2Test,
      Button aiuitest, Button aliveBackground, Button aliveBatter,
      Button areasTest, Button bondPhone, Button btExportDeleteFiles,
      Button btnRegisterMusicRecord, Button btnStartMusicRecord,
      Button btnStopMusicRecord, Button btnUnregisterMusicRecord,
      Button changeMaster, Button changePipe, EditText changeUrlEt,
      LinearLayout changeUrlLayout, LinearLayout changeWsLayout,
      EditText changeWsUrlEt, TextView checkG7228k, TextView checkHfp8k,
      Button clearLog, Button closeFloatWindow, Button connectPhone,
      Button deletePhone, Button desconnectPhone,
      TextView deviceInfoTextView, EditText etExportFilePath,
      Button firmwareUpdateStartBle, Button firmwareUpdateStartSpp,
      Button firstTestButton, EditText gameOne, EditText gameSec,
      Button getPhoneList, Button getTwsConfig, Button getgame,
      Button headstInpair, Button logSize, Button mBtnspeakerphoneOff,
      Button mBtnspeakerphoneOn, TextView mTvspon,
      SpeedView offlineChannel1, SpeedView offlineChannel2,
      Button offlineDeleteClearL, Button offlineDeleteClearR,
      Button offlineGetState, Button offlineInfo,
      EditText offlineMinSilenceEt, EditText offlineMinSpeechEt,
      Button offlineStop, Button openFloatWindow, EditText phoneMac,
      Button resetBluetoothDisconnect, Button restart2,
      LinearLayout rootview, EditText sample, Button setgame,
      Button startTwsRecord, Button stop, Button stopTwsRecord,
      Button testAudioOut1, Button testRec, Button testRecOffline,
      LinearLayout testSet, TextView textviewIsHaveUnPairEarbuds,
      Button titanTest, StatusBarHeightView title, LinearLayout ttsSet,
      LinearLayout twsRecord, Button upgradeChip, Button upgradeWakeup) {
    // Plain assignments with no checks. Since the fields are final, these are the only writes they
    // ever get.
    this.rootView = rootView;
    this.air2Test = air2Test;
    this.aiuitest = aiuitest;
    this.aliveBackground = aliveBackground;
    this.aliveBatter = aliveBatter;
    this.areasTest = areasTest;
    this.bondPhone = bondPhone;
    this.btExportDeleteFiles = btExportDeleteFiles;
    this.btnRegisterMusicRecord = btnRegisterMusicRecord;
    this.btnStartMusicRecord = btnStartMusicRecord;
    this.btnStopMusicRecord = btnStopMusicRecord;
    this.btnUnregisterMusicRecord = btnUnregisterMusicRecord;
    this.changeMaster = changeMaster;
    this.changePipe = changePipe;
    this.changeUrlEt = changeUrlEt;
    this.changeUrlLayout = changeUrlLayout;
    this.changeWsLayout = changeWsLayout;
    this.changeWsUrlEt = changeWsUrlEt;
    this.checkG7228k = checkG7228k;
    this.checkHfp8k = checkHfp8k;
    this.clearLog = clearLog;
    this.closeFloatWindow = closeFloatWindow;
    this.connectPhone = connectPhone;
    this.deletePhone = deletePhone;
    this.desconnectPhone = desconnectPhone;
    this.deviceInfoTextView = deviceInfoTextView;
    this.etExportFilePath = etExportFilePath;
    this.firmwareUpdateStartBle = firmwareUpdateStartBle;
    this.firmwareUpdateStartSpp = firmwareUpdateStartSpp;
    this.firstTestButton = firstTestButton;
    this.gameOne = gameOne;
    this.gameSec = gameSec;
    this.getPhoneList = getPhoneList;
    this.getTwsConfig = getTwsConfig;
    this.getgame = getgame;
    this.headstInpair = headstInpair;
    this.logSize = logSize;
    this.mBtnspeakerphoneOff = mBtnspeakerphoneOff;
    this.mBtnspeakerphoneOn = mBtnspeakerphoneOn;
    this.mTvspon = mTvspon;
    this.offlineChannel1 = offlineChannel1;
    this.offlineChannel2 = offlineChannel2;
    this.offlineDeleteClearL = offlineDeleteClearL;
    this.offlineDeleteClearR = offlineDeleteClearR;
    this.offlineGetState = offlineGetState;
    this.offlineInfo = offlineInfo;
    this.offlineMinSilenceEt = offlineMinSilenceEt;
    this.offlineMinSpeechEt = offlineMinSpeechEt;
    this.offlineStop = offlineStop;
    this.openFloatWindow = openFloatWindow;
    this.phoneMac = phoneMac;
    this.resetBluetoothDisconnect = resetBluetoothDisconnect;
    this.restart2 = restart2;
    // The parameter rootview is stored under a different field name, so renaming either one needs
    // both sides changed together.
    this.rootviewLayout = rootview;
    this.sample = sample;
    this.setgame = setgame;
    this.startTwsRecord = startTwsRecord;
    this.stop = stop;
    this.stopTwsRecord = stopTwsRecord;
    this.testAudioOut1 = testAudioOut1;
    this.testRec = testRec;
    this.testRecOffline = testRecOffline;
    this.testSet = testSet;
    this.textviewIsHaveUnPairEarbuds = textviewIsHaveUnPairEarbuds;
    this.titanTest = titanTest;
    this.title = title;
    this.ttsSet = ttsSet;
    this.twsRecord = twsRecord;
    this.upgradeChip = upgradeChip;
    this.upgradeWakeup = upgradeWakeup;
  }

  /**
   * Returns the narrower LinearLayout type as a covariant override of ViewBinding.getRoot, so
   * callers can use LinearLayout methods without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. The inflated root gets no layout params from a
   * parent and is added nowhere, so the caller must place getRoot into a window or container
   * itself.
   */
  public static ActivityDevTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException after the layout has already been inflated.
   */
  public static ActivityDevTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // new view, when it attaches, and bind would then search from the wrong root. A non-null
    // parent still supplies layout params for the inflated root.
    View root = inflater.inflate(R.layout.activity_dev_test, parent, false);
    if (attachToParent) {
      // Adding happens before bind. If bind then throws for a missing view, the inflated root
      // stays inside parent, because nothing here removes it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree carries every id below, as an inflated
   * activity_dev_test tree does. Each lookup searches below rootView. A non-LinearLayout root
   * still passes the first lookups and only fails at the cast made before the sample lookup.
   */
  public static ActivityDevTestBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any break skips the constructor call and falls to the exception code after
    // the block. The return inside the block is the only normal exit.
    missingId: {
      id = R.id.air2_test;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this id but of another class throws ClassCastException here, and that exception is
      // not turned into the missing-id message; the same holds for every lookup below.
      Button air2Test = ViewBindings.findChildViewById(rootView, id);
      if (air2Test == null) {
        break missingId;
      }

      id = R.id.aiuitest;
      Button aiuitest = ViewBindings.findChildViewById(rootView, id);
      if (aiuitest == null) {
        break missingId;
      }

      id = R.id.alive_background;
      Button aliveBackground = ViewBindings.findChildViewById(rootView, id);
      if (aliveBackground == null) {
        break missingId;
      }

      id = R.id.alive_batter;
      Button aliveBatter = ViewBindings.findChildViewById(rootView, id);
      if (aliveBatter == null) {
        break missingId;
      }

      id = R.id.areas_test;
      Button areasTest = ViewBindings.findChildViewById(rootView, id);
      if (areasTest == null) {
        break missingId;
      }

      id = R.id.bond_phone;
      Button bondPhone = ViewBindings.findChildViewById(rootView, id);
      if (bondPhone == null) {
        break missingId;
      }

      id = R.id.bt_export_delete_files;
      Button btExportDeleteFiles = ViewBindings.findChildViewById(rootView, id);
      if (btExportDeleteFiles == null) {
        break missingId;
      }

      id = R.id.btn_register_music_record;
      Button btnRegisterMusicRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterMusicRecord == null) {
        break missingId;
      }

      id = R.id.btn_start_music_record;
      Button btnStartMusicRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMusicRecord == null) {
        break missingId;
      }

      id = R.id.btn_stop_music_record;
      Button btnStopMusicRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStopMusicRecord == null) {
        break missingId;
      }

      id = R.id.btn_unregister_music_record;
      Button btnUnregisterMusicRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnUnregisterMusicRecord == null) {
        break missingId;
      }

      id = R.id.change_master;
      Button changeMaster = ViewBindings.findChildViewById(rootView, id);
      if (changeMaster == null) {
        break missingId;
      }

      id = R.id.change_pipe;
      Button changePipe = ViewBindings.findChildViewById(rootView, id);
      if (changePipe == null) {
        break missingId;
      }

      id = R.id.change_url_et;
      EditText changeUrlEt = ViewBindings.findChildViewById(rootView, id);
      if (changeUrlEt == null) {
        break missingId;
      }

      id = R.id.change_url_layout;
      LinearLayout changeUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeUrlLayout == null) {
        break missingId;
      }

      id = R.id.change_ws_layout;
      LinearLayout changeWsLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeWsLayout == null) {
        break missingId;
      }

      id = R.id.change_ws_url_et;
      EditText changeWsUrlEt = ViewBindings.findChildViewById(rootView, id);
      if (changeWsUrlEt == null) {
        break missingId;
      }

      // Only TextView is required, so a Button, EditText or other TextView subclass carrying this
      // id also passes. Every lookup whose declared type has subclasses accepts them the same way.
      id = R.id.check_g722_8k;
      TextView checkG7228k = ViewBindings.findChildViewById(rootView, id);
      if (checkG7228k == null) {
        break missingId;
      }

      id = R.id.check_hfp_8k;
      TextView checkHfp8k = ViewBindings.findChildViewById(rootView, id);
      if (checkHfp8k == null) {
        break missingId;
      }

      id = R.id.clear_log;
      Button clearLog = ViewBindings.findChildViewById(rootView, id);
      if (clearLog == null) {
        break missingId;
      }

      id = R.id.close_float_window;
      Button closeFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatWindow == null) {
        break missingId;
      }

      id = R.id.connect_phone;
      Button connectPhone = ViewBindings.findChildViewById(rootView, id);
      if (connectPhone == null) {
        break missingId;
      }

      id = R.id.delete_phone;
      Button deletePhone = ViewBindings.findChildViewById(rootView, id);
      if (deletePhone == null) {
        break missingId;
      }

      id = R.id.desconnect_phone;
      Button desconnectPhone = ViewBindings.findChildViewById(rootView, id);
      if (desconnectPhone == null) {
        break missingId;
      }

      id = R.id.deviceInfoTextView;
      TextView deviceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTextView == null) {
        break missingId;
      }

      id = R.id.et_export_file_path;
      EditText etExportFilePath = ViewBindings.findChildViewById(rootView, id);
      if (etExportFilePath == null) {
        break missingId;
      }

      id = R.id.firmware_update_start_ble;
      Button firmwareUpdateStartBle = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateStartBle == null) {
        break missingId;
      }

      id = R.id.firmware_update_start_spp;
      Button firmwareUpdateStartSpp = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateStartSpp == null) {
        break missingId;
      }

      id = R.id.firstTestButton;
      Button firstTestButton = ViewBindings.findChildViewById(rootView, id);
      if (firstTestButton == null) {
        break missingId;
      }

      id = R.id.game_one;
      EditText gameOne = ViewBindings.findChildViewById(rootView, id);
      if (gameOne == null) {
        break missingId;
      }

      id = R.id.game_sec;
      EditText gameSec = ViewBindings.findChildViewById(rootView, id);
      if (gameSec == null) {
        break missingId;
      }

      id = R.id.get_phone_list;
      Button getPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (getPhoneList == null) {
        break missingId;
      }

      id = R.id.get_tws_config;
      Button getTwsConfig = ViewBindings.findChildViewById(rootView, id);
      if (getTwsConfig == null) {
        break missingId;
      }

      id = R.id.getgame;
      Button getgame = ViewBindings.findChildViewById(rootView, id);
      if (getgame == null) {
        break missingId;
      }

      id = R.id.headst_inpair;
      Button headstInpair = ViewBindings.findChildViewById(rootView, id);
      if (headstInpair == null) {
        break missingId;
      }

      id = R.id.log_size;
      Button logSize = ViewBindings.findChildViewById(rootView, id);
      if (logSize == null) {
        break missingId;
      }

      id = R.id.mBtnspeakerphoneOff;
      Button mBtnspeakerphoneOff = ViewBindings.findChildViewById(rootView, id);
      if (mBtnspeakerphoneOff == null) {
        break missingId;
      }

      id = R.id.mBtnspeakerphoneOn;
      Button mBtnspeakerphoneOn = ViewBindings.findChildViewById(rootView, id);
      if (mBtnspeakerphoneOn == null) {
        break missingId;
      }

      id = R.id.mTvspon;
      TextView mTvspon = ViewBindings.findChildViewById(rootView, id);
      if (mTvspon == null) {
        break missingId;
      }

      // Two lookups with the same declared type; if the layout swapped these ids, both would still
      // pass and the fields would simply point at each other's views.
      id = R.id.offlineChannel1;
      SpeedView offlineChannel1 = ViewBindings.findChildViewById(rootView, id);
      if (offlineChannel1 == null) {
        break missingId;
      }

      id = R.id.offlineChannel2;
      SpeedView offlineChannel2 = ViewBindings.findChildViewById(rootView, id);
      if (offlineChannel2 == null) {
        break missingId;
      }

      id = R.id.offline_delete_clear_l;
      Button offlineDeleteClearL = ViewBindings.findChildViewById(rootView, id);
      if (offlineDeleteClearL == null) {
        break missingId;
      }

      id = R.id.offline_delete_clear_r;
      Button offlineDeleteClearR = ViewBindings.findChildViewById(rootView, id);
      if (offlineDeleteClearR == null) {
        break missingId;
      }

      id = R.id.offline_get_state;
      Button offlineGetState = ViewBindings.findChildViewById(rootView, id);
      if (offlineGetState == null) {
        break missingId;
      }

      id = R.id.offline_info;
      Button offlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (offlineInfo == null) {
        break missingId;
      }

      id = R.id.offline_min_silence_et;
      EditText offlineMinSilenceEt = ViewBindings.findChildViewById(rootView, id);
      if (offlineMinSilenceEt == null) {
        break missingId;
      }

      id = R.id.offline_min_speech_et;
      EditText offlineMinSpeechEt = ViewBindings.findChildViewById(rootView, id);
      if (offlineMinSpeechEt == null) {
        break missingId;
      }

      id = R.id.offline_stop;
      Button offlineStop = ViewBindings.findChildViewById(rootView, id);
      if (offlineStop == null) {
        break missingId;
      }

      id = R.id.open_float_window;
      Button openFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (openFloatWindow == null) {
        break missingId;
      }

      id = R.id.phone_mac;
      EditText phoneMac = ViewBindings.findChildViewById(rootView, id);
      if (phoneMac == null) {
        break missingId;
      }

      id = R.id.reset_bluetooth_disconnect;
      Button resetBluetoothDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (resetBluetoothDisconnect == null) {
        break missingId;
      }

      id = R.id.restart2;
      Button restart2 = ViewBindings.findChildViewById(rootView, id);
      if (restart2 == null) {
        break missingId;
      }

      // The root is reused rather than searched for, through a cast that throws ClassCastException
      // if rootView is not a LinearLayout. It runs only after all 52 lookups before it have
      // succeeded, so a missing earlier view is reported before a wrong root type.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.sample;
      EditText sample = ViewBindings.findChildViewById(rootView, id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.setgame;
      Button setgame = ViewBindings.findChildViewById(rootView, id);
      if (setgame == null) {
        break missingId;
      }

      id = R.id.start_tws_record;
      Button startTwsRecord = ViewBindings.findChildViewById(rootView, id);
      if (startTwsRecord == null) {
        break missingId;
      }

      // This id is read from com.vl.sbc.R, not from the app's R imported above. Only a view below
      // the root carrying that id value is found.
      id = com.vl.sbc.R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.stop_tws_record;
      Button stopTwsRecord = ViewBindings.findChildViewById(rootView, id);
      if (stopTwsRecord == null) {
        break missingId;
      }

      id = R.id.test_audio_out_1;
      Button testAudioOut1 = ViewBindings.findChildViewById(rootView, id);
      if (testAudioOut1 == null) {
        break missingId;
      }

      id = R.id.test_rec;
      Button testRec = ViewBindings.findChildViewById(rootView, id);
      if (testRec == null) {
        break missingId;
      }

      id = R.id.test_rec_offline;
      Button testRecOffline = ViewBindings.findChildViewById(rootView, id);
      if (testRecOffline == null) {
        break missingId;
      }

      id = R.id.test_set;
      LinearLayout testSet = ViewBindings.findChildViewById(rootView, id);
      if (testSet == null) {
        break missingId;
      }

      id = R.id.textview_is_have_un_pair_earbuds;
      TextView textviewIsHaveUnPairEarbuds = ViewBindings.findChildViewById(rootView, id);
      if (textviewIsHaveUnPairEarbuds == null) {
        break missingId;
      }

      id = R.id.titan_test;
      Button titanTest = ViewBindings.findChildViewById(rootView, id);
      if (titanTest == null) {
        break missingId;
      }

      // Also a com.vl.sbc.R id. The found view must be a StatusBarHeightView or a subclass of it,
      // or the assignment throws ClassCastException.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tts_set;
      LinearLayout ttsSet = ViewBindings.findChildViewById(rootView, id);
      if (ttsSet == null) {
        break missingId;
      }

      id = R.id.tws_record;
      LinearLayout twsRecord = ViewBindings.findChildViewById(rootView, id);
      if (twsRecord == null) {
        break missingId;
      }

      id = R.id.upgrade_chip;
      Button upgradeChip = ViewBindings.findChildViewById(rootView, id);
      if (upgradeChip == null) {
        break missingId;
      }

      // The last check; reaching the return below means all 68 lookups returned non-null.
      id = R.id.upgradeWakeup;
      Button upgradeWakeup = ViewBindings.findChildViewById(rootView, id);
      if (upgradeWakeup == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter, and the same object goes in as rootview,
      // so both fields refer to one LinearLayout. The argument order must match the constructor
      // exactly: many neighbouring parameters share a type, so a swap would still compile and
      // silently bind the wrong views.
      return new ActivityDevTestBinding((LinearLayout) rootView, air2Test, aiuitest,
          aliveBackground, aliveBatter, areasTest, bondPhone, btExportDeleteFiles,
          btnRegisterMusicRecord, btnStartMusicRecord, btnStopMusicRecord, btnUnregisterMusicRecord,
          changeMaster, changePipe, changeUrlEt, changeUrlLayout, changeWsLayout, changeWsUrlEt,
          checkG7228k, checkHfp8k, clearLog, closeFloatWindow, connectPhone, deletePhone,
          desconnectPhone, deviceInfoTextView, etExportFilePath, firmwareUpdateStartBle,
          firmwareUpdateStartSpp, firstTestButton, gameOne, gameSec, getPhoneList, getTwsConfig,
          getgame, headstInpair, logSize, mBtnspeakerphoneOff, mBtnspeakerphoneOn, mTvspon,
          offlineChannel1, offlineChannel2, offlineDeleteClearL, offlineDeleteClearR,
          offlineGetState, offlineInfo, offlineMinSilenceEt, offlineMinSpeechEt, offlineStop,
          openFloatWindow, phoneMac, resetBluetoothDisconnect, restart2, rootview, sample, setgame,
          startTwsRecord, stop, stopTwsRecord, testAudioOut1, testRec, testRecOffline, testSet,
          textviewIsHaveUnPairEarbuds, titanTest, title, ttsSet, twsRecord, upgradeChip,
          upgradeWakeup);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing aiuitest would read "Missing required view with ID: " followed by its package, then
    // ":id/aiuitest".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare nothing. A caller that wants to recover must catch
    // NullPointerException, and only the message separates this case from another null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
