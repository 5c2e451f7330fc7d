/*
 * Tests the update dialog screen, which is built from a CheckAppInfo extra. controller parses an
 * update record with Gson into that extra and runs the activity up to resumed. answer plays the
 * system's side of a permission request by taking the started request intent and sending back one
 * result for every name. The download tests depend on the test server serving the APK and on the
 * screen clearing the stored update string once the file is complete, which is the condition they
 * wait on. Restarting the lifecycle through the controller stands for the user leaving for
 * settings and coming back.
 */
package com.welnebex.guagua.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welnebex.guagua.AppTestBase;
import com.welnebex.guagua.R;
import com.welnebex.guagua.TestState;
import com.welnebex.guagua.bean.CheckAppInfo;
import com.welnebex.guagua.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The update dialog: later, forced, download with progress, then the install intent; an install waiting for its
 * permission, a failed download.
 */
public class UpdateDialogTest extends AppTestBase {

    /**
     * Returns only the activity. Tests that restart the screen need controller.
     */
    private static UpdateDiagActivity open(int forced) {
        return controller(forced).get();
    }

    private static ActivityController<UpdateDiagActivity> controller(int forced) {
        // forced is spliced in as isForcedUpdate: 0 gives an optional dialog with a later button,
        // 1 a forced one.
        CheckAppInfo info = new Gson().fromJson("{\"update\":true,\"version\":\"1.1.0\",\"note\":\"修复\",\"isForcedUpdate\":"
                + forced + "}", CheckAppInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateDiagActivity.class).putExtra("checkAppInfo", info);
        return Robolectric.buildActivity(UpdateDiagActivity.class, intent).setup();
    }

    /** Answers the screen's open permission request as the system does, every permission given or refused alike. */
    private static void answer(UpdateDiagActivity a, int result) {
        // Robolectric turns requestPermissions into a started activity with this action. The
        // request must therefore be taken off the started intents before any later intent can be
        // read.
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // One result per requested name, all with the same value, so a mixed answer cannot be
        // expressed.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Sent back as the result of that request, which is how the activity learns the permission
        // outcome.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static int shown(UpdateDiagActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void laterClosesTheDialog() {
        UpdateDiagActivity a = open(0);
        assertEquals("新版本发布  V1.1.0", ((TextView) a.findViewById(R.id.dialog_update_version_text)).getText().toString());
        assertEquals("修复", ((TextView) a.findViewById(R.id.dialog_update_note_text)).getText().toString());
        TestState.click(a.findViewById(R.id.dialog_update_later_btn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void forcedUpdateHasNoLaterAndIgnoresBack() {
        UpdateDiagActivity a = open(1);
        assertEquals(View.GONE, a.findViewById(R.id.dialog_update_later_btn).getVisibility());
        // In forced mode back is consumed, so dispatchKeyEvent returns true and the screen stays
        // open.
        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void updateDownloadsWithProgressThenOpensTheInstaller() {
        // A non-empty update string, so that the later empty one shows the download has finished.
        PrefsUtils.putString("update", "{}");
        // Install permission is already allowed, so the installer opens as soon as the file
        // exists.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateDiagActivity a = open(0);
        TestState.click(a.findViewById(R.id.dialog_update_update_btn));
        // storage only: the install permission waits for the file
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Granting storage starts the download from the test server.
        answer(a, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> "".equals(PrefsUtils.getString("update")));
        assertEquals(View.VISIBLE, shown(a, R.id.dialog_update_loading_layout));
        TextView progress = a.findViewById(R.id.dialog_update_progress_text);
        // Progress is shown out of 100, and a complete file reads 100/100.
        assertEquals("100/100", progress.getText().toString());
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("guagua-1.1.0.apk"));
        // Only one installer intent is started.
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onDownloadProgress(0, 4096, -1);   // a file whose length the server does not send
        // With an unknown length the text falls back to 0/100.
        assertEquals("0/100", progress.getText().toString());
    }

    @Test
    public void withoutInstallPermissionTheFileInstallsOnceWhenItIsAllowedInSettings() {
        PrefsUtils.putString("update", "{}");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        // A forced dialog, so it cannot be dismissed while the permission requests go back and
        // forth.
        ActivityController<UpdateDiagActivity> c = controller(1);
        UpdateDiagActivity a = c.get();
        c.pause().stop().restart().start().resume();   // away and back before any download: nothing opens
        assertNull(shadowOf(a).getNextStartedActivity());
        TestState.click(a.findViewById(R.id.dialog_update_update_btn));
        answer(a, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> "".equals(PrefsUtils.getString("update")));
        // Once the file exists, only the install permission is requested.
        assertArrayEquals(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);   // storage is not asked again
        // Refusing it opens the system's unknown-app-sources settings page.
        answer(a, PackageManager.PERMISSION_DENIED);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(a).getNextStartedActivity().getAction());
        c.pause().stop().restart().start().resume();   // back without allowing it: the update button is offered again
        assertEquals(View.VISIBLE, shown(a, R.id.dialog_update_prompt_layout));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Allowing installs and returning opens the installer once. A further return opens
        // nothing, so the install is not repeated.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        c.pause().stop().restart().start().resume();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        c.pause().stop().restart().start().resume();   // the installer is not opened again
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadOffersTheButtonsAgain() {
        UpdateDiagActivity a = open(0);
        for (int i = 0; i < 2; i++) {   // the same file failing twice
            // Code 4005 with a URL whose download fails. The prompt hides while the download runs
            // and comes back with the loading layout gone, on the first attempt and again on a
            // retry of the same file.
            a.onSucccess(4005, "200", "", server.url() + "/download/guagua-0.0.1.apk");
            assertEquals(View.GONE, shown(a, R.id.dialog_update_prompt_layout));
            waitFor(() -> shown(a, R.id.dialog_update_prompt_layout) == View.VISIBLE);
            assertEquals(View.GONE, shown(a, R.id.dialog_update_loading_layout));
        }
    }
}
