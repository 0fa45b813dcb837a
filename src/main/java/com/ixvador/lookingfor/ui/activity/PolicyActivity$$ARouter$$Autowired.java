package com.ixvador.lookingfor.ui.activity;

import a.a.a.a.d.d.e;
import a.a.a.a.d.e.h;
import a.a.a.a.e.a_2;

/**
 * Copies the identity and title string extras into PolicyActivity; an absent extra leaves the
 * field null.
 */
public class PolicyActivity$$ARouter$$Autowired implements h {
  private e serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.b().a(e.class);
    PolicyActivity substitute = (PolicyActivity)target;
    substitute.identity = substitute.getIntent().getStringExtra("identity");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
