/*
 * Holder for one message record. It has ids, title, abstract, picture, content, an operate content
 * and time, a read status, and a type with its name. Every field has a plain getter and setter,
 * and nothing is derived or checked.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: 消息
 */
public class SystemMsgData {

    String content;
    int friend_id;
    /**
     * id is an int while message_id is a String; they are separate fields and nothing here ties
     * one to the other.
     */
    int id;
    String message_abstract;
    String message_id;
    String message_picture;
    String message_title;
    String operate_content;
    /**
     * operate_time is kept as raw text and is not parsed into a date here.
     */
    String operate_time;
    /**
     * read_status is an int with no values defined in this class.
     */
    int read_status;
    /**
     * type is numeric and type_name is text as received. Nothing here keeps the two consistent.
     */
    int type;
    String type_name;
    int user_id;

    public String getContent() {
        return content;
    }

    public int getFriend_id() {
        return friend_id;
    }

    public int getId() {
        return id;
    }

    public String getMessage_abstract() {
        return message_abstract;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_picture() {
        return message_picture;
    }

    public String getMessage_title() {
        return message_title;
    }

    public String getOperate_content() {
        return operate_content;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public int getRead_status() {
        return read_status;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage_abstract(String message_abstract) {
        this.message_abstract = message_abstract;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_picture(String message_picture) {
        this.message_picture = message_picture;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public void setOperate_content(String operate_content) {
        this.operate_content = operate_content;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
