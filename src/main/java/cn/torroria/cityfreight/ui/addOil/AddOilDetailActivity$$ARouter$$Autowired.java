/*
 * Fills an AddOilDetailActivity's fields from the intent that opened it: the "gasid" string extra
 * goes into gasid and the serializable "data" extra into data. It also looks up ARouter's
 * SerializationService and keeps it in a field. A target of any other type fails the cast.
 */
package cn.torroria.cityfreight.ui.addOil;

import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilStationBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddOilDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddOilDetailActivity substitute = (AddOilDetailActivity)target;
    substitute.gasid = substitute.getIntent().getStringExtra("gasid");
    substitute.data = (OilStationBean.ResultBean) substitute.getIntent().getSerializableExtra("data");
  }
}
