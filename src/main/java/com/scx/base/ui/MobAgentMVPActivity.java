/*
 * Pairs the analytics page start and session resume in onResume with the matching page end and
 * pause in onPause, each made after the parent call. Each stay in the foreground is therefore
 * counted once, under getPageName.
 */
package com.scx.base.ui;

import com.scx.base.p.SP;
import com.umeng.analytics.MobclickAgent;

/**
 * MVPActivity that reports its session and page (getPageName) to the analytics agent while it is
 * in the foreground.
 */
public abstract class MobAgentMVPActivity<P extends SP> extends MVPActivity<P> {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
        MobclickAgent.onPause(this);
    }

    /** The page name the analytics agent counts; the class name unless a screen names itself. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
