package com.viterbi.common.base;

/**
 * Stand-in for the maker's framework (not served): the presenter side of a screen.
 */
public interface BasePresenter {
}
