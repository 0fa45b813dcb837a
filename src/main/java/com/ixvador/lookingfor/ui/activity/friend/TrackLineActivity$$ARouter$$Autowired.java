package com.ixvador.lookingfor.ui.activity.friend;

import a.a.a.a.d.d.e;
import a.a.a.a.d.e.h;
import a.a.a.a.e.a_2;

/**
 * Fills title from the "title" intent extra, which may be null; the activity checks for empty text
 * before using it.
 */
public class TrackLineActivity$$ARouter$$Autowired
implements h {
    private e serializationService;

    @Override
    public void inject(Object object) {
        this.serializationService = a_2.b().a(e.class);
        TrackLineActivity substitute = (TrackLineActivity)object;
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
