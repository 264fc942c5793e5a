/*
 * Gives a card row its icon from the app's drawables, loaded through ContextCompat so it works on
 * every API level; the private constructor leaves only the static helper.
 */
package cn.torroria.wallet.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import cn.torroria.wallet.R;

/**
 * Bank helpers for the card rows.
 */
public final class BankUtils {

    private BankUtils() {
    }

    /**
     * The icon shown next to a card of the named bank. No bank logos ship with the app, so every
     * bank gets the card placeholder.
     */
    public static Drawable getBankIcon(Context context, String bankName) {
        return ContextCompat.getDrawable(context, R.drawable.ic_bank_card_placeholder);
    }
}
