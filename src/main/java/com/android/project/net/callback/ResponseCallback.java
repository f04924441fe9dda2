package com.android.project.net.callback;

/**
 * The answer to a RequestUtil request, given on the main thread.
 */
public interface ResponseCallback {

    /**
     * The server answered: data is its JSON read into the requested class, or null when the
     * status was not 200 or the body could not be read.
     */
    void onComplete(Object data, int code, String msg);

    /** No answer: the server could not be reached or the connection failed. */
    void onInternError(int code, String msg);
}
