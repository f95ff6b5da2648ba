// Stand-in for XSnow's GET request (com.vise.xsnow.http.g.c), written from this app's callers.
package com.vise.xsnow.http.g;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class c extends BaseRequest {

    public c(String path) {
        super(path);
    }

    @Override
    protected Request.Builder build(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(builder.build()).get();
    }
}
