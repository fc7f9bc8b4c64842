/*
 * Runs a Companion Device Manager association flow for one or more Bluetooth devices named in the
 * launching intent, one device at a time. onCreate reads and filters the devices, restores
 * progress after recreation and calls processNextDevice, which skips devices already associated
 * and stops at the first one that is not. For that device the app's own prompt is shown first;
 * after the user confirms, requestAssociation starts the association, whose callback either
 * reports an associated address directly or hands over an IntentSender for the system
 * confirmation, whose result comes back in onActivityResult. Each completed device is passed to
 * presence observation and released, and the index moves on until the list is done. Both prompts
 * wait for window focus and are retried from onWindowFocusChanged, and any failure finishes the
 * activity.
 */
package com.garritia.bluetooth.companion;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import ui.CompanionPrompt;

import java.util.ArrayList;

public final class CompanionAssociationActivity extends Activity {

    /**
     * Parallel lists: the device at an index uses the transport at the same index, and addDevice
     * only ever appends to both together, which keeps them the same length.
     */
    private final ArrayList<String> devices = new ArrayList<>();
    private final ArrayList<Integer> transports = new ArrayList<>();

    /**
     * Position of the device being worked on; it is saved across recreation and encoded into the
     * system confirmation's request code.
     */
    private int currentIndex;
    private int currentTransport;
    private String currentAddress;
    /**
     * Set once, when the user confirms the app prompt, and never cleared by resetPendingState, so
     * a single approval covers every later device in the list.
     */
    private boolean associationApproved;
    private boolean associationStarted;
    private boolean confirmationLaunched;
    private boolean appPromptFocusWaitLogged;
    private boolean systemFocusWaitLogged;
    /**
     * Guards completeDevice so a device finishes only once even if both an address callback and an
     * activity result report it.
     */
    private boolean deviceHandled;
    private boolean finished;
    private boolean destroyed;
    /**
     * True only right after recreation while the system confirmation was already on screen, so
     * processNextDevice must not start a second request.
     */
    private boolean skipRetry;
    private IntentSender pendingIntentSender;
    private CompanionPrompt prompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, since Android requires the theme to be set before any
        // views are inflated.
        final int themeResId = CompanionHelper.getThemeResId();
        if (themeResId != 0) {
            setTheme(themeResId);
        }
        super.onCreate(savedInstanceState);
        readDevicesFromIntent(getIntent());

        // With no valid devices there is nothing to associate, so the flow ends at once.
        if (!CompanionHelper.isSupported(this) || devices.isEmpty()) {
            finish();
            return;
        }

        if (savedInstanceState != null) {
            associationApproved =
                    savedInstanceState.getBoolean("companion_association_approved", false);
            // Clamped to the last valid index, so a saved index of 3 with 2 devices resumes at
            // index 1; devices is non-empty here, so the bound is at least 0.
            currentIndex = Math.min(
                    savedInstanceState.getInt("companion_current_device_index", 0),
                    devices.size() - 1);
            associationStarted =
                    savedInstanceState.getBoolean("companion_association_started", false);
            confirmationLaunched =
                    savedInstanceState.getBoolean("companion_confirmation_launched", false);
            // The system confirmation was already showing before recreation; wait for its result
            skipRetry = associationStarted && confirmationLaunched;
        }

        Log.d("CompanionAssociation", "Starting CDM association host for " + devices);
        processNextDevice();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        final CompanionPrompt prompt = this.prompt;
        this.prompt = null;
        if (prompt != null) {
            prompt.dismiss();
        }
        // A configuration change recreates the activity from the same intent and continues the
        // flow, so devices are released only on a real teardown.
        if (!isChangingConfigurations()) {
            for (final String device : devices) {
                CompanionHelper.releaseDevice(device);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("companion_association_approved", associationApproved);
        outState.putInt("companion_current_device_index", currentIndex);
        outState.putBoolean("companion_association_started", associationStarted);
        outState.putBoolean("companion_confirmation_launched", confirmationLaunched);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Resumes whichever step was deferred for lack of focus; both request methods return early
        // if their step already ran.
        if (hasFocus && !finished) {
            if (associationApproved) {
                requestAssociation();
                launchSystemConfirmation();
            } else {
                showAppConfirmation();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are offset by the index of the device being associated
        final int deviceIndex = requestCode - 17220;
        if (deviceIndex < 0 || deviceIndex >= devices.size() || deviceIndex != currentIndex) {
            return;
        }
        // A RESULT_OK alone is not trusted; the association must also be visible through
        // isAssociated.
        if (resultCode == Activity.RESULT_OK
                && CompanionHelper.isAssociated(this, currentAddress)) {
            completeDevice(currentAddress);
        } else {
            Log.w("CompanionAssociation",
                    "CDM association was not completed for " + currentAddress);
            finish();
        }
    }

    private void readDevicesFromIntent(Intent intent) {
        final ArrayList<String> addresses =
                intent.getStringArrayListExtra("com.garritia.bluetooth.companion.extra.DEVICE_ADDRESSES");
        final ArrayList<Integer> transports =
                intent.getIntegerArrayListExtra("com.garritia.bluetooth.companion.extra.DEVICE_TRANSPORTS");
        // The list extras are used only when both are present and equal in size; otherwise the
        // single-device extras are read, with transport defaulting to 0.
        if (addresses != null
                && transports != null
                && addresses.size() == transports.size()) {
            for (int i = 0; i < addresses.size(); i++) {
                addDevice(addresses.get(i), transports.get(i));
            }
            return;
        }

        addDevice(
                intent.getStringExtra("com.garritia.bluetooth.companion.extra.DEVICE_ADDRESS"),
                intent.getIntExtra(
                        "com.garritia.bluetooth.companion.extra.DEVICE_TRANSPORT", 0));
    }

    private void addDevice(String address, int transport) {
        // Invalid or duplicate entries are dropped silently, so devices may end up shorter than
        // the intent's lists, or empty.
        if (!CompanionHelper.isValidAddress(address)
                || !CompanionHelper.isValidTransport(transport)
                || devices.contains(address)) {
            return;
        }
        devices.add(address);
        this.transports.add(transport);
    }

    private void processNextDevice() {
        // Already associated devices are skipped; the first missing one starts the flow
        while (currentIndex < devices.size()) {
            currentAddress = devices.get(currentIndex);
            currentTransport = transports.get(currentIndex);
            if (!CompanionHelper.isAssociated(this, currentAddress)) {
                // The pending result will arrive in onActivityResult, so this device must not be
                // requested again.
                if (skipRetry) {
                    skipRetry = false;
                    return;
                }
                // Clears the per-device flags left by the previous device so they do not block
                // this one.
                resetPendingState();
                if (associationApproved) {
                    // Posted to run after the current pass; if the window lacks focus then,
                    // onWindowFocusChanged tries again.
                    getWindow().getDecorView().post(this::requestAssociation);
                } else {
                    showAppConfirmation();
                }
                return;
            }
            // Already associated devices get the same observation and release as newly associated
            // ones.
            observeDevicePresence(currentAddress);
            CompanionHelper.releaseDevice(currentAddress);
            skipRetry = false;
            currentIndex++;
        }

        // Set before finish so late callbacks and focus changes are ignored from here on.
        finished = true;
        Log.d("CompanionAssociation", "CDM association flow completed for " + devices);
        finish();
    }

    private void showAppConfirmation() {
        // The app prompt is shown at most once per flow, since later devices reuse the approval.
        if (associationApproved
                || associationStarted
                || deviceHandled
                || finished
                || isFinishing()
                || isDestroyed()) {
            return;
        }
        if (prompt != null && prompt.isShowing()) {
            return;
        }
        // No prompt without focus; onWindowFocusChanged calls this again once focus arrives, and
        // the flag limits the log to once per wait.
        if (!hasWindowFocus()) {
            if (!appPromptFocusWaitLogged) {
                appPromptFocusWaitLogged = true;
                Log.d("CompanionAssociation", "Waiting for window focus before app confirmation");
            }
            return;
        }
        appPromptFocusWaitLogged = false;

        final CompanionPromptProvider promptProvider =
                CompanionHelper.getPromptProvider();
        if (promptProvider == null) {
            Log.e("CompanionAssociation",
                    "No CompanionAssociationPromptProvider was configured by the app");
            finish();
            return;
        }
        try {
            final CompanionPrompt companionPrompt =
                    promptProvider.createPrompt(this, new CompanionPromptProvider.PromptListener() {
                @Override
                public void onConfirm() {
                    // Repeated confirmations are ignored once approval is recorded.
                    if (associationApproved || isFinishing() || isDestroyed()) {
                        return;
                    }
                    prompt = null;
                    associationApproved = true;
                    Log.d("CompanionAssociation",
                            "User confirmed CDM association for " + devices);
                    // Deferred so the association starts after the prompt is gone and the window
                    // can regain focus.
                    getWindow().getDecorView().post(CompanionAssociationActivity.this::requestAssociation);
                }

                @Override
                public void onCancel() {
                    prompt = null;
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    Log.d("CompanionAssociation", "User cancelled CDM association for " + devices);
                    finish();
                }

                @Override
                public void onDismiss() {
                    prompt = null;
                    // A dismissal after confirm or cancel does nothing, since associationApproved
                    // or isFinishing is then true; destroyed covers the dismiss issued from
                    // onDestroy.
                    if (!destroyed && !associationApproved && !isFinishing() && !isDestroyed()) {
                        Log.w("CompanionAssociation",
                                "App confirmation was dismissed before association");
                        finish();
                    }
                }
            });
            if (companionPrompt == null) {
                Log.e("CompanionAssociation",
                        "The app did not create a CDM confirmation prompt");
                finish();
                return;
            }
            // State may have changed while the prompt was created, for example by a confirmation
            // delivered during createPrompt, so the new prompt is closed instead of kept.
            if (associationApproved || isFinishing() || isDestroyed()) {
                companionPrompt.dismiss();
                return;
            }
            prompt = companionPrompt;
            Log.d("CompanionAssociation", "Showing app-owned CDM confirmation for " + devices);
        } catch (RuntimeException exception) {
            prompt = null;
            Log.e("CompanionAssociation",
                    "Unable to show app-owned CDM confirmation", exception);
            finish();
        }
    }

    private void requestAssociation() {
        if (!associationApproved
                || associationStarted
                || deviceHandled
                || finished
                || isFinishing()
                || isDestroyed()
                || !hasWindowFocus()) {
            return;
        }

        // Marked before the request starts so a focus change during it cannot start a second one.
        associationStarted = true;
        final int index = currentIndex;
        final String address = currentAddress;
        Log.d("CompanionAssociation",
                "Requesting CDM association " + (currentIndex + 1) + "/" + devices.size()
                        + " for " + currentAddress);
        // Callbacks carry the requested index and address so stale results are ignored
        final CompanionHelper.AssociationCallback callback =
                new CompanionHelper.AssociationCallback() {
                    @Override
                    public void onAddress(String associatedAddress) {
                        runOnUiThread(() -> handleAddress(index, address, associatedAddress));
                    }

                    @Override
                    public void onIntentSender(IntentSender intentSender) {
                        runOnUiThread(() -> handleIntentSender(index, address, intentSender));
                    }

                    @Override
                    public void onError(CharSequence error) {
                        runOnUiThread(() -> handleError(index, address, error));
                    }
                };

        // Transport 1 takes the LE path; every other accepted transport uses the general
        // association.
        final boolean requested = currentTransport == 1
                ? CompanionHelper.startLeAssociation(this, currentAddress, callback)
                : CompanionHelper.startAssociation(this, currentAddress, callback);
        if (!requested && !isFinishing() && !isDestroyed()) {
            Log.w("CompanionAssociation",
                    "Unable to start CDM association for " + currentAddress);
            finish();
        }
    }

    private void handleAddress(int requestIndex, String requestAddress, String associatedAddress) {
        if (requestIndex != currentIndex
                || !requestAddress.equals(currentAddress)
                || deviceHandled
                || finished
                || isFinishing()
                || isDestroyed()) {
            return;
        }
        // The associated address is used for presence observation, while currentAddress is the one
        // released.
        completeDevice(associatedAddress);
    }

    private void handleIntentSender(
            int requestIndex, String requestAddress, IntentSender intentSender) {
        if (requestIndex != currentIndex
                || !requestAddress.equals(currentAddress)
                || deviceHandled
                || finished
                || isFinishing()
                || isDestroyed()) {
            return;
        }
        // Kept so that, if focus is missing now, onWindowFocusChanged can launch it later.
        pendingIntentSender = intentSender;
        launchSystemConfirmation();
    }

    private void launchSystemConfirmation() {
        final IntentSender intentSender = pendingIntentSender;
        if (intentSender == null
                || !associationApproved
                || !associationStarted
                || confirmationLaunched
                || deviceHandled
                || finished
                || isFinishing()
                || isDestroyed()) {
            return;
        }
        if (!hasWindowFocus()) {
            if (!systemFocusWaitLogged) {
                systemFocusWaitLogged = true;
                Log.d("CompanionAssociation",
                        "Waiting for window focus before system CDM confirmation");
            }
            return;
        }

        // Cleared before launching so one sender is started at most once.
        pendingIntentSender = null;
        confirmationLaunched = true;
        systemFocusWaitLogged = false;
        try {
            Log.d("CompanionAssociation",
                    "Launching system CDM confirmation for " + currentAddress);
            startIntentSenderForResult(
                    intentSender,
                    currentIndex + 17220,
                    null,
                    0,
                    0,
                    0);
        } catch (IntentSender.SendIntentException exception) {
            // Reset so the launch-state flag matches a confirmation that never appeared.
            confirmationLaunched = false;
            Log.e("CompanionAssociation",
                    "Unable to launch system CDM confirmation", exception);
            finish();
        }
    }

    private void handleError(int requestIndex, String requestAddress, CharSequence error) {
        if (requestIndex != currentIndex
                || !requestAddress.equals(currentAddress)
                || deviceHandled
                || finished
                || isFinishing()
                || isDestroyed()) {
            return;
        }
        Log.w("CompanionAssociation",
                "CDM association failed for " + currentAddress + ": " + error);
        finish();
    }

    private void completeDevice(String associatedAddress) {
        if (deviceHandled || finished) {
            return;
        }
        deviceHandled = true;
        observeDevicePresence(associatedAddress);
        CompanionHelper.releaseDevice(currentAddress);
        // processNextDevice then resets the per-device flags for the next device or finishes the
        // flow.
        currentIndex++;
        processNextDevice();
    }

    private void observeDevicePresence(String deviceAddress) {
        // When presence observation is not used, a completed association is only logged.
        if (CompanionHelper.usesPresenceObservation(this)) {
            if (!CompanionHelper.startObservingPresence(this, deviceAddress)) {
                Log.w("CompanionAssociation",
                        "Unable to observe companion device presence for " + deviceAddress);
            }
            return;
        }
        Log.d("CompanionAssociation",
                "CDM association completed on Android 8-11 for " + deviceAddress);
    }

    private void resetPendingState() {
        pendingIntentSender = null;
        associationStarted = false;
        confirmationLaunched = false;
        systemFocusWaitLogged = false;
        deviceHandled = false;
    }
}
