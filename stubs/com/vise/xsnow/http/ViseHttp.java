// Stand-in for XSnow's HTTP client (com.vise.xsnow.http.ViseHttp), written from this app's callers;
// it hands the work on to OkHttp. The Java system property "api.host" (for example
// http://127.0.0.1:8123) sends every request to that scheme, host and port, keeping its path and query.
package com.vise.xsnow.http;

import android.app.Application;
import com.vise.xsnow.http.request.GetRequest;
import com.vise.xsnow.http.request.PostRequest;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ViseHttp {

    private static Config config = new Config();
    private static OkHttpClient client;

    /** Starts afresh: a new configuration, and a new client at the next request. */
    public static synchronized void init(Application app) {
        config = new Config();
        client = null;
    }

    public static Config CONFIG() {
        return config;
    }

    /** A GET request to path (relative to the base URL, or absolute). */
    public static GetRequest GET(String path) {
        return new GetRequest(path);
    }

    /** A POST request to path (relative to the base URL, or absolute). */
    public static PostRequest POST(String path) {
        return new PostRequest(path);
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = config.builder.build();
        }
        return client;
    }

    /** The address of path: resolved against the base URL, then pointed at "api.host" when set. */
    public static HttpUrl url(String path) {
        HttpUrl url = config.baseUrl == null ? HttpUrl.get(path) : HttpUrl.get(config.baseUrl).resolve(path);
        String host = System.getProperty("api.host");
        if (host != null && !host.isEmpty()) {
            HttpUrl to = HttpUrl.get(host);
            url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        return url;
    }

    public static class Config {
        String baseUrl;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** Keeps the cookies the server sets, in memory, and sends them back. */
        public Config setCookie(boolean keep) {
            builder.cookieJar(keep ? new MemoryCookieJar() : CookieJar.NO_COOKIES);
            return this;
        }

        public Config interceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }
    }

    static class MemoryCookieJar implements CookieJar {
        private final Map<String, Cookie> cookies = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                cookies.put(cookie.domain() + cookie.path() + ";" + cookie.name(), cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> list = new ArrayList<>();
            for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    list.add(cookie);
                }
            }
            return list;
        }
    }
}
