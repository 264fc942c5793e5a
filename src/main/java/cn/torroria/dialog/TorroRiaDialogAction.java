/*
 * Serves only as a holder for the button-tap callback type; the private constructor keeps it from
 * being instantiated.
 */
package cn.torroria.dialog;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The buttons of the app's dialogs (see DialogUtil): a tap is reported with the button's index.
 */
public final class TorroRiaDialogAction {

    private TorroRiaDialogAction() {
    }

    /** Told which button of the dialog was tapped: index 0 the left one, 1 the right one. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
