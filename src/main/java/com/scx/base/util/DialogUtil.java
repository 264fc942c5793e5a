/*
 * Builds dialogs in code: the two-button confirm kind on a QMUIDialog, the menu kind on a platform
 * AlertDialog. Every confirm overload feeds the private show. show lays out a rounded white card
 * with the message, a divider, then two equal-width buttons split by a one-pixel line. Each button
 * is built by button, which reports its index to the listener and dismisses the dialog. A null
 * context shows nothing and never calls the listener. Sizes are given in dp and converted for the
 * screen density by dp.
 */
package com.scx.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Ready-made dialogs:
 * <ul>
 * <li>showDialogTitle / showDialogRedTextTitle: a message with two buttons, index 0 on the left
 * (the "no" side) and 1 on the right; the RedText kind shows the right button in red, for a
 * destructive step. A tap on either button tells the listener its index and closes the
 * dialog.</li>
 * <li>showMenuDialog: a list of choices, the listener gets the tapped item's index.</li>
 * </ul>
 */
public final class DialogUtil {

    /**
     * Parsed once when the class loads and shared by every dialog; parseColor throws for malformed
     * text, so an edit here fails at class load.
     */
    private static final int TEXT_DARK = Color.parseColor("#333333");
    private static final int TEXT_GREY = Color.parseColor("#666666");
    private static final int ACTION_BLUE = Color.parseColor("#2A86E8");
    private static final int ACTION_RED = Color.parseColor("#F2453D");
    private static final int DIVIDER = Color.parseColor("#E5E5E5");

    private DialogUtil() {
    }

    public static void showDialogTitle(Context context, String message, String leftText, String rightText,
                                       TorroRiaDialogAction.ActionListener listener) {
        // Right button blue; the dialog closes by back and by a tap outside.
        show(context, message, leftText, rightText, ACTION_BLUE, true, true, listener);
    }

    /** Left button "取消". */
    public static void showDialogRedTextTitle(Context context, String message, String rightText,
                                              TorroRiaDialogAction.ActionListener listener) {
        show(context, message, "取消", rightText, ACTION_RED, true, true, listener);
    }

    /** Left button "取消"; cancelable and cancelOnTouchOutside say whether back / an outside tap close it. */
    public static void showDialogRedTextTitle(Context context, String message, String rightText,
                                              boolean cancelable, boolean cancelOnTouchOutside,
                                              TorroRiaDialogAction.ActionListener listener) {
        show(context, message, "取消", rightText, ACTION_RED, cancelable, cancelOnTouchOutside, listener);
    }

    public static void showDialogRedTextTitle(Context context, String message, String leftText, String rightText,
                                              TorroRiaDialogAction.ActionListener listener) {
        show(context, message, leftText, rightText, ACTION_RED, true, true, listener);
    }

    public static void showMenuDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        // No title: the list alone.
        showMenuDialog(context, null, items, listener);
    }

    public static void showMenuDialog(Context context, String title, String[] items,
                                      DialogInterface.OnClickListener listener) {
        if (context == null) {
            return;
        }
        // An items dialog closes itself after a tap and passes the tapped item's index to the
        // listener as which.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(items, listener);
        // With a null title the dialog has no title area.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }

    private static void show(Context context, String message, String leftText, String rightText, int rightColor,
                             boolean cancelable, boolean cancelOnTouchOutside,
                             final TorroRiaDialogAction.ActionListener listener) {
        if (context == null) {
            return;
        }
        final QMUIDialog dialog = new QMUIDialog(context);
        // Must come before setContentView; without it the dialog window would keep a title area
        // above the card.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // An 8 dp corner radius, converted to pixels; the window background is replaced further
        // down so these corners show.
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);
        // A 280 dp minimum width keeps short messages from giving a narrow card.
        root.setMinimumWidth(dp(context, 280));

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextColor(TEXT_DARK);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMessage.setGravity(Gravity.CENTER);
        int pad = dp(context, 24);
        tvMessage.setPadding(pad, pad, pad, pad);
        root.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(DIVIDER);
        // The divider is 1 pixel high (pixels, not dp), full width.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 on both buttons splits the row evenly at 48 dp high; the left
        // button reports index 0, the right one index 1.
        buttons.addView(button(context, dialog, leftText, TEXT_GREY, 0, listener),
                new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        View split = new View(context);
        split.setBackgroundColor(DIVIDER);
        // A vertical 1-pixel separator between the two buttons, as tall as the row.
        buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(button(context, dialog, rightText, rightColor, 1, listener),
                new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        // getWindow can be null. The empty GradientDrawable replaces the platform dialog frame, so
        // only the rounded card is drawn.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
        }
        dialog.show();
    }

    private static TextView button(Context context, final QMUIDialog dialog, String text, int color,
                                   final int index, final TorroRiaDialogAction.ActionListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button still closes the dialog. The listener runs
                // before dismiss, so it sees the dialog still showing.
                if (listener != null) {
                    listener.onClick(dialog, index);
                }
                dialog.dismiss();
            }
        });
        return tv;
    }

    private static int dp(Context context, float dp) {
        // E.g. 8 dp at density 1.5 gives 12 px and 280 dp at 2.75 gives 770 px; Math.round handles
        // fractional results.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
