// Stand-in for the WeChat Open SDK's answer base class (com.tencent.mm.opensdk.modelbase.BaseResp).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    /** The transaction of the request this answers. */
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
