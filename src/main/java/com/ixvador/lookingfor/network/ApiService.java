/*
 * Declares the backend's HTTP endpoints as a Retrofit interface; with the converter and call
 * adapter that RetrofitClient registers, replies are parsed by Gson and delivered as RxJava 2
 * Observables. Almost every method is a POST that takes a header map, sent as HTTP headers, and a
 * request body, sent unchanged, so the caller decides both the signing headers and the JSON
 * fields. Two methods break that shape: getGlobalConfig sends headers only, and uploadImage sends
 * a multipart form with one file part plus query-string parameters. initiateWxPay and
 * initiateAliPay post to the same path and differ only in the type Gson decodes the reply into.
 * Each Observable is cold, so nothing is sent until it is subscribed, and each new subscription
 * sends the request again.
 */
package com.ixvador.lookingfor.network;

import io.reactivex.Observable;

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
    Observable<BlankResponse> sendSms(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //登录接口
    @POST("/api/sms/verify")
    Observable<LoginResponse> verifySms(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //完善信息
    @POST("/api/user/replenishinfo")
    Observable<BlankResponse> replenishInfo(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //用户中心接口

    //获取用户信息
    @POST("/api/user/details")
    Observable<UserInfoResponse> getUserDetails(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //登出
    @POST("/api/user/logout")
    Observable<BlankResponse> logout(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //修改图像
    @POST("/api/user/headportrait")
    Observable<BlankResponse> updateHeadPortrait(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //修改昵称
    @POST("/api/user/nickname")
    Observable<BlankResponse> updateNickname(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //好友列表
    @POST("/api/user/myfriends")
    Observable<FriendsResponse> getFriends(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //好友详情
    @POST("/api/user/myfrienddetail")
    Observable<FriendResponse> getFriendDetail(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //修改好友昵称
    @POST("/api/user/editfriendnickname")
    Observable<BlankResponse> editFriendNickname(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //删除好友
    @POST("/api/user/deletefriend")
    Observable<BlankResponse> deleteFriend(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Posts to /api/user/warning and returns BlankResponse, so the caller gets nothing back beyond
     * what that type carries; which user is meant and what is sent depend entirely on the fields
     * the caller puts in the body, since the interface fixes no body layout.
     */
    @POST("/api/user/warning")
    Observable<BlankResponse> warnUser(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //反馈
    @POST("/api/user/feedback")
    Observable<BlankResponse> feedback(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //添加好友
    @POST("/api/user/addfriend")
    Observable<BlankResponse> addFriend(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //获取紧急联系人列表
    @POST("/api/emergencycontact/showlist")
    Observable<SOSContactResponse> getEmergencyContacts(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //添加紧急联系人
    @POST("/api/emergencycontact/create")
    Observable<BlankResponse> createEmergencyContact(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //编辑紧急联系人
    @POST("/api/emergencycontact/edit")
    Observable<BlankResponse> editEmergencyContact(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //删除紧急联系人
    @POST("/api/emergencycontact/delete")
    Observable<BlankResponse> deleteEmergencyContact(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Fetches track data from /api/baidu/trackGettrack on the same backend host, not from an
     * outside service: because each path here starts with "/", Retrofit joins it to the host of
     * the base URL and drops any path the base URL has. The reply is decoded into TrackResponse.
     */
    @POST("/api/baidu/trackGettrack")
    Observable<TrackResponse> getTrack(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //位置接口

    //位置配置
    @POST("/api/friendposition/config")
    Observable<BlankResponse> setFriendPositionConfig(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //位置配置详情
    @POST("/api/friendposition/configdetail")
    Observable<FrConfigDetailResponse> getFriendPositionConfigDetail(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //验证码接口

    @POST("/api/sms/verifyphonecaptcha")
    Observable<BlankResponse> verifyPhoneCaptcha(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * verifyPhone posts to /api/user/verifyPhone, a different endpoint from verifyPhoneCaptcha
     * above under /api/sms, and keeps its camel-case path exactly as written, unlike the
     * lower-case paths around it; both return BlankResponse, so renaming either must keep the two
     * apart.
     */
    @POST("/api/user/verifyPhone")
    Observable<BlankResponse> verifyPhone(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);


    //消息接口

    //最新消息统计
    @POST("/api/message/count")
    Observable<UnreadMsgResponse> getUnreadMessageCount(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //系统消息
    @POST("/api/message/systemmessage")
    Observable<SystemMsgResponse> getSystemMessages(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //同意添加好友
    @POST("/api/message/friendapplyagree")
    Observable<BlankResponse> agreeFriendApply(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //拒绝好友申请
    @POST("/api/message/friendapplyrefuse")
    Observable<BlankResponse> refuseFriendApply(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //好友申请消息
    @POST("/api/message/friendapply")
    Observable<ApplyMsgResponse> getFriendApply(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //消息详情
    @POST("/api/message/detail")
    Observable<MsgDetailResponse> getMessageDetail(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //全局接口

    //全局配置
    @POST("/api/global/config")
    Observable<ConfigResponse> getGlobalConfig(@HeaderMap Map<String, String> headers);

    //支付接口

    //支付方式列表
    @POST("/api/recharge/paytype")
    Observable<PayTypeResponse> getPayTypes(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //vip充值配置列表
    @POST("/api/recharge/setmeal")
    Observable<VipSetmealResponse> getVipSetmeal(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //发起微信支付
    @POST("/api/recharge/initiatepay")
    Observable<WxPayOrderResponse> initiateWxPay(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //发起支付宝支付
    @POST("/api/recharge/initiatepay")
    Observable<AlPayOrderResponse> initiateAliPay(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //上传图片
    @Multipart
    @POST("/api/upload/uploadimg")
    Observable<ImgResponse> uploadImage(@HeaderMap Map<String, String> headers, @QueryMap HashMap<String, Object> params, @Part MultipartBody.Part file);

    /**
     * Loads protocol text from /api/protocol/content into PolicyResponse; which document comes
     * back is chosen by the fields the caller puts in the body, which RequestHelper.toRequestBody
     * can build from a map as JSON.
     */
    @POST("/api/protocol/content")
    Observable<PolicyResponse> getPolicy(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
}
