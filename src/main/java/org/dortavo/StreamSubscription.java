package org.dortavo;

/**
 * Handle given to a StreamSubscriber through onSubscribe.
 */
public interface StreamSubscription {

    void request(long count);

    void cancel();

}
