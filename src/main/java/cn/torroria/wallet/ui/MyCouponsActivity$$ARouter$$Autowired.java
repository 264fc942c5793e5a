/*
 * Fills MyCouponsActivity's injected field from the intent that started it. inject reads the
 * coupons_value double extra, and when that extra is absent it passes the field's current value as
 * the default, so the field keeps it.
 */
package cn.torroria.wallet.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCouponsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCouponsActivity substitute = (MyCouponsActivity)target;
    substitute.mCouponsValue = substitute.getIntent().getDoubleExtra("coupons_value", substitute.mCouponsValue);
  }
}
