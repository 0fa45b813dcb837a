/*
 * Serializable record of one friend entry: nickname, avatar, phone, ids, flags and a nested
 * PositionData. hasPosition is its only derived value. It is true only when a position exists and
 * has a formatted address.
 */
package com.ixvador.lookingfor.bean.data;

import com.ixvador.lookingfor.util.StringUtils;

import java.io.Serializable;

public class FriendsData implements Serializable {

    /**
     * friend_is_open_position and is_oneself are ints, while is_emergency_contact is a String.
     */
    int friend_is_open_position;
    String friend_nickname;
    String head_portrait;
    String is_emergency_contact;
    int is_oneself;
    String phone;
    PositionData position;
    int user_id;

    public int getFriend_is_open_position() {
        return friend_is_open_position;
    }

    public String getFriend_nickname() {
        return friend_nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getIs_emergency_contact() {
        return is_emergency_contact;
    }

    public int getIs_oneself() {
        return is_oneself;
    }

    public String getPhone() {
        return phone;
    }

    public PositionData getPosition() {
        return position;
    }

    public int getUser_id() {
        return user_id;
    }


    public boolean hasPosition() {
        // The null check comes first, so getFormatted_address is never called on a missing
        // position. A position whose formatted address fails StringUtils.isNotEmpty still yields
        // false.
        return position != null && StringUtils.isNotEmpty(position.getFormatted_address());
    }

    public void setFriend_is_open_position(int friend_is_open_position) {
        this.friend_is_open_position = friend_is_open_position;
    }

    public void setFriend_nickname(String friend_nickname) {
        this.friend_nickname = friend_nickname;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setIs_emergency_contact(String is_emergency_contact) {
        this.is_emergency_contact = is_emergency_contact;
    }

    public void setIs_oneself(int is_oneself) {
        this.is_oneself = is_oneself;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(PositionData position) {
        this.position = position;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
