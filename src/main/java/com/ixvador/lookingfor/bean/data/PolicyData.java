/*
 * Single-field holder for a content string, with a getter and setter.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: 隐私政策
 */
public class PolicyData {

    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
