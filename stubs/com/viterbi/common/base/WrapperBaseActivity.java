// Stand-in for the maker's base screen framework, which no registry serves.
package com.viterbi.common.base;

public abstract class WrapperBaseActivity<V, P extends BasePresenter> extends BaseActivity<V, P> {
}
