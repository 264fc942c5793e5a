/*
 * Every public method passes its settings to show, which builds a SweetAlertDialog of the given
 * type, wraps both button listeners so the dialog closes first, and displays it. In the short
 * forms, the message goes into the title and there is no content line.
 */
package com.torroria.common.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm dialogs built on SweetAlertDialog. Each has "取消" and "确定" unless told otherwise;
 * either button closes the dialog, and the confirm listener runs after a tap on "确定".
 */
public final class SweetDailogUtil {

    private SweetDailogUtil() {
    }

    /**
     * A plain question. The first listener answers "确定", a second one (if given) "取消".
     */
    public static void showNormal(Context context, String message,
                                  SweetAlertDialog.OnSweetClickListener... listeners) {
        // Listeners are taken by position. Passing none gives buttons that only close the dialog,
        // one sets the confirm action, and a third or later listener is ignored.
        SweetAlertDialog.OnSweetClickListener confirm = listeners != null && listeners.length > 0 ? listeners[0] : null;
        SweetAlertDialog.OnSweetClickListener cancel = listeners != null && listeners.length > 1 ? listeners[1] : null;
        show(context, SweetAlertDialog.NORMAL_TYPE, true, message, null, "取消", "确定", confirm, cancel);
    }

    /**
     * A plain dialog with a title, content and both button texts; the cancel button is shown only
     * when showCancel is true.
     */
    public static void showNormal(Context context, boolean showCancel, String title, String content,
                                  String cancelText, String confirmText,
                                  SweetAlertDialog.OnSweetClickListener confirmListener) {
        // No cancel listener is passed here, so the cancel button only closes the dialog.
        show(context, SweetAlertDialog.NORMAL_TYPE, showCancel, title, content, cancelText, confirmText,
                confirmListener, null);
    }

    /** A warning (with the warning sign) asking to confirm a step. */
    public static void showWarning(Context context, String message,
                                   SweetAlertDialog.OnSweetClickListener confirmListener) {
        show(context, SweetAlertDialog.WARNING_TYPE, true, message, null, "取消", "确定", confirmListener, null);
    }

    private static void show(Context context, int type, boolean showCancel, String title, String content,
                             String cancelText, String confirmText,
                             final SweetAlertDialog.OnSweetClickListener confirm,
                             final SweetAlertDialog.OnSweetClickListener cancel) {
        // Without a context no dialog can be built, so nothing is shown and no listener runs.
        if (context == null) {
            return;
        }
        // showCancel decides whether the cancel button appears; its listener is attached either
        // way.
        SweetAlertDialog dialog = new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .showCancelButton(showCancel)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Dismissed before the caller's listener runs, so that listener does not
                        // need to close the dialog and may open another one.
                        sweetAlertDialog.dismiss();
                        if (confirm != null) {
                            confirm.onClick(sweetAlertDialog);
                        }
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        if (cancel != null) {
                            cancel.onClick(sweetAlertDialog);
                        }
                    }
                });
        // Content is set only when there is text, so the short forms show no content line.
        if (content != null && !content.isEmpty()) {
            dialog.setContentText(content);
        }
        dialog.show();
    }
}
