package com.welnebex.guagua.utils.listener;

/**
 * 权限申请结果回调（BaseActivity 的 onSucceed / onFailed）
 */
public interface MessageListener {
}
