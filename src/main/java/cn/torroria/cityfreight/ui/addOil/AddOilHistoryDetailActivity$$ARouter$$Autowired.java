/*
 * Fills AddOilHistoryDetailActivity.orderId from the launching intent's "orderId" string extra
 * when ARouter injection runs, and leaves it null if the extra is absent. The target must be that
 * activity, or the cast fails.
 */
package cn.torroria.cityfreight.ui.addOil;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddOilHistoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddOilHistoryDetailActivity substitute = (AddOilHistoryDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
