/*
 * Carries one Bundle as an EventBus message; subscribers read keys such as flag and type from it.
 */
package com.welnebex.guagua.utils.event;

import android.os.Bundle;

/**
 * EventBus 消息：flag 等放在 bundle 中
 */
public class MessageEvent {

    private final Bundle bundle;

    public MessageEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
