/*
 * Sends encrypted, signed JSON POST requests and file downloads through OkGo and reports each
 * outcome to one HttpCallback under a fixed task id. A shared pendingRequests map, keyed by URL,
 * drops a second call for a URL already in flight. The same map tells the delayed loading dialog
 * and its watcher thread when a request has ended. postJson marks the URL pending and starts
 * DelayedShowTask. On completion it clears the URL, hides the dialog, optionally stores the raw
 * body, then hands the body to parseResult, which decodes it according to dataNumType.
 */
package com.welnebex.guagua.utils.http;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.AesUtils;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.EncryptUtils;
import com.welnebex.guagua.utils.NetworkUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.TimeUtils;
import com.welnebex.guagua.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class HttpRequestHelper {
    private LoadingDialog loadingDialog;
    private boolean showLoading=true;
    private HttpCallback callback;
    private int taskId;
    private int code;
    private String message;
    /**
     * Selects the response format in parseResult: 4 reads the code, message and result fields, 5
     * passes the raw body through, and any other value produces no callback.
     */
    private int dataNumType=-1;
    private  Gson gson=null;
    private String result;
    private Context context;
    /**
     * Set by requestWithCache when it goes to the network. Nothing here resets it, so once it is
     * true every later successful postJson on this helper also stores its body.
     */
    private boolean shouldWriteCache=false;
    /**
     * Used for runOnUiThread and isFinishing. Both constructors cast the context, so a
     * non-Activity context throws ClassCastException.
     */
    Activity activity;
    /**
     * Uses format 4 and keeps the loading dialog enabled; the other constructor sets both
     * explicitly.
     */
    public HttpRequestHelper(Context context, HttpCallback callback, int taskId) {
        this.message="";
        this.result="";
        this.context = context;
        this.callback = callback;
        this.taskId = taskId;
        activity = (Activity)context;
        this.dataNumType = 4;
        gson=new Gson();
    }

    public HttpRequestHelper(Context context, HttpCallback callback, int taskId,boolean isShowLoading,int dataNumType) {
        this.result="";
        this.message="";
        this.context = context;
        this.taskId = taskId;
        activity = (Activity)context;
        this.showLoading=isShowLoading;
        this.callback = callback;
        this.dataNumType = dataNumType;
        gson=new Gson();
    }
    /**
     *是否读取缓存数据
     */
    public  void requestWithCache(String url,HashMap<String, Object> params,boolean isReadCache){
        // Cache entries live in preferences under the MD5 of the URL alone, so requests to one URL
        // with different params share one entry.
        String result = PrefsUtils.getString(EncryptUtils.md5(url), "");
        DebugLog.logDebug("是否读取缓存   "+isReadCache);
        // A cached body is parsed directly, with no network check, no loading dialog and no
        // pendingRequests entry.
        if(isReadCache&&StringUtils.isNotEmpty(result)){
            DebugLog.logLong(">>>>>>>缓存<<<result<<<"+result);
            parseResult(result, url);
        }else{
            shouldWriteCache = true;
            postJson(url,params);
        }
    }
    /**
     *   okgo 封装  下载文件
     */
    public void downloadFile(String url){
        if(!NetworkUtils.isNetworkAvailable(context)){
            // Without a network this reports through onFail, not onDownFail.
            callback.onFail(taskId,"Error_OkGo_Type_No_NewWork","没有网络");
            return;}
        // A download already pending for this URL is ignored, and no callback is made.
        if(url.equals(AppConfig.pendingRequests.get(url))) return;
        DebugLog.logDebug("down文件下载11   "+url);
        AppConfig.pendingRequests.put(url,url);
        OkGo.<File>get(url).tag(taskId).execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                String successPath=response.body().toString();
                callback.onDownSuccess(successPath);
                DebugLog.logDebug("onSuccess文件下载11   "+successPath+"   "+response.code());
                DebugLog.logDebug("onSuccess文件下载22   "+url);
                // The entry is removed only after onDownSuccess returns, so a download of the same
                // URL started inside that callback is ignored.
                AppConfig.pendingRequests.remove(url);
            }
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                float currentSize = progress.currentSize;
                float totalSize = progress.totalSize;
                // The percentage is only logged; the callback receives the raw speed and byte
                // counts.
                int  percent=(int) ((currentSize / totalSize) * 100);
                DebugLog.logDebug("downloadProgress文件下载   "+percent+"    "+currentSize+"   "+totalSize);
                callback.onDownloadProgress(progress.speed,progress.currentSize,progress.totalSize);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // The pending entry is cleared before onDownFail, so a retry started from that
                // callback is not dropped as a duplicate.
                AppConfig.pendingRequests.remove(url);
                callback.onDownFail(response.getException().toString());
                DebugLog.logDebug("onError文件下载   "+response.getException().toString());
            }
        });
    }

    /**
     * 加密参数后以 JSON 形式 POST 请求
     */
    public synchronized void postJson(final  String url, final HashMap<String,Object> params) {
        final long nowTime=System.currentTimeMillis();
        if(context!=null&&!NetworkUtils.isNetworkAvailable(context)){
            updateLoading(2,url);
            callback.onFail(taskId,"Error_OkGo_Type_No_NewWork","没有网络");
            return;}
        // A POST to a URL already in flight returns without any callback, so only the first
        // request is reported.
        if(url.equals(AppConfig.pendingRequests.get(url))){
            return;
        }
        AppConfig.pendingRequests.put(url,url);
        DebugLog.logDebug("请求地址： "+url);
        // The dialog is not shown at once: DelayedShowTask waits 800 ms and shows it only if this
        // URL is still pending.
        if(showLoading)new Thread(new DelayedShowTask( this ,url)).start();
        String param=gson.toJson(params);
        DebugLog.logLong("HttpUtils  post json   "+param);
        // The pattern begins with a space. The space is trimmed from the timestamp field and
        // stripped from signSource, so the server and the signature both see the same 14 digits.
        String time= TimeUtils.formatDate(nowTime," yyyyMMddHHmmss");
        // The params are serialised to JSON and AES-encrypted with a fixed key. The signature is
        // the MD5 of the encrypted text, the timestamp and a fixed suffix, with all spaces
        // removed.
        String encryptedData= AesUtils.encrypt("AES_KEY_16_CHARS",param);
        String signSource=encryptedData.trim()+time+"SIGN_SALT_PLACEHOLDER";
        signSource=signSource.replaceAll(" ","");
        String sign= EncryptUtils.md5(signSource);
        HashMap<String,Object> signedParams=new HashMap<>();
        signedParams.put("sign",sign.trim());
        signedParams.put("timestamp",time.trim());
        signedParams.put("data",encryptedData.trim());
        // The body sent is a JSON object with only the sign, timestamp and data fields.
        String body=gson.toJson(signedParams);
        DebugLog.logLong("HttpUtils  json   "+body);
        OkGo.<String>post(url)
                .tag(taskId)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .upString(body)
                .execute(new            StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DebugLog.logLong("AES"+response.body());
                            // The pending entry is cleared before anything else, so the watcher
                            // thread and DelayedShowTask both see the request as finished.
                            AppConfig.pendingRequests.remove(url);
                            updateLoading(2,url);
                            if(shouldWriteCache){
                                DebugLog.logLong(">>>>写入>>>缓存<<<body<<<"+shouldWriteCache+"   ---------- "+response.body());
                                // The raw body is stored before parsing, whatever its code, and
                                // requestWithCache later replays it through parseResult.
                                PrefsUtils.putString(EncryptUtils.md5(url), response.body());
                            }
                            parseResult(response.body(),url);
                        }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DebugLog.logLong(">>>>>>>>AES<<<<失败<<<"+response.body());
                        AppConfig.pendingRequests.remove(url);
                        // The values passed are the fixed tag Error_OkGo and the response body.
                        callback.onFail(taskId,"Error_OkGo",response.body());
                        updateLoading(2,url);
                    }
                });

    }

    /**
     * Any of these failures lands in the catch and becomes onFail with Error_Json and the raw
     * text: a parse error, a missing code, message or result field, or an exception thrown from
     * onSucccess itself.
     */
    private void parseResult(String jsonResult,String mUrl) {
        DebugLog.logLong("HttpUtils jsonResult 解析Json字符串       "+jsonResult);
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            switch (dataNumType) {
                // Type 5 only checks that the text is a JSON object. It then reports code 200, a
                // fixed message and the whole raw text as the result.
                case 5: code=200;result=jsonResult;message="这是热修复补丁包";callback.onSucccess(taskId,code+"",message,result);break;
                case 4:
                    code = jsonObject.getInt("code");
                    // Codes 1001, 500, 412 and -1 trigger side effects such as a logout or a
                    // toast, but they still reach onSucccess with the parsed message and result.
                    if(code==1001){//登录失效
                        PrefsUtils.logout(context);
                    }else if(code==500){
                        ToastUtils.showLong("系统异常");
                        DebugLog.logLong("HttpUtils 系统异常       "+mUrl);
                    }else if(code==412){
                        ToastUtils.showLong("参数异常");
                        DebugLog.logLong("HttpUtils 参数异常       "+mUrl);
                    }else if(code==1001){
                        PrefsUtils.putString("userId","");
                        PrefsUtils.putString("userToken","");
                        PrefsUtils.putString("phone","");
                        PrefsUtils.putString("deviceToken","");
                    }else if(code==-1){
                        ToastUtils.showLong(jsonObject.getString("message"));//弹窗提示.
                    }
                    message = jsonObject.getString("message");
                    // The callback values are the code as a string, the message, and the text of
                    // the result field.
                    result = jsonObject.getString("result");callback.onSucccess(taskId,code+"",message,result);
                    break;
            }
        } catch (Exception e) {
            DebugLog.logLong("jsonResult   格式转化失败  "+ e);
            callback.onFail(taskId,"Error_Json",jsonResult);
        }
    }
    /**
     * Type 1 creates the dialog once per helper, shows it, and starts a watcher thread. Type 2
     * dismisses the dialog if one exists and swallows any exception.
     */
    void updateLoading(final int type, final String url) {
            switch (type) {
                case 1:
                    if(loadingDialog==null){
                        loadingDialog=new LoadingDialog(context, R.style.dialog,"正在加载中......",R.drawable.loading_anim);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setCancelable(false);
                    }
                    if (showLoading&&!activity.isFinishing()) {
                        loadingDialog.show();
                        final long showTime=System.currentTimeMillis();
                        // 最多等待约 6 秒，请求结束后关闭加载框
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                            while (true){
                                final long nowTime=System.currentTimeMillis();
                                // Elapsed time is counted in tenths of a second, so 60 means about
                                // 6 s. With the 1 s sleep the loop checks about six times, then
                                // stops even if the dialog is still showing.
                                long requestTime=(nowTime-showTime)/100;
                                if(requestTime>=60){
                                    break;}
                                try {
                                    // An empty or absent pendingRequests entry means the request
                                    // has finished. The dismissal is posted to the UI thread
                                    // because this loop runs on a background thread.
                                    if(loadingDialog.isShowing()&& StringUtils.isEmpty(AppConfig.pendingRequests.get(url))){
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingDialog.dismiss();
                                            }
                                        });
                                        break;}
                                    Thread.sleep(1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            }
                        }).start();

                    }
                    break;
                case 2:
                    try {
                        if (loadingDialog != null) {loadingDialog.dismiss();}
                    } catch (Exception e) {
                    }
                    break;
            }
    }
}
