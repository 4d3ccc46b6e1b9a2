/*
 * Makes a new NativeAdHelper on each invoke, so a Kotlin lazy built on the single INSTANCE creates
 * exactly one helper per lazy.
 */
package com.bravovan.smartswitch.second_uis;

import ads.nativead.NativeAdHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NativeAdHelperFactory extends Lambda implements Function0 {
    public static final NativeAdHelperFactory INSTANCE = new NativeAdHelperFactory();

    public NativeAdHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NativeAdHelper();
    }
}
