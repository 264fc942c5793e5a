/*
 * Declares the page-state switches and the tap hooks that BaseToolbarActivity implements.
 */
package com.torroria.common.ui.toolbar;

import com.scx.base.v.SV;

/**
 * The view of a screen with a toolbar and a page state: besides SV it can show the loading,
 * content, empty and error states, and it is told when a toolbar button (left or right) or the
 * empty / error state is tapped.
 */
public interface BaseToolbarV extends SV {

    void showLoading();

    void showContent();

    void showError(String errMsg);

    /**
     * BaseToolbarActivity shows the throwable's message as the error text.
     */
    void showError(Throwable throwable);

    void showEmpty();

    /** A toolbar button was tapped: isRight false for the left (back) button. */
    void onButtonClick(boolean isRight);

    /** The empty (isError false) or error (isError true) state was tapped. */
    void onEmptyOrErrorClick(boolean isError);
}
