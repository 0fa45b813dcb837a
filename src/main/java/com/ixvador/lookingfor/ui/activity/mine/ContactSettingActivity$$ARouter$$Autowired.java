/*
 * Fills ContactSettingActivity's id, name and mobile fields from the extras of its launching
 * intent, using the keys that ContactActivity.onSetClick puts. A missing id becomes 0 and missing
 * strings become null, and the activity treats either as a reason to close.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactSettingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ContactSettingActivity substitute = (ContactSettingActivity)target;
        substitute.emeId = substitute.getIntent().getIntExtra("eme_id", 0);
        substitute.emeName = substitute.getIntent().getStringExtra("eme_name");
        // The key is spelled eme_moible on both the sending and reading side. Changing it on only
        // one side leaves emeMobile null.
        substitute.emeMobile = substitute.getIntent().getStringExtra("eme_moible");
    }
}
