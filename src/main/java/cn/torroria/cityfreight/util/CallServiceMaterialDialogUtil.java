/*
 * Shows a confirm dialog with cancel and call buttons. Tapping call opens the phone dialer with a
 * number: a fixed one for the default service dialog, or the caller's number for the other two.
 */
package cn.torroria.cityfreight.util;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;

import com.blankj.utilcode.util.PhoneUtils;
import com.torroria.common.utils.SweetDailogUtil;

public class CallServiceMaterialDialogUtil {
    /**
     * The dialog shows the service_tel string resource, but the button dials the literal number
     * passed to PhoneUtils.dial.
     */
    public static void show(Activity context) {
        SweetDailogUtil.showNormal(context, true, "联系客服", context.getString(R.string.service_tel),
                "取消", "呼叫", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        PhoneUtils.dial("4000000000");
                    }
                });

    }

    /**
     * The number is the dialog's title, with empty body text.
     */
    public static void showTel(Activity context, String tel) {

        SweetDailogUtil.showNormal(context, true, tel, "",
                "取消", "呼叫", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        PhoneUtils.dial(tel);
                    }
                });

    }

    /**
     * Same customer-service title, with caller-supplied text and number.
     */
    public static void show(Activity context, String content, String tel) {

        SweetDailogUtil.showNormal(context, true, "联系客服", content,
                "取消", "呼叫", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        PhoneUtils.dial(tel);
                    }
                });

    }
}
