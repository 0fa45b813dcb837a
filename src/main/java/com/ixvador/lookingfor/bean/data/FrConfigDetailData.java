/*
 * Serializable holder for three flags stored as strings, not numbers, each with a getter and
 * setter.
 */
package com.ixvador.lookingfor.bean.data;

import java.io.Serializable;

/**
 * description: 朋友圈配置信息
 */
public class FrConfigDetailData implements Serializable {


    /**
     * is_freeze_position : 0
     * is_share_position : 0
     * is_vip : 0
     */

    String is_freeze_position;
    /**
     * Like the other two flags, this is a String, so checks against it must compare text rather
     * than ints.
     */
    String is_share_position;
    String is_vip;

    public String getIs_freeze_position() {
        return is_freeze_position;
    }

    public String getIs_share_position() {
        return is_share_position;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_freeze_position(String is_freeze_position) {
        this.is_freeze_position = is_freeze_position;
    }

    public void setIs_share_position(String is_share_position) {
        this.is_share_position = is_share_position;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }
}
