// Stand-in for XSnow's POST request (com.vise.xsnow.http.request.PostRequest), written from this app's callers.
// Sends the parameters as a form.
package com.vise.xsnow.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String path) {
        super(path);
    }

    @Override
    protected Request.Builder build(HttpUrl url) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return new Request.Builder().url(url).post(form.build());
    }
}
