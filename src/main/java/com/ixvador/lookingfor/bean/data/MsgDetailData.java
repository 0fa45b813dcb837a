/*
 * Serializable holder for one message's detail, read from JSON by field name. Because it is
 * Serializable, it can be placed in an Intent or a Bundle to pass between screens. jump_type
 * decides whether the message is shown from content or loaded from url.
 */
package com.ixvador.lookingfor.bean.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description: 消息详情
 */
public class MsgDetailData implements Serializable {

    /**
     * JSON key "abstract", a Java keyword, hence the field name.
     */
    @SerializedName("abstract")
    String abstract_text;
    /**
     * Holds plain text or HTML, depending on jump_type.
     */
    String content;
    String create_time;
    /**
     * 1 plain text, 2 web page at url, other values HTML content.
     */
    int jump_type;
    String picture;
    String title;
    /**
     * This is the page address that is opened when jump_type is 2.
     */
    String url;

    /**
     * The getter and setter take their names from the JSON key rather than from the field.
     */
    public String getAbstract() {
        return abstract_text;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAbstract(String abstract_text) {
        this.abstract_text = abstract_text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
