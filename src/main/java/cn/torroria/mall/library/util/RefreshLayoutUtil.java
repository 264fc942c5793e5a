/*
 * Applies the spinner colour and the refresh listener to a SwipeRefreshLayout in one call. The
 * colour comes from MallConfig's toolbar colour, with a fixed fallback.
 */
package cn.torroria.mall.library.util;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.torroria.mall.library.MallConfig;

/**
 * Gives pull-to-refresh layouts one look and their listener.
 */
public class RefreshLayoutUtil {

    private static final int DEFAULT_SPINNER_COLOR = 0xFF2196F3;

    private RefreshLayoutUtil() {
    }

    /**
     * The layout must be non-null, and any listener set on it earlier is replaced.
     */
    public static void setUp(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setColorSchemeColors(spinnerColor());
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * The mall's toolbar colour when the mall is configured with one (host screens use this too,
     * before any mall configuration), else a plain blue.
     */
    private static int spinnerColor() {
        try {
            int color = MallConfig.get().getToolbarBgColor();
            // A toolbar colour of 0 counts as not set, so the fallback is used for it as well.
            return color != 0 ? color : DEFAULT_SPINNER_COLOR;
        } catch (IllegalStateException notConfigured) {
            return DEFAULT_SPINNER_COLOR;
        }
    }
}
