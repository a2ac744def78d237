// Stand-in for the maker's base screen framework, which no registry serves.
package com.viterbi.common.base;

public interface BasePresenter {
}
