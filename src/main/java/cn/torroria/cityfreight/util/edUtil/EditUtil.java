/*
 * Locks an EditText against clipboard use through one shared instance. It turns off long-click and
 * text selection and swallows long presses. It also installs an action-mode callback that refuses
 * to open any menu: for selection always, and for the insertion handle from API 23 on.
 */
package cn.torroria.cityfreight.util.edUtil;

import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

/**
 * Edit field helpers.
 */
public class EditUtil {

    /**
     * The class has no fields, so every caller gets the same stateless instance.
     */
    private static final EditUtil INSTANCE = new EditUtil();

    private EditUtil() {
    }

    public static EditUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Stops copy, cut and paste in the field: no long-press selection, and neither the selection
     * nor the insertion menu opens.
     */
    public void disableCopyAndPaste(EditText editText) {
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        editText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as consumed, so the default handling that
                // would start a selection never runs.
                return true;
            }
        });
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here cancels the action mode, so no copy, cut or paste bar is
                // shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        editText.setCustomSelectionActionModeCallback(noMenu);
        // setCustomInsertionActionModeCallback exists only from API 23 (M), so older systems get
        // only the selection callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.setCustomInsertionActionModeCallback(noMenu);
        }
    }
}
