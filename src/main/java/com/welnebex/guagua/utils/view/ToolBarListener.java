/*
 * TranslucentToolBar.setData wires these callbacks to the three buttons of both layouts.
 */
package com.welnebex.guagua.utils.view;

/**
 * The buttons of TranslucentToolBar.
 */
public interface ToolBarListener {
    void onSearchClick();

    void onVipClick();

    void onRefreshClick();
}
