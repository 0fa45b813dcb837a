/*
 * Copies the "title" intent extra into TrackLineActivity.title, leaving null when absent; a
 * SerializationService is also fetched on each inject call.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrackLineActivity$$ARouter$$Autowired
implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TrackLineActivity substitute = (TrackLineActivity)object;
        // TrackActivity sends its title under this key, and that title is null when the friend has
        // no nickname.
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
