/*
 * A no-op action used as the cancel handler for dialog buttons.
 */
package com.bravovan.smartswitch.device_garnono

object UnitProvider : () -> Unit {
    override fun invoke() {

    }
}
