/*
 * Checks two permission paths. PermissionHelper asks for a missing permission by starting
 * RequestPermissionActivity, which requests it from the system, and the grant it receives is
 * passed back to the caller's callback as a granted entity. CommunicationSDK.permission requests
 * the storage and location permissions straight from the given activity.
 */
package tws.iflytek.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.dordeza.communication.CommunicationSDK;

import settings.SettingsCache;

import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;

/**
 * A plain Application is configured so the app's own application class does not start; the test
 * sets up what it needs itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuntimePermissionRequestTest {

    @Test
    public void aMissingPermissionIsAskedForOnItsOwnScreenAndTheGrantReachesTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        // With the app's start-up skipped, the settings cache and the permission helper are
        // initialised by hand before the request.
        SettingsCache.init(app);
        PermissionHelper.init(app);
        List<PermissionEntity> results = new ArrayList<>();
        // The callback receives the list of results, and addAll collects them for the assertions
        // below.
        PermissionHelper.requestPermission(app, Collections.singletonList(Manifest.permission.RECORD_AUDIO), results::addAll);
        shadowOf(Looper.getMainLooper()).idle();

        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), request.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, where it makes its system
        // permission request.
        ActivityController<RequestPermissionActivity> screen = Robolectric.buildActivity(RequestPermissionActivity.class, request).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The grant is made first and then the result handed to the screen; 0 is
        // PackageManager.PERMISSION_GRANTED.
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one result comes back, for the single permission asked.
        assertEquals(1, results.size());
        assertEquals(PermissionStatus.granted, results.get(0).getStatus());
    }

    @Test
    public void theEarphoneLinkAsksForTheStorageAndLocationPermissionsItLacks() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CommunicationSDK.permission(screen);
        // assertArrayEquals also checks the order: write storage, read storage, then fine
        // location.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }
}
