/*
 * Fills PayCenterResultActivity.mPayResultModel from the target's intent extra
 * "KEY_PAY_RESULT_DATA", the key named in the field's @Autowired annotation. When the extra is
 * absent the field is set to null, which the activity checks before use.
 */
package cn.torroria.wallet.ui.pay_center.pay_result;

import cn.torroria.constants.pay.PayResultModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayCenterResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCenterResultActivity substitute = (PayCenterResultActivity)target;
    substitute.mPayResultModel = (PayResultModel) substitute.getIntent().getParcelableExtra("KEY_PAY_RESULT_DATA");
  }
}
