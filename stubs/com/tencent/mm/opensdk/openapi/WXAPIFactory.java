// Stand-in for the WeChat Open SDK's factory (com.tencent.mm.opensdk.openapi.WXAPIFactory). There is no
// WeChat app here, so the API it makes answers a sign-in request itself, the way WeChat does: it starts
// the app's <package>.wxapi.WXEntryActivity with the answer in the intent. The answer is ERR_OK with the
// code given by the Java system property "wx.code", or ERR_USER_CANCEL when it is unset. Share and mini
// program requests are accepted and logged under the tag "WXApi".
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    private static final String TYPE = "_wxapi_type";
    private static final String ERR_CODE = "_wxapi_errcode";
    private static final String CODE = "_wxapi_code";
    private static final String STATE = "_wxapi_state";
    private static final String TRANSACTION = "_wxapi_transaction";

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof SendMessageToWX.Req) {
                    SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                    Log.i("WXApi", "share scene=" + share.scene + " url=" + share.message.mediaObject.webpageUrl);
                    return true;
                }
                if (!(req instanceof SendAuth.Req)) {
                    Log.i("WXApi", "accepted " + req.getClass().getName());
                    return true;
                }
                String code = System.getProperty("wx.code");
                boolean ok = code != null && !code.isEmpty();
                Intent intent = new Intent()
                        .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(TYPE, "resp")
                        .putExtra(ERR_CODE, ok ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                        .putExtra(CODE, ok ? code : null)
                        .putExtra(STATE, ((SendAuth.Req) req).state)
                        .putExtra(TRANSACTION, req.transaction);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                String type = intent == null ? null : intent.getStringExtra(TYPE);
                if ("resp".equals(type)) {
                    SendAuth.Resp resp = new SendAuth.Resp();
                    resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                    resp.code = intent.getStringExtra(CODE);
                    resp.state = intent.getStringExtra(STATE);
                    resp.transaction = intent.getStringExtra(TRANSACTION);
                    handler.onResp(resp);
                    return true;
                }
                return false;
            }
        };
    }
}
