// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialog): the dialog handed to action listeners.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }
}
