/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package com.garvirex;

public interface NativeAd {
}
