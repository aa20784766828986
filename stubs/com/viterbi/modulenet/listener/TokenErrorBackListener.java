package com.viterbi.modulenet.listener;

/**
 * Stand-in for the maker's network module (not served): the answer of a signed-in request.
 */
public interface TokenErrorBackListener<T> {
    void tokenError(int code, String message);

    void onHandlerStart();

    void onSuccess(T data);

    void onFailed(String message);
}
