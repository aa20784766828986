// Stand-in for the maker's network module (not served).
package com.viterbi.modulenet.listener;

public interface TokenErrorBackListener<T> {
    void tokenError(int code, String message);

    void onHandlerStart();

    void onSuccess(T data);

    void onFailed(String message);
}
