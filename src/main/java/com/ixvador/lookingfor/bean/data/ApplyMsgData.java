/*
 * Data holder for one friend request message: who sent it (nickname and phone), when it was sent,
 * its state, and the id used to answer it. Each field has a plain getter and setter.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: 好友申请消息
 */
public class ApplyMsgData {

    /**
     * 0 pending, 1 agreed, 2 refused.
     */
    int apply_status;
    /**
     * The request time is kept as the text received and is not parsed here.
     */
    String apply_time;
    /**
     * The friend_apply_id sent back to agree or refuse.
     */
    int id;
    String nickname;
    String phone;

    public int getApply_status() {
        return apply_status;
    }

    public String getApply_time() {
        return apply_time;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The setter lets the client change a row's status locally, for example to 1 or 2 once the
     * request has been answered.
     */
    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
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
