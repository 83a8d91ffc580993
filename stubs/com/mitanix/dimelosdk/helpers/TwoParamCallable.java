/*
 * Stand-in for the Mitanix chat SDK's two-argument callback (the SDK is not served by any registry).
 */
package com.mitanix.dimelosdk.helpers;

public interface TwoParamCallable<R, A, B> {
    R call(A a, B b);
}
