package com.altato;

/**
 * A presenter: the screen it serves (view) and where its data comes from (model).
 */
public class BasePresenter<M, V> {
    protected M model;
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
