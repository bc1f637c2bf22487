package org.dortavo;

/**
 * Receives stream events; the subscription handed to onSubscribe carries request and cancel.
 */
public interface StreamSubscriber<T> {

    void onError(Throwable throwable);

    void onSubscribe(StreamSubscription subscription);

    void onNext(T item);

    void onComplete();

}
