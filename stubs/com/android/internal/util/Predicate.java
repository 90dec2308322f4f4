/*
 * Stand-in for a piece of the Android host: the framework interface
 * com.android.internal.util.Predicate, which Fresco 0.10 uses and which Robolectric's android-all
 * 15 no longer holds. Test class path only; a real device supplies its own.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
