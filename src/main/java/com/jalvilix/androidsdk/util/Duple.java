package com.jalvilix.androidsdk.util;

/**
 * An immutable pair of two values, f1 and f2, used where a method gives back two results.
 */
public class Duple<A, B> {
    public final A f1;
    public final B f2;

    /**
     * Either value may be null; nothing is checked.
     */
    public Duple(A f1, B f2) {
        this.f1 = f1;
        this.f2 = f2;
    }
}
