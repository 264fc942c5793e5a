/*
 * Injector for VeriyLoginActivity. inject first looks up ARouter's SerializationService into a
 * field, then copies the "phone" and "isRegister" string extras from the activity's intent into
 * its package-private fields.
 */
package cn.torroria.cityfreight.ui.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VeriyLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VeriyLoginActivity substitute = (VeriyLoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.isRegister = substitute.getIntent().getStringExtra("isRegister");
  }
}
