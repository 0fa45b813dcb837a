/*
 * Fills ChangeNameActivity's friendId and currentName from the launching intent's "friend_id" and
 * "name" string extras when ARouter injection runs on the activity.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeNameActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChangeNameActivity substitute = (ChangeNameActivity) target;
        // An extra that is absent leaves the field null; ChangeNameActivity treats an empty
        // friendId as editing the user's own name.
        substitute.friendId = substitute.getIntent().getStringExtra("friend_id");
        substitute.currentName = substitute.getIntent().getStringExtra("name");
    }

    private SerializationService serializationService;
}
