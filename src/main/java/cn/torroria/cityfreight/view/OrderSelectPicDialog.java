/*
 * Keeps the older screen's import name working by passing the context and the isShow flag straight
 * to the report package's sheet, which does all the work.
 */
package cn.torroria.cityfreight.view;

import android.content.Context;

/**
 * The delivery confirmation sheet of the older order detail screen: up to three unloading photos
 * and a remark, handed to OnOrderSelectPicOnClickListener on "确认". It is the report package's
 * sheet (same layout, same photo picker request codes PictureConfig.CHOOSE_REQUEST and
 * REQUEST_CAMERA, whose results the host passes back through setImage).
 */
public class OrderSelectPicDialog extends cn.torroria.cityfreight.ui_r.publisher.ui.report.OrderSelectPicDialog {

    public OrderSelectPicDialog(Context context, boolean isShow) {
        super(context, isShow);
    }
}
