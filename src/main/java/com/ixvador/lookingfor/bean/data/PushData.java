/*
 * Serializable holder for the fields of one push message: friend and application ids, avatar,
 * nickname, phone, a push type and a notification id. Each field has a plain getter and setter.
 */
package com.ixvador.lookingfor.bean.data;

import java.io.Serializable;

/**
 * description: 极光推送信息
 */
public class PushData implements Serializable {

    int friend_apply_id;
    int friend_id;
    String head_portrait;
    String nickname;

    /**
     * notifactionId is the only camelCase field; the others use snake_case names.
     */
    int notifactionId;

    String phone;

    /**
     * push_type is a plain int; this class attaches no meaning to its values.
     */
    int push_type;

    public int getFriend_apply_id() {
        return friend_apply_id;
    }

    public int getFriend_id() {
        return friend_id;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNotifactionId() {
        return notifactionId;
    }

    public String getPhone() {
        return phone;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setFriend_apply_id(int friend_apply_id) {
        this.friend_apply_id = friend_apply_id;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotifactionId(int notifactionId) {
        this.notifactionId = notifactionId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }
}
