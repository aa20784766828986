package com.viterbi.common.base;

/**
 * Stand-in for the maker's framework (not served): the screen side that a presenter drives.
 */
public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
