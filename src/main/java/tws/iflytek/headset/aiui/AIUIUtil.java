/*
 * Wraps one shared AIUI agent and the speech utility, driving wake and sleep, audio and text
 * input, parameter messages, grammar and lexicon uploads, and data sync. initialize sets things up
 * in order: speech utility, TTS, then the agent with user params and a grammar upload; from then
 * on, sendMessage forwards messages only while an agent exists. Agent events arrive on
 * aiuiListener, which parses results into resultListener and maps errors. It also forwards state
 * changes through a main-looper Handler, whose messageCallback updates wakeState and also performs
 * queued audio writes. Command events go through handleEvent to syncManager, sharing sid and
 * syncCode with querySchemaStatus.
 */
package tws.iflytek.headset.aiui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.iflytek.aiui.AIUISetting;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;

import java.nio.charset.StandardCharsets;

import tws.iflytek.headset.recoder.RecorderManager;
import lib.headset.base.settings.SettingsStore;
import lib.headset.speech.IatResultManager;
import lib.headset.speech.VadController;
import lib.headset.speech.WakeupManager;
import log.AppLogger;
import lib.headset.speech.device.HeadsetUtil;
import lib.headset.speech.tts.TtsManager;
import lib.headset.speech.tts.callback.TtsCallback;
import lib.headset.speech.util.AssetUtil;
import tws.iflytek.headset.utils.ToastUtil;
import lib.headset.speech.config.ConfigManager;
import lib.headset.speech.aiui.AiuiParamManager;
import lib.headset.speech.aiui.result.ResultDispatcher;
import lib.headset.speech.aiui.sync.schema.SchemaSyncManager;
import export.SyncRequest;
import lib.headset.speech.aiui.sync.schema.SyncTask;
import lib.headset.speech.aiui.sync.schema.SyncTaskImpl;
import lib.headset.speech.aiui.sync.schema.listener.SyncListener;
import lib.headset.speech.aiui.sync.status.SpeechSession;
import lib.headset.speech.aiui.iat.IatParser;
import lib.net.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.releax.RelaxManager;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.BaseBean;

public class AIUIUtil {
	/**
	 * Volatile so that the double-checked locking in getInstance never hands another thread a
	 * partly constructed object.
	 */
	public static volatile AIUIUtil instance;

	/**
	 * The last schema sync sid, stored by handleEvent; querySchemaStatus sends it and skips the
	 * query when it is empty.
	 */
	public String sid = "";
	public String syncCode = "";
	
	public boolean initialized = false;
	public boolean cloudConnected = false;
	/**
	 * Starts true, so the first state event with arg1 2 returns at once: no prompt, no flag reset,
	 * no state message to the handler. Later ones are handled normally.
	 */
	public boolean ignoreSleep = true;
	/**
	 * When true, a state event with arg1 2 plays the sleep prompt and delays the handler's state
	 * message by 400 ms. resetWakeUp sets it, resetWakeUpWithNoTTS and release clear it, and every
	 * handled state event sets it back to true.
	 */
	public boolean noTtsReset = false;
	/**
	 * When true, a state event with arg1 3 plays the wake prompt 400 ms later. wakeUpWithNoTTS
	 * clears it for one wake, and every handled state event sets it back to true.
	 */
	public boolean ttsEnabled = true;
	/**
	 * Parsed from each result's rstid. While nonzero, asr results are not dispatched; nlp and tpp
	 * results reset it to 0.
	 */
	public int resId = 0;

	public Context context;
	public WakeState wakeState = WakeState.SLEEP;
	public AIUIAgent agent;
	public SchemaSyncManager syncManager;
	public ResultDispatcher resultListener;
	/**
	 * Set when speech begins and on every nlp result; the gap between the two is logged.
	 */
	public long lastNlpTime;
	public Handler handler;
	/**
	 * The last nlp intent string and the last asr intent string. The error handler can dispatch
	 * them again instead of reporting the error.
	 */
	public String pendingParams, pendingData;

	/**
	 * The instance field initializers, including messageCallback, run before this body, so the
	 * Handler gets a non-null callback. Because the Handler is bound to the main looper, that
	 * callback always runs on the main thread.
	 */
	public AIUIUtil(){
		context = BaseApp.getContext();
		handler = new Handler(Looper.getMainLooper(), messageCallback);
		syncManager = new SchemaSyncManager();
	}
	
	public static AIUIUtil getInstance(){
		if(instance == null){
			synchronized (AIUIUtil.class) {
				if(instance == null){
					instance = new AIUIUtil();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Creates the agent first, because uploadGrammar calls agent.sendMessage directly. It then
	 * builds the call.bnf asset as a grammar; an empty asset is skipped.
	 */
	public void startAgent() {
		AppLogger.info("AIUIUtil", "初始化 startAIUI");
		createAgent(context, AiuiParamManager.getInstance().getAgentParams(context));
		String call = AssetUtil.readAsset(BaseApp.getContext(), "call.bnf", "utf-8");
		uploadGrammar(call);
	}

	/**
	 * Initializes lazily with the configured wakeup words before sending the wake message, so a
	 * first call also creates the agent.
	 */
	public void wakeUp() {
		if (!initialized)
			initialize(ConfigManager.getInstance().getWakeupWords());
		// 7：唤醒
		sendMessage(new AIUIMessage(7, 0, 0, "", null));
		AppLogger.info("AIUIUtil","wakeUp：");
	}

	public void wakeUpWithNoTTS() {
		ttsEnabled = false;
		wakeUp();
		AppLogger.info("AIUIUtil","wakeUpWithNoTTS：");
	}

	/**
	 * Audio reaches the agent only while the state is WAKE and an agent exists; in SLEEP the data
	 * is dropped.
	 */
	public final void writeAudio(byte[] data) {
		AppLogger.info("AIUIUtil"," writeAudio mCurrentWakeState -- ："+wakeState);
		switch (wakeState) {
		case WAKE:
			if (agent != null) {
				AppLogger.info("AIUIUtil"," writeAudio msg -- ："+data.length);
				// 2：写入数据
				sendMessage(new AIUIMessage(2, 0, 0, AiuiParamManager.getInstance().getAudioParams(), data));
			}
		case SLEEP:
			break;
		}
	}

	public void initTts(){
		AppLogger.info("AIUIUtil", "初始化 initTTS");
		TtsManager.getInstance().init();
	}

	public synchronized boolean isWakeUp() {
		return (wakeState == WakeState.WAKE);
	}

	public boolean isCloudConnected() {
		return cloudConnected;
	}

	/**
	 * Idempotent: WakeupManager is told only on an actual WAKE to SLEEP change.
	 */
	public final void enterSleep() {
		AppLogger.debug("AIUIUtil", "onsleep");
		if (wakeState == WakeState.SLEEP) {
			return;
		}

		wakeState = WakeState.SLEEP;
		WakeupManager.getInstance().onSleep();
	}

	/**
	 * Goes to local sleep, clears dialog history (21), sends message 8, then sets noTtsReset so
	 * the next sleep state event plays the sleep prompt.
	 */
	public void resetWakeUp() {
		enterSleep();
		cleanDialogHistory();
		AppLogger.info("AIUIUtil","CMD_RESET_WAKEUP：");
		sendMessage(new AIUIMessage(8, 0, 0, null, null));
		noTtsReset = true;
	}

	/**
	 * Clears noTtsReset after resetWakeUp has set it, so the following sleep state event plays no
	 * prompt.
	 */
	public void resetWakeUpWithNoTTS() {
		AppLogger.info("AIUIUtil","resetWakeUpWithNoTTS：");
		resetWakeUp();
		noTtsReset = false;
	}
	
	public void sendBaseParams() {
		// 10：设置参数
		sendMessage(new AIUIMessage(10, 0, 0, AiuiParamManager.getInstance().getBaseParams(), null));
	}
	
	public void sendUserParams() {
		AppLogger.info("AIUIUtil","发送用户参数");
		sendMessage(new AIUIMessage(10, 0, 0, AiuiParamManager.getInstance().getUserParams(), null));
	}

	public WakeState getWakeState(){
		return wakeState;
	}

	public void cleanDialogHistory() {
		AppLogger.info("AIUIUtil","cleanDialogHistory：");
		sendMessage(new AIUIMessage(21, 0, 0, null, null));
	}

	/**
	 * Setup runs in a fixed order: speech utility, TTS, agent, with pid fixed at 1. initialized
	 * becomes true only after all three return, so an exception leaves it false and a later call
	 * tries again.
	 */
	public void initialize(String wakeupWords) {
		if (initialized) {
			AppLogger.debug("AIUIUtil", "isAiuiInitSuccess true, return");
			return;
		}
		
		int pid = 1;
		initialized = false;
		wakeState = WakeState.SLEEP;
		initMSC(wakeupWords, pid);
		initTts();
		startAgent();
		initialized = true;
	}

	public final void logMessage(String message) {
		AppLogger.markEntry();
		AppLogger.info("AIUIUtil", message);
	}

	/**
	 * The text goes in as a data-write message (type 2), using the text params plus ",ver=4.0".
	 * getBytes() uses the platform default charset.
	 */
	public void sendTextQuery(String query) {
		if (agent != null) {
			byte[] buffer = query.getBytes();
			sendMessage(new AIUIMessage(2, 0, 0, AiuiParamManager.getInstance().getTextParams()+",ver=4.0", buffer));
			AppLogger.info("AIUIUtil","文本识别：  "+query);
		}
	}

	public void sendSceneParams(String scene){
		sendMessage(new AIUIMessage(10, 0, 0, AiuiParamManager.getInstance().getSceneParams(scene), null));
	}

	public void setResultListener(ResultDispatcher listener){
		resultListener = listener;
	}

	/**
	 * Turns on AIUI data logging at debug level before creating the speech utility. The utility
	 * params are built with an empty string and the given pid.
	 */
	public void initMSC(String wakeupWord, int pid) {
		AppLogger.info("AIUIUtil", "初始化initMSC");
		SettingsStore.getInstance().getBoolean("tws.iflytek.headset.IFLY_OPEN_DEV");
		SelraTia();
		SpeechUtility.createUtility(context, AiuiParamManager.getInstance().getUtilityParams(BaseApp.getContext(), "", pid));
	}

	private static void SelraTia() {
		AIUISetting.setSaveDataLog(true);
		AIUISetting.setLogLevel(AIUISetting.LogLevel.debug);
	}

	/**
	 * Clears both prompt flags and goes to sleep, then destroys and drops the agent and destroys
	 * the speech utility if present. Resetting initialized lets the next wakeUp or initialize
	 * rebuild everything.
	 */
	public void release(){
		noTtsReset = false;
		ttsEnabled = false;
		enterSleep();
		if (agent != null) {
			agent.destroy();
		}
		agent = null;
		if(SpeechUtility.getUtility() != null){
			SpeechUtility.getUtility().destroy();
		}
		HeadSetSpeechController.getInstance().release();
		initialized = false;
	}
	/**
	 * 播报提示
	 */
	public void speakPrompt() {
		// Marks TTS as speaking and ends any current AIUI session with false, then speaks a fixed
		// prompt. On completion it clears the speaking flag and resumes TTS if RelaxManager is
		// playing.
		TtsManager.getInstance().setSpeaking(true);
		if(HeadSetSpeechController.getInstance().getAiuiFunction().getSession() != null) {
			HeadSetSpeechController.getInstance().getAiuiFunction().getSession().finish(false);
		}
		TtsManager.getInstance().speak("这件事你可以和语音助手聊聊，要打电话的话，直接说名字就好", new TtsCallback() {
			@Override
			public void onCompleted(SpeechError error) {
				super.onCompleted(error);
				TtsManager.getInstance().setSpeaking(false);
				if(RelaxManager.getInstance().isPlaying()) {
					TtsManager.getInstance().resume();
				}
			}
		},null);
	}

	/**
	 * aiuiListener becomes the event sink; user params are sent as soon as the agent exists.
	 */
	public final void createAgent(Context context, String iatParams) {
		agent = AIUIAgent.createAgent(context, iatParams, aiuiListener);
		AppLogger.info("AIUIUtil","initAgent：");
		sendUserParams();
	}
	
	/**
	 * Does nothing while agent is null. Data writes (2) and parameter messages (10) are not
	 * logged, as they are sent very often.
	 */
	public void sendMessage(AIUIMessage msg) {
		// 写入数据和设置参数的消息不打印
		if(2 != msg.msgType && 10 != msg.msgType)
		{
			AppLogger.info("AIUIUtil","发送消息："+msg.msgType);
		}
		if (null != agent) {
			agent.sendMessage(msg);
		}
	}

	/**
	 * Sends {"name": tag, "content": dataFilePath} as message 17; ignored until initialize has
	 * finished.
	 */
	public void uploadLocalLexicon(String tag, String dataFilePath) {
		AppLogger.info("AIUIUtil","更新用户词典" + " uploadLocalLexicon");
		if (!initialized) {
			AppLogger.info("AIUIUtil","AIUI 未初始化完成，不做处理");
			return;
		}

		JSONObject dictJson = new JSONObject();
		try {
			dictJson.put("name", tag);
			dictJson.put("content", dataFilePath);
			final String tagParam = dictJson.toString();
			sendMessage(new AIUIMessage(17, 0, 0, tagParam, null));
		} catch (JSONException e) {
			AppLogger.exception("AIUIUtil", "", e);
		}
	}
	
	/**
	 * Unlike sendMessage, this calls agent directly with no null check, so createAgent must
	 * already have run.
	 */
	public void uploadGrammar(String grammarStr) {
		if(TextUtils.isEmpty(grammarStr)) {
			return;
		}
		// 16：构建语法
		AIUIMessage message = new AIUIMessage(16, 0, 0, grammarStr, null);
		agent.sendMessage(message);
	}
	
	public AIUIListener aiuiListener = new AIUIListener() {
		@Override
		public void onEvent(AIUIEvent event) {
			switch (event.eventType) {

			case 1: {
				// 结果回调
				try {
					// Result layout: info.data[0].content[0].cnt_id names the key in the
					// event.data bundle that holds the result bytes, and data[0].params.sub picks
					// the branch below.
					JSONObject info = new JSONObject(event.info);
					JSONObject data = info.getJSONArray("data").getJSONObject(0);
					// 解析得到语义结果
					JSONObject result = data.getJSONArray("content").getJSONObject(0);
					
					AppLogger.debug("AIUIUtil", "AIUI_Result_sid: " + event.data.getString("sid"));
					String cntId = result.optString("cnt_id");

					if (TextUtils.isEmpty(cntId)) {
						AppLogger.debug("AIUIUtil", "event.info cnt_id is null or empty");
						return;
					}
					String resultType = data.getJSONObject("params").optString("sub");
					String rstId = data.getJSONObject("params").optString("rstid");
					if(!TextUtils.isEmpty(rstId)) {
						// Integer.valueOf throws NumberFormatException on a non-numeric rstid,
						// which the JSONException handler does not catch. For example, rstid "2"
						// sets resId to 2, so a following asr result is skipped.
						resId = Integer.valueOf(rstId);
					}
					AppLogger.info("AIUIUtil", "rstid:"+rstId+"  res_id:"+resId);
					byte[] bizDatas = event.data.getByteArray(cntId);
					String result2 = new String(bizDatas, StandardCharsets.UTF_8);
					AppLogger.debug("AIUIUtil", "AIUI_Result_" + resultType + ": " + result2);

					if (TextUtils.isEmpty(result2)) {
						return;
					}
					JSONObject nlpObj = new JSONObject(result2);
					String nlpStr = nlpObj.optString("intent");
					// asr intents are always cached in pendingData but dispatched only when resId
					// is 0, that is, when no other result is pending.
					if ("asr".equals(resultType)) {
						AppLogger.info("AIUIUtil", " res_id："+resId);
						pendingData = nlpStr;
						if(resId==0) {
							AppLogger.logEvent(context, "语义结果：  " + nlpStr);
							resultListener.onAsrResult(context, nlpStr);
						}else{
							AppLogger.info("AIUIUtil", " 有网络结果，只处理网络结果");
						}
					} else if ("iat".equals(resultType)) {
						IatParser.IatResult iResult = IatParser.parse(nlpObj.optString("text"));
						IatResultManager.getInstance().onResult(iResult.text, iResult.status);
						AppLogger.logEvent(context, "转写 结果：  " + iResult.text);
					} else if ("nlp".equals(resultType)) {
						resId = 0;
						AppLogger.debug("Recognition", "timestamp: nlpResult----" + (System.currentTimeMillis()-lastNlpTime)+"  "+ nlpStr);
						lastNlpTime = System.currentTimeMillis();
						pendingParams = nlpStr;
						// Dispatched only when nlp is enabled and the string has more than braces.
						// For example, "{}" becomes "" after stripping and is skipped; otherwise
						// rstid is added to the object.
						if(!AiuiParamManager.getInstance().isNlpDisabled()&&!TextUtils.isEmpty(nlpStr)&&!TextUtils.isEmpty(nlpStr.replace("{","").replace("}",""))) {
							resultListener.onNlpResult(context, new JSONObject(nlpStr).put("rstid",rstId));
						}
						AppLogger.logEvent(context, "Nlp结果：  " + nlpStr);
					} else if ("tpp".equals(resultType)){
						resId = 0;
						if(!TextUtils.isEmpty(nlpStr)&&!TextUtils.isEmpty(nlpStr.replace("{","").replace("}",""))) {
							resultListener.onNlpResult(context, new JSONObject(nlpStr).put("rstid",rstId));
						}
						AppLogger.logEvent(context, "后处理结果：  " + nlpStr);
					}
				} catch (JSONException e) {
					AppLogger.exception("AIUIUtil", "", e);
				}
				break;
			}

			// The sid comes from the bundle when present, otherwise it is " ".
			case 2: {
				// 错误回调
				String sid = null;
				if(event.data != null) {
					sid = event.data.getString("sid");
				}else {
					AppLogger.debug("AIUIUtil","AIUIConstant.EVENT_ERROR, event.data is null");
				}
				if (sid == null) {
					sid = " ";
				}
				AppLogger.debug("Recognition", "timestamp: error----"  + System.currentTimeMillis());
				int errorCode = event.arg1;
				logMessage("AIUI errorCode=" + errorCode + ", des=" + event.info+", sid="+sid);
				AppLogger.error("AIUIUtil", "AIUI_Result_Error code = "+errorCode + ", des=" + event.info+", sid="+sid);

				String msg = "";
				// 10108 returns without ending the session. Listed codes such as 10132 and 10146
				// keep an empty msg. msg is only logged.
				switch (errorCode) {
				case 10108:
					return;
				case 10120:
				case 20001:
					msg = "网络不给力，请检查网络设置";
					break;
				case 10132:
				case 10146:
					break;
				case 11216:
					msg = "授权不足";
					break;
				// 网络类错误
				case 10200:
				case 10201:
				case 10202:
				case 10203:
				case 10204:
				case 10205:
				case 10206:
				case 10207:
				case 10208:
				case 10209:
				case 10210:
				case 10211:
				case 10212:
				case 10213:
				case 10214:
				case 10215:
					msg = "网络不给力，请检查网络设置";
					break;
				default:
					// For 10147, a cached result is dispatched instead of an error. pendingParams
					// takes priority and is used only if event.info contains its sid; on a
					// mismatch, pendingData is not tried and the error continues. pendingData is
					// used only when pendingParams is empty.
					if (errorCode == 10146 || errorCode == 10147) {
						// 有缓存的结果时直接分发缓存结果
						if(!TextUtils.isEmpty(pendingParams)){
							try{
								JSONObject jsonObject = new JSONObject(pendingParams);
								if(event.info.contains(jsonObject.optString("sid"))){
									resultListener.onNlpResult(context, new JSONObject(pendingParams));
									return;
								}
							}catch (JSONException e){
								AppLogger.exception("AIUIUtil", "", e);
							}
						} else if (!TextUtils.isEmpty(pendingData)) {
							resultListener.onAsrResult(context, pendingData);
							return;
						}
					}
					msg = "服务异常，请稍后重试";
					break;
				}

				AppLogger.debug("AIUIUtil", "error msg:" + msg);
				// Every error that reaches here ends the current session with true.
				if(HeadSetSpeechController.getInstance().getAiuiFunction().getSession() != null) {
					HeadSetSpeechController.getInstance().getAiuiFunction().getSession().finish(true);
				}
				break;
			}

			case 3: {
				// 状态回调
				long delay = 0;
				// Only arg1 2 and 3 have special handling. Every other arg1 is still posted as
				// handler message 4 with no delay.
				switch (event.arg1) {
				case 2:
					if (ignoreSleep) {
						ignoreSleep = false;
						return;
					}
					if (noTtsReset) {
						TtsManager.getInstance().playSleepPrompt();
						delay = 400;
					}
					break;
				case 3:
					if (ttsEnabled) {
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								TtsManager.getInstance().playWakePrompt();
							}
						},400);
					}
					break;
				default:
					break;
				}
				// Both prompt flags are restored after each handled state event, so
				// wakeUpWithNoTTS and resetWakeUpWithNoTTS affect only one transition.
				noTtsReset = true;
				ttsEnabled = true;
				final Message msg = handler.obtainMessage(4);
				msg.arg1 = event.arg1;
				// wakeState changes later, on the main thread, in messageCallback: at once, or
				// after 400 ms when the sleep prompt plays.
				handler.sendMessageDelayed(msg,delay);
				break;
			}

			case 4:
				handler.sendEmptyMessage(1);
				break;

			case 5:
				AppLogger.debug("Recognition", "timestamp: onSleep----" + System.currentTimeMillis());
				IatParser.reset();
				handler.sendEmptyMessage(2);
				break;

			case 6:
				// VAD 回调
				switch (event.arg1) {
				// When speech begins, user and base params are sent again. If no headset is
				// connected, the session is ended with true.
				case 0:
					lastNlpTime = System.currentTimeMillis();
					AppLogger.debug("Recognition", "timestamp: VAD_BOS----" + lastNlpTime);
					AppLogger.info("AIUIUtil", "前端点");
					VadController.getInstance().onSpeechBegin();
					AndroidUtil.wakeUp();
					SpeechSession.getInstance().begin();
					sendUserParams();
					sendBaseParams();
					if(!HeadsetUtil.isHeadsetConnected(BaseApp.getContext())) {
						if(HeadSetSpeechController.getInstance().getAiuiFunction().getSession() != null) {
							HeadSetSpeechController.getInstance().getAiuiFunction().getSession().finish(true);
						}
					}
					break;
				case 2:
					AppLogger.debug("Recognition", "timestamp: VAD_EOS----" + System.currentTimeMillis());
					AppLogger.info("AIUIUtil", "后端点");
					VadController.getInstance().onSpeechEnd();
					break;
				case 1:
					// For the volume callback, arg2 carries the level.
					int volume = event.arg2;
					VadController.getInstance().onVolume(volume);
					break;
				default:
					break;
				}
				break;

			case 8:
				AppLogger.info("AIUIUtil","cmd_result 回调");
				handleEvent(event);
				break;

			case 10:
				// Goes through resetWakeUp, which also sets noTtsReset.
				resetWakeUp();
				break;

			case 13:
				AppLogger.info("AIUIUtil", "云端连接成功");
				// On each cloud connection the flag is set and syncManager is scheduled with null.
				cloudConnected = true;
				if(syncManager != null) {
					syncManager.schedule(null);
				}
				break;

			case 14:
				AppLogger.info("AIUIUtil", "和云端断开连接");
				cloudConnected = false;
				break;

			case 1000:
				break;
			
			default:
				break;
			}
		}
	};
	/**
	 * Copies the buffer so the caller can reuse it. The write is queued as handler message 3, so
	 * writes run on the main thread in the order posted.
	 */
	public void writeAudioBytes(final byte[] data, final int len){
		synchronized (this) {
			AppLogger.debug("AIUIUtil","writeAudioBytes : "+data.length);
			if (data == null || data.length == 0) {
				return;
			}
			synchronized (this) {

				byte[] copyData = new byte[data.length];
				System.arraycopy(data, 0, copyData, 0, data.length);
				Message msg = handler.obtainMessage(3);
				Bundle b = new Bundle();
				b.putByteArray("audio_write", copyData);
				msg.setData(b);
				handler.sendMessage(msg);
			}
		}
	}
	/**
	 * Runs on the main looper. Returning false also lets the Handler's own handleMessage run,
	 * which does nothing for a plain Handler.
	 */
	public Handler.Callback messageCallback =new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {

				case 3:
					// 写入音频
					byte[] data_write = msg.getData().getByteArray("audio_write");
					if(agent != null)  {
						// writeAudio checks wakeState again, so audio queued before the WAKE state
						// is applied is dropped.
						writeAudio(data_write);
					}
					break;
				case 4:
					// 状态变化
					String state = "";
					switch (msg.arg1) {

						case 1:
							state = "初始化";
							break;

						case 2:
							enterSleep();
							state = "准备好";
							break;

						case 3:
							AppLogger.debug("Recognition", "timestamp: AIUI_wakeup----" + System.currentTimeMillis());
							WakeupManager.getInstance().onWake();
							// WAKE is set only here, so isWakeUp turns true only after the delayed
							// state message has been handled.
							wakeState = WakeState.WAKE;
							state = "工作中";
							break;

						default:
							break;
					}

					AppLogger.info("AIUIUtil", "EVENT_STATE：" + state);
					break;

				case 8:
					// Shows msg.obj as a toast when it is a non-empty string.
					if(!TextUtils.isEmpty((String)msg.obj)) {
						ToastUtil.show((String)msg.obj);
					}
					break;

				default:
					break;
			}
			return false;
		}
		
	};

	/**
	 * arg1 picks the command. In the sync reply (13), sync_dtype 0, 3 and 5 pick the kind and arg2
	 * 0 means success. Schema replies store sid, plus syncCode as arg2 in text, for later status
	 * queries.
	 */
	public final void handleEvent(AIUIEvent event) {
		switch (event.arg1) {

			case 11:
				AppLogger.info("AIUIUtil", "词表上传成功:" + event.info);
				SettingsStore.getInstance().setSetting("tws.iflytek.headsetIFLY_MSC_UPLOAD_USERWORD_FLAG", true);
				break;

			case 13: {
				//数据同步回调
				int syncType = event.data.getInt("sync_dtype");
				if (event.arg2 == 0) {
					if (syncType == 0) {
						AppLogger.info("AIUIUtil", "状态同步成功");
					} else if (3 == syncType) {
						sid = event.data.getString("sid");
						syncCode = event.arg2 + "";
						logMessage("schema数据同步成功，sid=" + sid);
						AppLogger.logToFile("AIUIUtil", "sid:"+sid+"\n" + event.data.toString(), "scheme.log");
						syncManager.onSyncSuccess(false, sid, "", syncCode, "", event.data.toString());
					} else if (5 == syncType) {
						// Logs the stored sid from the last schema sync, not one read from this
						// event.
						logMessage("可见即可说数据同步成功，sid=" + sid);
					}
				} else if (syncType == 0) {
					logMessage("状态同步出错：" + event.arg2 + "   sid:"+event.data.getString("sid"));
					AppLogger.logEvent(context,"状态同步出错：" + event.arg2 + "   sid:"+event.data.getString("sid"));
				} else if (3 == syncType) {
					sid = event.data.getString("sid");
					syncCode = event.arg2 + "";
					syncManager.onSyncFailure(false, sid, "", syncCode, "", event.data.getString("result"));
					logMessage("schema数据同步出错：" + event.arg2 + "，sid=" + sid+" des:"+event.data.getString("result"));
				} else if (5 == syncType) {
					logMessage("可见即可说数据同步出错：" + event.arg2 + "，sid=" + sid);
				}
				break;
			}

			case 24:
				// 同步状态查询回调
				if (4 == event.data.getInt("sync_dtype")) {
					JSONObject object;
					String error = event.data.getString("result");
					String databaseSid = "";
					String databaseErrorCode = "";
					try {
						object = new JSONObject(error);
						databaseSid = object.optString("sid");
						databaseErrorCode = event.arg2 + "";
					}catch (JSONException e){
						databaseSid = "";
					}
					if(event.arg2 == 0) {
						logMessage("查询结果：" + error);
						syncManager.onSyncSuccess(true, sid, databaseSid, syncCode, databaseErrorCode, error);
						error = "成功：" + event.arg2 + "\n" + event.data.toString();
					}else {
						logMessage("schema数据状态查询出错：" + event.arg2 + ", result:" + error);
						syncManager.onSyncFailure(true, sid, databaseSid, syncCode, databaseErrorCode, error);
						error = "失败:"+sid + "\n" + event.data.toString();
					}
					AppLogger.logToFile("AIUIUtil", error, "scheme.log");
				}
				break;

			case 16:
				AppLogger.info("AIUIUtil", "语法构建:" + event.info + "   arg2:" + event.arg2);
				// AppInitializer is notified whatever arg2 holds.
				AppInitializer.getInstance(BaseApp.getContext()).onGrammarBuilt();
				break;

			case 17:
				AppLogger.info("AIUIUtil", "词表更新:" + event.info);
				break;

			default:
				break;
		}
	}

	/**
	 * Sends message 24 with arg1 3 and {"sid": sid}; the reply comes back in handleEvent case 24.
	 */
	public void querySchemaStatus() {
		if(!TextUtils.isEmpty(sid)) {
			JSONObject object = new JSONObject();
			try {
				object.put("sid", sid);
				if (agent != null) {
					AIUIMessage query = new AIUIMessage(24, 3, 0, object.toString(), null);
					agent.sendMessage(query);
				}
			}catch (JSONException e){
				AppLogger.exception("AIUIUtil", "", e);
			}
		}else{
			logMessage("查询的sid为空");
		}
	}
	public void startTextRecognition(String text) {
		AppLogger.debug("AIUIUtil","startTextAiui:");
		// Refused with a toast while a call-recording session exists or the recorder is busy.
		// Otherwise it stops TTS, sets the "main" scene and wakes without the wake prompt before
		// sending the text. The request result is only logged.
		if (HeadSetSpeechController.getInstance().getRecordFunction() != null
				&& HeadSetSpeechController.getInstance().getRecordFunction().getSession() != null) {
			ToastUtil.show("正在通话录音");
			return;
		}
		if (!RecorderManager.getInstance().isIdle()) {
			AppLogger.info("TAG","录音中不处理");
			ToastUtil.show("正在通话中");
			return;
		}
		TtsManager.getInstance().stopSpeaking();
		getInstance().sendSceneParams("main");
		getInstance().wakeUpWithNoTTS();
		RequestUtils.requestStartAiui(BaseApp.getContext(), new RequestCallback<BaseBean>() {

			@Override
			public void onSuccess(BaseBean bean) {
				AppLogger.debug("TAG","startAIUI success:");
			}

			@Override
			public void onFailure(Throwable exception, String errorCode, String message) {
				AppLogger.debug("TAG","startAIUI error:"+message);
			}
		});
		sendTextQuery(text);
	}

	/**
	 * 数据同步上传
	 * @param dataType 数据类型
	 * @param data 数据
	 * @param syncListener 同步回调
	 * @return 始终返回 true
	 */
	public boolean syncData(int dataType, String data, SyncListener syncListener) {
		// tag is used only in the log: types 1 and 3 share a label, and unlisted types log an
		// empty tag.
		String tag = "";
		switch (dataType) {
			case 1:
			case 3:
				tag = "联系人";
				break;
			case 2:
				tag = "称谓";
				break;
			case 4:
				tag = "常用地址";
				break;
		}
		AppLogger.info("AIUIUtil","同步数据："+tag+",data:"+data);
		// Schedules the data request first, then a task that reports to syncListener with a 3000
		// timeout. The method returns true even when syncManager is null.
		if(syncManager != null) {
			syncManager.schedule(new SyncRequest(data, dataType));
			SyncTask task = new SyncTaskImpl(syncListener);
			task.setDataType(dataType);
			task.setTimeout(3000);
			syncManager.schedule(task);
		}
		return  true;
	}

	/**
	 * 状态同步上传
	 * @param params 状态参数
	 * @return 始终返回 true
	 */
	public boolean syncStatus(JSONObject params) {
		AppLogger.info("AIUIUtil","状态：  "+  params.toString());
		AppLogger.logEvent(context,"状态：  "+  params.toString());
		// The JSON goes in both as the param string and as UTF-8 bytes in message 13. Its reply
		// reaches handleEvent case 13 as sync_dtype 0 only if the agent reports it that way.
		byte[] bytes = params.toString().getBytes(StandardCharsets.UTF_8);
		// 13：同步数据
		sendMessage(new AIUIMessage(13, 0, 0, params.toString(), bytes));
		return true;
	}

	/**
	 * There are only two states. The listener's state events move between them through
	 * messageCallback, and enterSleep also moves to SLEEP directly.
	 */
	public enum WakeState {
		WAKE, SLEEP
	}
}
