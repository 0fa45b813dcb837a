/*
 * Shared string names for events posted on the bus, to be stored as the key of an event record.
 * Senders and receivers must use the same constant for a handler to match; these fields are
 * public, static and not final.
 */
package com.ixvador.lookingfor.event;

public class EventNames {

    public static String contactName = "contact_name";
    public static String contactNumber = "contact_number";

    public static String nameChange = "name_change";

    public static String deleteFriend = "delete_friend";

    public static String userInfo = "userinfo";

    public static String vipUnlocked = "vip_unlocked";

    public static String uploadAvatar = "upload_avatar";

    public static String login = "login";

    public static String loginOut = "login_out";

    public static String noticeMessage = "notice_message";

    public static String myTrack = "my_track";

    public static String pushAddWindow = "push_add_window";

    public static String pushSos = "push_sos";
}
