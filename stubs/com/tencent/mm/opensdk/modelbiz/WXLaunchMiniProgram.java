// Stand-in for the WeChat Open SDK's mini program launch (com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram).
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXLaunchMiniProgram {

    public static class Req extends BaseReq {
        /** The mini program's original id. */
        public String userName;
        /** 0 release, 1 test, 2 preview. */
        public int miniprogramType;
    }
}
