package com.altato;

/**
 * The add/edit common-word screen, as SubmitPresenter drives it.
 */
public interface AddCommonWordView extends AutoDisposeView {
    void onSubmitSuccess();
}
