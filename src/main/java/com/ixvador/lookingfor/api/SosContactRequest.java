/*
 * Lists, adds, deletes and edits the user's SOS contacts. Every call posts the session token plus
 * its own fields and attaches its own success handler; the list result reaches onContactsLoaded,
 * while add, delete and edit all end in onOperationResult, so the view cannot tell those three
 * apart from the callback alone. Failures of all four go to onError.
 */
package com.ixvador.lookingfor.api;

import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseRepository;
import com.ixvador.lookingfor.api.view.BlankResultView;
import com.ixvador.lookingfor.network.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class SosContactRequest extends BaseRepository {
    BlankResultView listener;

    public SosContactRequest(BlankResultView listener) {
        this.listener = listener;
    }

    //    获取SOS联系人
    public void loadSosContacts() {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        subscribe(apiService.getEmergencyContacts(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new SosContactCallback(this), error -> listener.onError(error));
    }

    //    新增SOS联系人
    public void addSosContact(String nickname,String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        map.put("nickname", nickname);
        map.put("phone", phone);
        subscribe(apiService.createEmergencyContact(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new SosAddCallback(this), error -> listener.onError(error));
    }

    //    删除SOS联系人
    public void deleteSosContact(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        // Delete sends only the phone to pick the contact, while edit sends emergency_contact_id
        // and may carry a different phone.
        map.put("phone",phone);
        subscribe(apiService.deleteEmergencyContact(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new SosDeleteCallback(this), error -> listener.onError(error));
    }

    //    编辑SOS联系人
    public void updateSosContact(int emergencyContactId,String nickname,String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put(ConfigKeys.TOKEN, UserSession.getToken());
        // Edit sends the id together with nickname and phone, all three in one body.
        map.put("emergency_contact_id",emergencyContactId);
        map.put("nickname",nickname);
        map.put("phone",phone);
        subscribe(apiService.editEmergencyContact(RequestHelper.createHeaders(), RequestHelper.toRequestBody(map)),
                new SosUpdateCallback(this), error -> listener.onError(error));
    }
}
