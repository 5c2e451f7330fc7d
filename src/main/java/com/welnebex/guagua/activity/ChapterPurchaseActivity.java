/*
 * Shows the chapter purchase layout; initView is empty, so the screen has no view setup.
 */
package com.welnebex.guagua.activity;

import com.welnebex.guagua.R;

public class ChapterPurchaseActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_purchase;
    }

    @Override
    protected void initView() {

    }
}
