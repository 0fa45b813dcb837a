/*
 * Static, thread-synchronised check for taps that come too close together: returns true when no
 * more than 200 ms have passed since the previous call. The timestamp is updated on every call, so
 * taps arriving every 150 ms all count as rapid, and all callers share one clock.
 */
package com.ixvador.lookingfor.util;

/**
 * 快速多次点击过滤
 */

public class ClickThrottle {

    private static long lastClickTime;

    public static synchronized boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean rapid = (currentTime - lastClickTime) <= 200;
        lastClickTime = currentTime;
        return rapid;
    }
}
