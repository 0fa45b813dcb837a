/*
 * Shares a webpage link to a WeChat chat through the WeChat open SDK. It builds an API client from
 * the app id resource and stops with a toast if WeChat is missing. Otherwise it wraps the URL,
 * title, description and thumbnail in a media message and sends a request for the chat session
 * scene.
 */
package com.ixvador.lookingfor.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.ixvador.lookingfor.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShare {

    public static void shareWebpage(Context context, String webpageUrl, String title, String description, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.vx_id));
        if (!api.isWXAppInstalled()) {
            // Casts the context to Activity, so a non-Activity context throws ClassCastException
            // here.
            ToastUtil.showToast((Activity) context, "您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail bitmap is encoded into the message by the SDK.
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string identifies this request and is returned to the app in the SDK's
        // response.
        req.transaction = "webpage";
        req.message = msg;
        // WXSceneSession sends the link to a chat rather than the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
