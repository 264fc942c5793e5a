/*
 * Callbacks a presenter uses to report results to its screen and to reach an Android context.
 */
package cn.torroria.cityfreight.ui_r.mvp.base;

import android.content.Context;

public interface BaseView {
   void showFail(String message);
   void showSuccess(String data);
   Context getContext();
}
