/*
 * Copies the toolbar background and text colours from MallConfig onto a SimpleToolBar and its four
 * text views.
 */
package cn.torroria.mall.library.util;

import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Paints a mall toolbar in the host's colours from MallConfig.
 */
public class ToolbarUtil {

    private ToolbarUtil() {
    }

    public static void setTheme(SimpleToolBar toolBar) {
        // No fallback colour is taken here, unlike in RefreshLayoutUtil, so MallConfig must be set
        // up before this is called.
        MallConfig config = MallConfig.get();
        toolBar.setBackgroundColor(config.getToolbarBgColor());
        int textColor = config.getToolbarTextColor();
        for (TextView textView : new TextView[]{toolBar.getTvLeft(), toolBar.getTvCenter(),
                toolBar.getTvRight(), toolBar.getTvRightChild()}) {
            // Text views the toolbar does not have are skipped.
            if (textView != null) {
                textView.setTextColor(textColor);
            }
        }
    }
}
