/*
 * Fills OrderConfirmActivity's mbean and mReq fields from the serializable intent extras "mbean"
 * and "req" when ARouter injects into that activity.
 */
package cn.torroria.cityfreight.ui.addOil;

import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOilOrderReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil.PayConfirmBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderConfirmActivity substitute = (OrderConfirmActivity)target;
    // A missing extra leaves the field null; an extra of another type makes the cast throw
    // ClassCastException.
    substitute.mbean = (PayConfirmBean)substitute.getIntent().getSerializableExtra("mbean");
    substitute.mReq = (CreatOilOrderReq)substitute.getIntent().getSerializableExtra("req");
  }
}
