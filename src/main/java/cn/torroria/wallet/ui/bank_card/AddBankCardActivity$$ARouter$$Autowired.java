/*
 * ARouter injector that sets AddBankCardActivity.isReset from the launching intent's "reset"
 * boolean extra. If the extra is absent, the field keeps its current value. It reads getIntent(),
 * so it must run once the activity has its intent.
 */
package cn.torroria.wallet.ui.bank_card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddBankCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddBankCardActivity substitute = (AddBankCardActivity)target;
    substitute.isReset = substitute.getIntent().getBooleanExtra("reset", substitute.isReset);
  }
}
