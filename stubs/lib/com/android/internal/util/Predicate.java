// Stand-in for the hidden platform interface that Fresco 1.8.1 uses and SDK 35's android-all no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
