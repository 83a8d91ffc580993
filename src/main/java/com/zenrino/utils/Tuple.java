/*
 * Holds two values in public final fields that the constructor sets once.
 */
package com.zenrino.utils;

/**
 * Small immutable value tuples.
 */
public class Tuple {

    public static class T2<A, B> {
        public final A a;
        public final B b;

        public T2(A a, B b) {
            this.a = a;
            this.b = b;
        }
    }
}
