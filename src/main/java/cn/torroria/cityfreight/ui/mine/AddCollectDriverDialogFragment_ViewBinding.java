/*
 * Connects the add-driver dialog's layout to its fields. It looks up the phone field, the confirm
 * and cancel buttons and the vacancy row in the source view, and stores them on the target
 * fragment. Clicks on the three clickable views all go to the fragment's single onViewClicked,
 * which tells them apart by view id. unbind reverses this by clearing the fields and the
 * listeners, and it may be called only once.
 */
package cn.torroria.cityfreight.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class AddCollectDriverDialogFragment_ViewBinding implements Unbinder {
  private AddCollectDriverDialogFragment target;

  /**
   * These view references are held apart from the target's fields so that unbind can still remove
   * the listeners after those fields are nulled.
   */
  private View btConfirmView;
  private View btCancelView;
  private View llVacancyView;

  public AddCollectDriverDialogFragment_ViewBinding(
      final AddCollectDriverDialogFragment target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source,
        R.id.et_tel, "field 'etTel'",
        EditText.class
    );
    // The required lookup fails with the given description if the id is missing from the layout,
    // so the layout must contain all three clickable views.
    view = Utils.findRequiredView(source,
        R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view,
        R.id.bt_confirm, "field 'btConfirm'",
        Button.class
    );
    btConfirmView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so confirm cannot fire twice from
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view,
        R.id.bt_cancel, "field 'btCancel'",
        Button.class
    );
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.ll_vacancy, "field 'llVacancy' and method 'onViewClicked'");
    target.llVacancy = Utils.castView(view,
        R.id.ll_vacancy, "field 'llVacancy'",
        LinearLayout.class
    );
    llVacancyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCollectDriverDialogFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.btConfirm = null;
    target.btCancel = null;
    target.llVacancy = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    llVacancyView.setOnClickListener(null);
    llVacancyView = null;
  }
}
