/*
 * Connects BaseActivity's title_null field to the R.id.title_null view under source and throws if
 * that view is absent. unbind clears the field, and a second unbind throws because target is
 * nulled the first time.
 */
package com.welnebex.guagua.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.title_null = Utils.findRequiredView(source, R.id.title_null, "field 'title_null'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_null = null;
    }
}
