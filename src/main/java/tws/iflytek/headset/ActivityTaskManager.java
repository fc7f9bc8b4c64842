/*
 * Keeps one process-wide registry of activities keyed by name, and a LinkedHashMap preserves the
 * order of registration so the last entry counts as the top. Callers register an activity with
 * putCreateActivity and then mark it paused or stopped. Pause and stop marks are recorded only for
 * names already registered, and a resume clears both marks. Queries compare the registry with the
 * pause and stop maps to tell whether the whole app is in the background. Finish helpers close
 * activities in bulk or one at a time, and all of this state is reached through the single lazily
 * created instance.
 */
package tws.iflytek.headset;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import log.AppLogger;
import tws.iflytek.permission.RequestPermissionActivity;

public class ActivityTaskManager {
    public static ActivityTaskManager instance;
    /**
     * Registry of tracked activities; its insertion order decides which activity getTopActivity
     * reports.
     */
    public LinkedHashMap<String, Activity> activityMap = null;
    /**
     * Holds the registered names that are currently paused; isAllActivityPause checks the registry
     * against it.
     */
    public LinkedHashMap<String, Activity> activityPauseMap = null;
    /**
     * Holds the registered names that are currently stopped; isAllActivityStop checks the registry
     * against it.
     */
    public LinkedHashMap<String, Activity> activityStopMap = null;
    public boolean flag = false;

    public ActivityTaskManager() {
        activityMap = new LinkedHashMap<String, Activity>();
        activityPauseMap = new LinkedHashMap<String, Activity>();
        activityStopMap = new LinkedHashMap<String, Activity>();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ActivityTaskManager getInstance() {
        if (instance == null) {
            instance = new ActivityTaskManager();
        }
        return instance;
    }

    /**
     * Finishes every tracked activity and then empties the registry, while the pause and stop maps
     * keep their entries.
     */
    public void finishAll() {
        for (Map.Entry<String, Activity> item : activityMap.entrySet()) {
            finishActivity(item.getValue());
        }
        activityMap.clear();
    }

    public void finishAllExcept(String activityName) {
        Object[] activityNames = activityMap.keySet().toArray();
        Activity activity = activityMap.get(activityName);
        // If the name to keep is not tracked, nothing is finished. Example: with {A, B, C} tracked
        // and B kept, A and C are finished and the registry becomes {B}.
        if (null == activity) {
            return;
        }
        for (int i = 0; i < activityNames.length; i++) {
            if (!activityNames[i].equals(activityName)) {
                finishActivity(activityMap.get(activityNames[i]));
            }
        }
        activityMap.clear();
        activityMap.put(activityName, activity);
    }

    public final void finishActivity(Activity activity) {
        // Skips null and activities that are already finishing, so a repeated call does not call
        // finish twice on the same activity.
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public Activity getTopActivity() {
        if (activityMap.isEmpty()) {
            return null;
        }
        // Takes the last registered activity, but a RequestPermissionActivity on top is passed
        // over. Example: [Main, Settings, RequestPermission] gives Settings, while a lone
        // RequestPermission entry is still returned.
        Object[] activityObjects = activityMap.values().toArray();
        Activity topActivity;
        // 屏蔽RequestPermissionActivity
        if (activityObjects[activityObjects.length - 1] instanceof RequestPermissionActivity) {
            topActivity = (Activity) (activityObjects.length >= 2 ?
                    activityObjects[activityObjects.length - 2] : activityObjects[activityObjects.length - 1]);
        } else {
            topActivity = (Activity) activityObjects[activityObjects.length - 1];
        }
        return topActivity;
    }

    /**
     * 判断录音页面是否位于栈顶
     */
    public boolean isRecordingActivityTop() {
        Activity topActivity = ActivityTaskManager.getInstance().getTopActivity();
        if (topActivity != null) {
            // Matches on the simple class name; the first check uses contains, so any name
            // containing CallRecordingActivity counts, while the other names must match exactly.
            String topActivityName = topActivity.getClass().getSimpleName();
            if (topActivityName.contains("CallRecordingActivity") ||
                    topActivityName.equals("BlackRecordingActivity") ||
                    topActivityName.equals("CaptionsRecordingActivity") ||
                    topActivityName.equals("OnSiteRecordingActivity") ||
                    topActivityName.equals("CallTranslationRecordingActivity") ||
                    topActivityName.equals("DialogTransActivity") ||
                    topActivityName.equals("Face2FaceTranslationActivity")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否整个应用都在后台
     */
    public boolean isAllActivityPause() {
        AppLogger.logVerbose("ActivityTaskManager", "isAllActivityPause:");
        Set<String> activityNames = activityMap.keySet();
        AppLogger.logVerbose("ActivityTaskManager", "activityNames：" + activityNames.size());
        AppLogger.logVerbose("ActivityTaskManager", "activityPauseMap：" + activityPauseMap.size());
        // Returns true when activityMap is empty or every tracked activity is paused. Example:
        // tracked {A, B} with paused {A} gives false, and paused {A, B} gives true.
        for (String activityName : activityNames) {
            if (!activityPauseMap.containsKey(activityName)) {
                AppLogger.logVerbose("ActivityTaskManager", "isAllActivityPause:false");
                return false;
            }
        }
        AppLogger.logVerbose("ActivityTaskManager", "isAllActivityPause:true");
        return true;
    }

    public boolean isAllActivityStop() {
        AppLogger.logVerbose("ActivityTaskManager", "----isAllActivityStop----");
        Set<String> activityNames = activityMap.keySet();
        // Applies the same rule as isAllActivityPause to the stop map, so an empty registry also
        // yields true.
        for (String activityName : activityNames) {
            AppLogger.logVerbose("ActivityTaskManager", activityName);
            if (!activityStopMap.containsKey(activityName)) {
                AppLogger.logVerbose("ActivityTaskManager", "有未stop: " + activityName);
                return false;
            }
        }
        AppLogger.logVerbose("ActivityTaskManager", "全部stop，在后台");
        return true;
    }

    public Activity putCreateActivity(String activityName, Activity activity) {
        AppLogger.logVerbose("ActivityTaskManager", "put  CreateActivity: " + activityName);
        // Re-putting an existing name replaces the activity and moves it to the end of the order.
        Activity previous = activityMap.remove(activityName);
        activityMap.put(activityName, activity);
        // Returns the activity previously registered under the name, or null if there was none.
        return previous;
    }

    public Activity putPauseActivity(String activityName) {
        AppLogger.logVerbose("ActivityTaskManager", "put  PauseActivity:" + activityName);
        // A pause is recorded only for a registered name, so putCreateActivity must come first;
        // the method returns the earlier paused entry or null.
        if (hasActivity(activityName)) {
            return activityPauseMap.put(activityName, getActivity(activityName));
        }
        return null;
    }

    public Activity putResumeActivity(String activityName) {
        AppLogger.logVerbose("ActivityTaskManager", "put  RusumeActivity:" + activityName);
        isAllActivityPause();
        // Resuming clears both the stop mark and the pause mark for the name.
        activityStopMap.remove(activityName);
        return activityPauseMap.remove(activityName);
    }

    public Activity putStopActivity(String activityName) {
        AppLogger.logDebug("ActivityTaskManager", "put  StopActivity:" + activityName);
        // As with pausing, a stop is recorded only when the name is registered.
        if (hasActivity(activityName)) {
            Activity tempActivity = activityStopMap.put(activityName, getActivity(activityName));
        }
        isAllActivityPause();
        return null;
    }

    public void removeActivity(String activityName) {
        AppLogger.logVerbose("ActivityTaskManager", "removeActivity:" + activityName);
        // Drops the name from all three maps without finishing the activity.
        Activity tempActivity = activityMap.remove(activityName);
        activityPauseMap.remove(activityName);
        activityStopMap.remove(activityName);
    }

    public void removeAndFinishActivity(String activityName) {
        AppLogger.logVerbose("ActivityTaskManager", "removeAndFinishActivity:" + activityName);
        // Removes the name from the registry and the pause map, then finishes the activity; an
        // unknown name yields null, which finishActivity ignores.
        Activity tempActivity = activityMap.remove(activityName);
        activityPauseMap.remove(activityName);
        finishActivity(tempActivity);
    }

    public boolean hasActivity(String activityName) {
        return activityMap.containsKey(activityName);
    }

    public Activity getActivity(String activityName) {
        return activityMap.get(activityName);
    }

    public boolean isActivityPaused(String activityName) {
        return activityPauseMap.containsKey(activityName);
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


}
