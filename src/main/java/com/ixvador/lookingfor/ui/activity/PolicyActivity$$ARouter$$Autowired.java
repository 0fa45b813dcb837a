/*
 * Fills PolicyActivity's identity and title fields from the intent's string extras of the same
 * names when ARouter injection runs on it; an absent extra leaves its field null.
 */
package com.ixvador.lookingfor.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PolicyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PolicyActivity substitute = (PolicyActivity)target;
    substitute.identity = substitute.getIntent().getStringExtra("identity");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
