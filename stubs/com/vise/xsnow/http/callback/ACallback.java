// Stand-in for XSnow's request callback (com.vise.xsnow.http.callback.ACallback), written from this app's callers.
// The type argument of the subclass decides what the data of a success is converted to.
package com.vise.xsnow.http.callback;

public abstract class ACallback<T> {

    /** Success: the envelope's data, converted to T. Called on the main thread. */
    public abstract void onSuccess(T data);

    /** Failure: the server's code and message, or -1 and the cause. Called on the main thread. */
    public abstract void onFail(int errCode, String errMsg);
}
