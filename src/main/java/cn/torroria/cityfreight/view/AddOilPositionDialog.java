/*
 * Two-button warning dialog. The caller sets the title and the callback (setSetTitle, getResult)
 * before showing it; onCreate reads the title once into the text view. Each button closes the
 * dialog first and then calls the matching callback, if one is set.
 */
package cn.torroria.cityfreight.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;

/**
 * Warns that the chosen gas station is far from the current position before an oil order is
 * made. "继续加油" goes on with the order (contiClick), "返回" gives up (backClick); either closes
 * the dialog first. setSetTitle names the station in the warning.
 */
public class AddOilPositionDialog extends Dialog {

    private String title;
    private IGetResult result;

    public AddOilPositionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_oil_position);
        // Only outside touches are blocked. The back key still cancels the dialog, and then
        // neither callback is called.
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_title);
        // A null title shows as empty text instead of failing.
        tvTitle.setText(title == null ? "" : title);
        findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the callback open another screen or dialog
                // without this one still showing.
                dismiss();
                if (result != null) {
                    result.contiClick();
                }
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (result != null) {
                    result.backClick();
                }
            }
        });
    }

    /**
     * The station name shown as the dialog's title; set before the dialog is created.
     */
    public void setSetTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the callback that the buttons call. With none set, taps only close the dialog.
     */
    public void getResult(IGetResult result) {
        this.result = result;
    }

    public interface IGetResult {
        /**
         * 继续加油
         */
        void contiClick();

        /**
         * 返回
         */
        void backClick();
    }
}
