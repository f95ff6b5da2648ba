// Stand-in for the WeChat Open SDK's request base class (com.tencent.mm.opensdk.modelbase.BaseReq).
package com.tencent.mm.opensdk.modelbase;

public class BaseReq {
    /** Tag of the request, handed back unchanged in its answer. */
    public String transaction;
}
