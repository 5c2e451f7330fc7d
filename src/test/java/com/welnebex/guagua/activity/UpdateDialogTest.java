package com.welnebex.guagua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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

/** The update dialog (J8): later, forced, download with progress, then the install intent. */
public class UpdateDialogTest extends AppTestBase {

    private static UpdateDiagActivity open(int forced) {
        CheckAppInfo info = new Gson().fromJson("{\"update\":true,\"version\":\"1.1.0\",\"note\":\"修复\",\"isForcedUpdate\":"
                + forced + "}", CheckAppInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateDiagActivity.class).putExtra("checkAppInfo", info);
        return Robolectric.buildActivity(UpdateDiagActivity.class, intent).setup().get();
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
        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void updateDownloadsWithProgressThenOpensTheInstaller() {
        PrefsUtils.putString("update", "{}");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateDiagActivity a = open(0);
        TestState.click(a.findViewById(R.id.dialog_update_update_btn));
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(20001, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(20002, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "".equals(PrefsUtils.getString("update")));
        assertEquals(View.VISIBLE, a.findViewById(R.id.dialog_update_loading_layout).getVisibility());
        assertEquals("100/100", ((TextView) a.findViewById(R.id.dialog_update_progress_text)).getText().toString());
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("guagua-1.1.0.apk"));
    }
}
