/*
 * Serializable holder for a user's profile: avatar, identity, nickname, phone, an int vip value
 * and a vip expiry time. Each field has a getter and setter, and the class holds no logic.
 */
package com.ixvador.lookingfor.bean.data;

import java.io.Serializable;

/**
 * description: 用户信息
 */
public class UserInfoData implements Serializable {

    String head_portrait;
    String identity;
    String nickname;
    String phone;
    int vip;
    /**
     * The expiry is kept as text, unlike LoginData's token_expire_time, which is a long.
     */
    String vip_expire_time;

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getVip() {
        return vip;
    }

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVip_expire_time(String vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }
}
