package com.ixvador.lookingfor.ui.activity.friend;

import a.a.a.a.d.d.e;
import a.a.a.a.d.e.h;
import a.a.a.a.e.a_2;

/**
 * Fills isVip from the "isVip" intent extra, which defaults to false when the extra is absent.
 */
public class TrackActivity$$ARouter$$Autowired
implements h {
    private e serializationService;

    @Override
    public void inject(Object object) {
        this.serializationService = a_2.b().a(e.class);
        TrackActivity substitute = (TrackActivity)object;
        substitute.isVip = substitute.getIntent().getBooleanExtra("isVip", false);
    }
}
