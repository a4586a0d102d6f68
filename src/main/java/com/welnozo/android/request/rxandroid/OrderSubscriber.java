/*
 * Subscriber base that only stubs onCompleted; subclasses supply onNext and onError.
 */
package com.welnozo.android.request.rxandroid;

import com.welnozo.android.request.bean.BaseResutInfo;

import rx.Subscriber;

public abstract class OrderSubscriber <T> extends Subscriber<T>{

    @Override
    public void onCompleted() {

    }
}
