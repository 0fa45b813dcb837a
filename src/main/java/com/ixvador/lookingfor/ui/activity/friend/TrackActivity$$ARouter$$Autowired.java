/*
 * Copies the boolean "isVip" intent extra into TrackActivity.isVip, with false when the extra is
 * absent; it also fetches a SerializationService on every inject call.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrackActivity$$ARouter$$Autowired
implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TrackActivity substitute = (TrackActivity)object;
        // When the extra is missing, isVip stays false and the playback controls stay hidden until
        // a vipUnlocked event arrives.
        substitute.isVip = substitute.getIntent().getBooleanExtra("isVip", false);
    }
}
