package com.ixvador.lookingfor.network;

import c.a.j;

import com.ixvador.lookingfor.bean.data.FrConfigDetailResponse;
import com.ixvador.lookingfor.bean.response.AlPayOrderResponse;
import com.ixvador.lookingfor.bean.response.ApplyMsgResponse;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.ConfigResponse;
import com.ixvador.lookingfor.bean.response.FriendResponse;
import com.ixvador.lookingfor.bean.response.FriendsResponse;
import com.ixvador.lookingfor.bean.response.ImgResponse;
import com.ixvador.lookingfor.bean.response.LoginResponse;
import com.ixvador.lookingfor.bean.response.MsgDetailResponse;
import com.ixvador.lookingfor.bean.response.PayTypeResponse;
import com.ixvador.lookingfor.bean.response.PolicyResponse;
import com.ixvador.lookingfor.bean.response.SOSContactResponse;
import com.ixvador.lookingfor.bean.response.SystemMsgResponse;
import com.ixvador.lookingfor.bean.response.TrackResponse;
import com.ixvador.lookingfor.bean.response.UnreadMsgResponse;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;
import com.ixvador.lookingfor.bean.response.VipSetmealResponse;
import com.ixvador.lookingfor.bean.response.WxPayOrderResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * 接口列表
 */

public interface ApiService {

    //用户验证码接口

    //发送验证码
    @POST("/api/sms/send")
    j<BlankResponse> sendSms(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //登录接口
    @POST("/api/sms/verify")
    j<LoginResponse> verifySms(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //完善信息
    @POST("/api/user/replenishinfo")
    j<BlankResponse> replenishInfo(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //用户中心接口

    //获取用户信息
    @POST("/api/user/details")
    j<UserInfoResponse> getUserDetails(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //登出
    @POST("/api/user/logout")
    j<BlankResponse> logout(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //修改图像
    @POST("/api/user/headportrait")
    j<BlankResponse> updateHeadPortrait(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //修改昵称
    @POST("/api/user/nickname")
    j<BlankResponse> updateNickname(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //好友列表
    @POST("/api/user/myfriends")
    j<FriendsResponse> getFriends(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //好友详情
    @POST("/api/user/myfrienddetail")
    j<FriendResponse> getFriendDetail(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //修改好友昵称
    @POST("/api/user/editfriendnickname")
    j<BlankResponse> editFriendNickname(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //删除好友
    @POST("/api/user/deletefriend")
    j<BlankResponse> deleteFriend(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Posts a JSON body with the shared signed headers, like the other endpoints here; the reply
     * is read as BlankResponse.
     */
    @POST("/api/user/warning")
    j<BlankResponse> warnUser(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //反馈
    @POST("/api/user/feedback")
    j<BlankResponse> feedback(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //添加好友
    @POST("/api/user/addfriend")
    j<BlankResponse> addFriend(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //获取紧急联系人列表
    @POST("/api/emergencycontact/showlist")
    j<SOSContactResponse> getEmergencyContacts(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //添加紧急联系人
    @POST("/api/emergencycontact/create")
    j<BlankResponse> createEmergencyContact(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //编辑紧急联系人
    @POST("/api/emergencycontact/edit")
    j<BlankResponse> editEmergencyContact(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //删除紧急联系人
    @POST("/api/emergencycontact/delete")
    j<BlankResponse> deleteEmergencyContact(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Track data comes from this app's own server path, not from a direct call to another host;
     * the body must carry the fields the server expects.
     */
    @POST("/api/baidu/trackGettrack")
    j<TrackResponse> getTrack(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //位置接口

    //位置配置
    @POST("/api/friendposition/config")
    j<BlankResponse> setFriendPositionConfig(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //位置配置详情
    @POST("/api/friendposition/configdetail")
    j<FrConfigDetailResponse> getFriendPositionConfigDetail(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //验证码接口

    @POST("/api/sms/verifyphonecaptcha")
    j<BlankResponse> verifyPhoneCaptcha(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Unlike verifyPhoneCaptcha above, this lives under the user path; both return BlankResponse,
     * so callers check only the status fields.
     */
    @POST("/api/user/verifyPhone")
    j<BlankResponse> verifyPhone(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);


    //消息接口

    //最新消息统计
    @POST("/api/message/count")
    j<UnreadMsgResponse> getUnreadMessageCount(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //系统消息
    @POST("/api/message/systemmessage")
    j<SystemMsgResponse> getSystemMessages(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //同意添加好友
    @POST("/api/message/friendapplyagree")
    j<BlankResponse> agreeFriendApply(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //拒绝好友申请
    @POST("/api/message/friendapplyrefuse")
    j<BlankResponse> refuseFriendApply(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //好友申请消息
    @POST("/api/message/friendapply")
    j<ApplyMsgResponse> getFriendApply(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //消息详情
    @POST("/api/message/detail")
    j<MsgDetailResponse> getMessageDetail(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //全局接口

    //全局配置
    @POST("/api/global/config")
    j<ConfigResponse> getGlobalConfig(@HeaderMap Map<String, String> headers);

    //支付接口

    //支付方式列表
    @POST("/api/recharge/paytype")
    j<PayTypeResponse> getPayTypes(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //vip充值配置列表
    @POST("/api/recharge/setmeal")
    j<VipSetmealResponse> getVipSetmeal(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //发起微信支付
    @POST("/api/recharge/initiatepay")
    j<WxPayOrderResponse> initiateWxPay(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //发起支付宝支付
    @POST("/api/recharge/initiatepay")
    j<AlPayOrderResponse> initiateAliPay(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //上传图片
    @Multipart
    @POST("/api/upload/uploadimg")
    j<ImgResponse> uploadImage(@HeaderMap Map<String, String> headers, @QueryMap HashMap<String, Object> params, @Part MultipartBody.Part file);

    /**
     * The protocol text is fetched by request body, so the same endpoint serves different
     * documents depending on the posted fields.
     */
    @POST("/api/protocol/content")
    j<PolicyResponse> getPolicy(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
}
