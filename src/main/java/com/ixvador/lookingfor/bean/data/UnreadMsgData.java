/*
 * Holder for three unread counts: apply_count, system_count and a total count. The total is stored
 * as given, with no check that it equals the sum of the other two.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: 未读消息数量返回值
 */
public class UnreadMsgData {

    int apply_count;
    int count;
    int system_count;

    public int getApply_count() {
        return apply_count;
    }

    public int getCount() {
        return count;
    }

    public int getSystem_count() {
        return system_count;
    }

    public void setApply_count(int apply_count) {
        this.apply_count = apply_count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSystem_count(int system_count) {
        this.system_count = system_count;
    }
}
