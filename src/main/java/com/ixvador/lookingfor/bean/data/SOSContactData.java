/*
 * Data holder for one emergency contact: the server's id for the contact, plus the nickname and
 * phone shown in the list.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: 紧急联系人
 */
public class SOSContactData {

    int id;
    String nickname;
    String phone;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
