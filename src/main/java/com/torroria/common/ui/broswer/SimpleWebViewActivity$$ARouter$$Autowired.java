/*
 * On inject, copies the intent's extras into the target activity's fields. Each String field
 * becomes null when its extra is missing.
 */
package com.torroria.common.ui.broswer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Written by hand in the form ARouter generates: fills the @Autowired fields from the intent.
 */
public class SimpleWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleWebViewActivity substitute = (SimpleWebViewActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("TITLE");
    substitute.mUrl = substitute.getIntent().getStringExtra("URL");
    substitute.mContent = substitute.getIntent().getStringExtra("CONTENT");
    // Uses the field's current value as the default, so mFixedTitle keeps whatever the activity
    // set when the intent has no FIXED_TITLE extra.
    substitute.mFixedTitle = substitute.getIntent().getBooleanExtra("FIXED_TITLE", substitute.mFixedTitle);
  }
}
