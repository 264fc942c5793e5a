/*
 * Android drives the steps in a fixed order. onCreate sets the dialog style, onCreateView inflates
 * the subclass layout and keeps its root, and onViewCreated hands control to afterCreate. onStart
 * stretches the window of the dialog over the whole screen each time the dialog starts.
 */
package cn.torroria.widget.picker.library.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the dialogs that cover the whole screen (transparent window, no title): inflates
 * getLayoutId, then calls afterCreate once the view exists (getRootView).
 */
public abstract class BaseFullDialogFragment extends DialogFragment {

    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, or the title area stays. Theme
        // 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This runs after super.onStart has shown the dialog, so the match-parent size applies
            // to the window already on screen. The transparent background removes the default
            // dialog frame, so the layout draws edge to edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        // mRootView stays null until this has run.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // savedInstanceState is non-null only when the fragment is being recreated, so afterCreate
        // can tell a fresh open from a restore.
        afterCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    public View getRootView() {
        return mRootView;
    }
}
