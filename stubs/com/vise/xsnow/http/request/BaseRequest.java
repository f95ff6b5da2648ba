// Stand-in for the common base of XSnow's GET and POST requests (GetRequest and PostRequest),
// written from this app's callers. Sends with OkHttp and unwraps the envelope {code, msg, data}.
package com.vise.xsnow.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Gson GSON = new Gson();

    protected final String path;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int timeout;

    protected BaseRequest(String path) {
        this.path = path;
    }

    /** A parameter: in the query for GET, in the form for POST. */
    public R addParam(String key, String value) {
        params.put(key, value);
        return self();
    }

    /** A header. */
    public R addHeader(String key, String value) {
        headers.put(key, value);
        return self();
    }

    /** Connect, read and write timeout in milliseconds. */
    public R timeout(int timeoutMillis) {
        timeout = timeoutMillis;
        return self();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** Builds the request for url with the method of the subclass. */
    protected abstract Request.Builder build(HttpUrl url);

    /** Sends the request; the answer reaches callback on the main thread. */
    public <T> void request(final ACallback<T> callback) {
        Request.Builder builder = build(ViseHttp.url(path));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        OkHttpClient client = ViseHttp.client();
        if (timeout > 0) {
            client = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JsonObject envelope = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    final int code = envelope.get("code").getAsInt();
                    JsonElement msg = envelope.get("msg");
                    final String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
                    if (code != 200) {
                        post(() -> callback.onFail(code, message));
                        return;
                    }
                    final T data = convert(envelope.get("data"), dataType(callback));
                    post(() -> callback.onSuccess(data));
                } catch (Exception e) {
                    fail(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(final ACallback<?> callback, Exception e) {
        final String message = e.getMessage() != null ? e.getMessage() : e.toString();
        post(() -> callback.onFail(-1, message));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** data as T: JSON text (or the plain string) for String, else converted with Gson. */
    @SuppressWarnings("unchecked")
    private static <T> T convert(JsonElement data, Type type) {
        if (data == null) {
            data = JsonNull.INSTANCE;
        }
        if (type == String.class) {
            return (T) (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }

    /** The type argument the callback's class gives ACallback; String when it gives none. */
    private static Type dataType(Object callback) {
        Class<?> type = callback.getClass();
        while (type.getSuperclass() != ACallback.class) {
            type = type.getSuperclass();
        }
        Type superType = type.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (!(argument instanceof TypeVariable)) {
                return argument;
            }
        }
        return String.class;
    }
}
