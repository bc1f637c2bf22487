/*
 * Extends java.util.Collection with one extra boolean-returning abstract method.
 */
package io.realm;

import java.util.Collection;

public interface RealmCollection<E> extends Collection<E> {
    boolean b();
}
