/*
 * Acts as the OnCheckedChangeListener of every registered button, so all check changes pass
 * through onCheckedChanged, which keeps one tab checked and then notifies the listener. init must
 * run before checked, since checked only searches the registered buttons.
 */
package cn.torroria.cityfreight.util;

import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a set of buttons (radio buttons, check boxes) behave as one group of tabs: checking one
 * unchecks the others, and every change is reported to the listener, the unchecked button first.
 */
public class TabSwitcher implements CompoundButton.OnCheckedChangeListener {

    private final List<CompoundButton> buttons = new ArrayList<>();
    private OnTabCheckedChangedListener listener;

    public interface OnTabCheckedChangedListener {
        void onTabCheckedChanged(CompoundButton button, boolean isChecked);
    }

    /**
     * Takes the buttons with these ids under root as the tabs.
     */
    public void init(View root, int... ids) {
        // Running init again drops the earlier buttons from the list, but they keep this object as
        // their listener.
        buttons.clear();
        for (int id : ids) {
            View view = root.findViewById(id);
            // Ids that are missing under root, or that are not CompoundButtons, are skipped
            // without error.
            if (view instanceof CompoundButton) {
                CompoundButton button = (CompoundButton) view;
                button.setOnCheckedChangeListener(this);
                buttons.add(button);
            }
        }
    }

    public void setListener(OnTabCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the tab with this id (and so unchecks the others). A tab already checked is
     * reported to the listener again, so its content is shown either way.
     */
    public void checked(int id) {
        for (CompoundButton button : buttons) {
            if (button.getId() == id) {
                if (button.isChecked()) {
                    // setChecked(true) on a button that is already checked fires no callback, so
                    // the change is reported by hand.
                    onCheckedChanged(button, true);
                } else {
                    button.setChecked(true);
                }
                // An id that is not among the tabs changes nothing.
                return;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (CompoundButton other : buttons) {
                if (other != buttonView && other.isChecked()) {
                    // This call re-enters onCheckedChanged with false, so the old tab is reported
                    // to the listener before this call reports the new one.
                    other.setChecked(false);
                }
            }
        }
        if (listener != null) {
            listener.onTabCheckedChanged(buttonView, isChecked);
        }
    }
}
