/*
 * Receives exactly one result or one exception per request, on the main thread.
 */
package com.pelvivel.lw.module.business;

/**
 * The answer of a business request, called on the main thread.
 */
public interface BusinessCallback<T> {

    void onSuccess(T data);

    void onFailure(Exception e);
}
