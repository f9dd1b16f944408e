// Stands in for the Facebook SDK's FacebookCallback: how a dialog answers its owner.
package com.facebook;

public interface FacebookCallback {

    void onSuccess(Object result);

    void onCancel();

    void onError(FacebookException error);
}
