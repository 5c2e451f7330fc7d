/*
 * Shows a version update dialog from the CheckAppInfo passed in the intent, then downloads and
 * installs the new package. Tapping update asks for storage permission (request 20002); a grant
 * leads to fetchDownloadUrl, whose task 4005 reply gives the URL that startDownload fetches under
 * task 4004 while onDownloadProgress fills the bar. A successful download stores downloadPath and
 * calls installApk. On Android 8.0 and later without install permission, installApk clears
 * installAllowed and asks for it, and onRestart or onActivityResult rechecks and installs. A null
 * downloadPath means nothing is downloaded yet.
 */
package com.welnebex.guagua.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.CheckAppInfo;
import com.welnebex.guagua.utils.ChannelUtils;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.HashMap;

/**
 * Description: 版本更新提示框
 */
public class UpdateDiagActivity extends BaseDiagAcitvity implements View.OnClickListener
{
    TextView versionText;             //版本内容
    TextView noteText;                //更新日志
    ProgressBar progressBar;          //进度条
    TextView progressText;            //进度文字
    LinearLayout loadingLayout;      //下载进度
    View laterDivider;                //稍后更新分割线
    RelativeLayout promptLayout;      //确认提示
    TextView laterButton;            //稍后更新
    TextView updateButton;            //立即 更新
    /**
     * Starts true and is set false only when install permission is missing, which arms onRestart
     * to recheck when the user comes back.
     */
    private boolean installAllowed = true;
    private CheckAppInfo appInfo;
    /**
     * Stays null until onDownSuccess; requestInstallPermissions uses that null to choose between
     * the storage and install requests.
     */
    private String downloadPath;  //下载完成的安装包路径

    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_update;
    }

    @Override
    protected void initViews()
    {
        versionText = findViewById(R.id.dialog_update_version_text);
        noteText = findViewById(R.id.dialog_update_note_text);
        progressBar = findViewById(R.id.dialog_update_progress_bar);
        progressText = findViewById(R.id.dialog_update_progress_text);
        loadingLayout = findViewById(R.id.dialog_update_loading_layout);
        laterDivider = findViewById(R.id.dialog_update_later_divider);
        promptLayout = findViewById(R.id.dialog_update_prompt_layout);
        laterButton = findViewById(R.id.dialog_update_later_btn);
        updateButton = findViewById(R.id.dialog_update_update_btn);
        laterButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        // The activity depends on this extra: without checkAppInfo, appInfo is null and the
        // following lines throw.
        appInfo = (CheckAppInfo)getIntent().getSerializableExtra("checkAppInfo");
        promptLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        versionText.setText("新版本发布" + "  " + "V" + appInfo.getVersion());
        noteText.setText(appInfo.getNote());
        // With isForcedUpdate equal to 1 the later button is hidden, and the back key is also
        // swallowed in dispatchKeyEvent. Any other value shows the later button, which simply
        // finishes.
        if (appInfo.getIsForcedUpdate() == 1)
        { //强制更新时隐藏稍后更新
            laterDivider.setVisibility(View.GONE);
            laterButton.setVisibility(View.GONE);
        } else
        {
            laterDivider.setVisibility(View.VISIBLE);
            laterButton.setVisibility(View.VISIBLE);
        }
    }

    /************************************************************************
     * <p>
     * 函数名称 : requestInstallPermissions ()
     * 功能描述 : 下载前申请存储权限, 下载完成后申请安装权限
     * 用到的类 :
     * </p>
     ***********************************************************************/
    private void requestInstallPermissions()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // A null path means no download yet, so storage access is requested; after a download
            // the same method requests install permission instead.
            if (downloadPath == null)
            {
                ActivityCompat.requestPermissions(UpdateDiagActivity.this, new String[]
                                {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        20002);
            } else
            {
                ActivityCompat.requestPermissions(UpdateDiagActivity.this, new String[]
                                {Manifest.permission.REQUEST_INSTALL_PACKAGES},
                        20001);
            }
        } else
        { //6.0 以下权限在安装时已授予
            // Below 6.0 there is no runtime request and therefore no callback, so the download
            // setup starts directly.
            fetchDownloadUrl();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Consumes every back key event, both down and up, so back cannot dismiss the dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 20002:     //存储权限
                // An empty result array means no answer was recorded, so the user is told to
                // enable the permission in system settings.
                if (grantResults.length == 0)
                {
                    ToastUtils.showLong("无法获取应用所需的权限, 请到系统设置开启");
                    return;
                }

                // A single denied permission stops the flow silently; the prompt stays visible, so
                // update can be tapped again.
                for (int x : grantResults)
                {
                    if (x == PackageManager.PERMISSION_DENIED)
                    {
                        return;
                    }
                }
                fetchDownloadUrl();
                break;
            case 20001:     //安装权限
                // For the install request, an empty or denied result sends the user to settings.
                // installApk has already set installAllowed to false, so onRestart rechecks on
                // return.
                if (grantResults.length == 0)
                {
                    ChannelUtils.openSettings(UpdateDiagActivity.this);
                    return;
                }
                for (int x : grantResults)
                {
                    if (x == PackageManager.PERMISSION_DENIED)
                    {
                        ChannelUtils.openSettings(UpdateDiagActivity.this);
                        return;
                    }
                }
                // Only reached after a finished download, since only then does
                // requestInstallPermissions send request 20001.
                ChannelUtils.installApk(UpdateDiagActivity.this, downloadPath);
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_update_later_btn:
                finish();
                break;
            case R.id.dialog_update_update_btn:
                requestInstallPermissions();
                break;
        }
    }

    /*****************************************************************************
     * 函数名称: startDownload
     * 功能描述: 开始下载文件
     * </p>
     *****************************************************************************/
    private void startDownload(String mDownPath)
    {
        // Swaps the prompt for the progress layout; onDownFail swaps them back so the download can
        // be retried.
        promptLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // Task 4004 marks the download; its progress and result arrive through onDownloadProgress,
        // onDownSuccess and onDownFail.
        httpHelper = new HttpRequestHelper(this, this, 4004);
        httpHelper.downloadFile(mDownPath);
    }

    /*****************************************************************************
     * 函数名称: fetchDownloadUrl
     * 功能描述: 安装包下载配置
     * </p>
     *****************************************************************************/
    private void fetchDownloadUrl()
    {
        String mPackageId = getResources().getString(R.string.package_id);
        // Task 4005 is the id onSucccess waits for before starting the download.
        httpHelper = new HttpRequestHelper(this, this, 4005, true, 4);
        params = new HashMap<String, Object>();
        // The request carries the channel from manifest meta-data and the package id from string
        // resources.
        params.put("channelNo", ChannelUtils.getMetaData("UMENG_CHANNEL", this));
        params.put("pid", mPackageId);
        httpHelper.postJson("https://api.app-service.example/api/app/conf/YYYKDTYUUU", params);
    }

    @Override
    public void onSucccess(int taskId, String... values)
    {
        super.onSucccess(taskId, values);
        // resultData from the 4005 reply is passed straight to startDownload as the file URL.
        if (taskId == 4005)
        {
            DebugLog.logDebug("下载链接    " + resultData);
            startDownload(resultData);
        }
    }

    @Override
    public void onDownloadProgress(long speed, long currentSize, long totalSize)
    {
        // Converting to float avoids integer division, which would give 0 until the download
        // completes. For example, 512 of 2048 bytes gives 0.25 times 100, so the label reads
        // 25/100.
        float mCurrentSize = currentSize;
        float mTotalSize = totalSize;
        int progress = totalSize > 0 ? (int) ((mCurrentSize / mTotalSize) * 100) : 0; //长度未知时为 0
        progressBar.setProgress(progress);
        progressText.setText(progress + "/100");
    }


    @Override
    public void onDownSuccess(String path)
    {
        super.onDownSuccess(path);
        DebugLog.logLong("onDownSuccess    " + path);
        // The path is stored first because installApk and the later permission handlers all
        // install from downloadPath.
        downloadPath = path;
        installApk();
    }

    @Override
    public void onDownFail(String error)
    {
        super.onDownFail(error);
        DebugLog.logLong("onDownFail    " + error);
        ToastUtils.showLong(error);
        promptLayout.setVisibility(View.VISIBLE);   //可重新下载或稍后更新
        loadingLayout.setVisibility(View.GONE);
    }

    /************************************************************************
     * <p>
     * 函数名称 : installApk ()
     * 功能描述 : 下载完apk 进行安装
     * 用到的类 :
     * </p>
     ***********************************************************************/
    private void installApk()
    {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        { // 面向 8.0 安装应用处理
            DebugLog.logLong(">>>>>>系统版本大于等于26>>>");
            // On 8.0 and later this app-level install permission is read from the package manager
            // on every call rather than assumed.
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall)
            {
                DebugLog.logLong(">>>>>>有权限可以安装>>>");
                ChannelUtils.installApk(UpdateDiagActivity.this, downloadPath);
            } else
            {
                DebugLog.logLong(">>>>>>没有权限申请权限中>>>");
                installAllowed = false;     //返回本页时再检查并安装
                // downloadPath is set by now, so this call takes the install-permission branch and
                // sends request 20001.
                requestInstallPermissions();
            }
        } else
        { //8.0 以下安装应用
            ChannelUtils.installApk(UpdateDiagActivity.this, downloadPath);
        }
        // Clears the pending-update record that WelcomeActivity saves after its version check.
        // This runs in every branch, including when the install is still waiting for permission.
        PrefsUtils.putString("update", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 is handled only on 8.0 and later, where the install permission is
        // read back before installing.
        if (requestCode == 10000)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                installAllowed = getPackageManager().canRequestPackageInstalls();
                DebugLog.logLong(">>>>installAllowed>>>>>>" + installAllowed);
                if (installAllowed)
                {
                    ChannelUtils.installApk(UpdateDiagActivity.this, downloadPath);
                } else
                {
                    installAllowed = false;
                }
            }
        }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Runs each time the user returns to this activity while installAllowed is false, for
        // example after leaving for the settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !installAllowed)
        {
            installAllowed = getPackageManager().canRequestPackageInstalls();
            DebugLog.logLong(">>>>installAllowed>>>>>>" + installAllowed);
            if (installAllowed)
            {
                ChannelUtils.installApk(UpdateDiagActivity.this, downloadPath);
            } else
            {
                installAllowed = false;
                promptLayout.setVisibility(View.VISIBLE);   //可再次申请安装权限或稍后更新
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }
}
