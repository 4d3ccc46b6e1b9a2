/*
 * Supplies a new NativeAdHelper when DeviceGarnonoActivity's lazy delegate is first read.
 */
package com.bravovan.smartswitch.device_garnono

import ads.nativead.NativeAdHelper

object NativeAdHelperFactory : () -> NativeAdHelper
{
    override fun invoke(): NativeAdHelper = NativeAdHelper()
}
