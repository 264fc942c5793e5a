/*
 * Base screen built on MobAgentMVPActivity that ties optional EventBus registration to the
 * screen's lifecycle and offers a bottom-sliding fragment overlay. Registration happens after the
 * parent onCreate, so the layout, binding and initView have already run when events start to
 * arrive. Unregistration happens before the parent onDestroy, while the presenter and views still
 * exist. Subclasses opt in through useEventBus and react by overriding subscribeEvent.
 */
package com.scx.base.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.torroria.constants.event.BaseEvent;

import com.scx.base.p.SP;
import com.scx.base.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The usual base of the screens. A screen whose useEventBus returns true receives every posted
 * BaseEvent in subscribeEvent (on the main thread) while it exists. addFragmentBottomAnimation
 * shows a page fragment over the screen, sliding in from the bottom; back closes it.
 */
public abstract class BaseActivity<P extends SP> extends MobAgentMVPActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus must answer the same for the whole life of the screen.
        if (useEventBus()) {
            // EventBusUtil skips a second registration, so a subclass that also registers itself
            // does not fail here.
            EventBusUtil.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }

    /** Whether this screen receives BaseEvents in subscribeEvent; no by default. */
    public boolean useEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(BaseEvent event) {
    }

    /**
     * Adds the fragment over the whole screen (on the back stack, so back or the fragment's own
     * backFragment removes it), sliding in from the bottom and out to it.
     */
    public void addFragmentBottomAnimation(Fragment fragment) {
        if (fragment == null || isFinishing()) {
            return;
        }
        // The four animations are enter and exit for the add, then pop-enter and pop-exit for
        // back. The class name serves as both the tag and the back-stack entry name.
        // commitAllowingStateLoss lets the add go through even after the screen's state was saved.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.support.v7.appcompat.R.anim.abc_slide_in_bottom,
                        android.support.v7.appcompat.R.anim.abc_slide_out_bottom,
                        android.support.v7.appcompat.R.anim.abc_slide_in_bottom,
                        android.support.v7.appcompat.R.anim.abc_slide_out_bottom)
                .add(android.R.id.content, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
