/*
 * Declares the single lifecycle call a presenter must support.
 */
package com.scx.base.p;

/**
 * The presenter side of the MVP pair. The screen that owns a presenter calls destroy when it goes
 * away; after that the presenter no longer reaches its view.
 */
public interface SP {

    void destroy();
}
