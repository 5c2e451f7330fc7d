/*
 * Receives request results keyed by task id, plus download completion, failure and progress
 * reports.
 */
package com.welnebex.guagua.utils.http;

public interface HttpCallback {
    void onSucccess(int taskId,String... values);//网络请求成功
    void onFail(int taskId,String... values);//网络请求失败
    void onDownSuccess(String path);//文件下载成功
    void  onDownFail(String error);
    void  onDownloadProgress(long speed,long downSize,long totlasize);

}
