package com.bravovan.smartswitch.device_garnono

import app.transfer.TransferSession

/**
 * Holds the receiver session that is still waiting for or using its connection (until it is
 * terminated), so cancelling the receiver dialog can release it (socket, streams, wake lock).
 */
object DirectConnectionManager {
    var pendingSession: TransferSession? = null

    fun cleanup() {
        // Does nothing when no session is pending; pendingSession itself is left set.
        pendingSession?.terminate("receiver dialog cancelled")
    }
}
