// Stand-in for the framework's hidden Predicate, which Fresco 0.9 uses and Android 10+ no longer
// ships: a test on one value.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
