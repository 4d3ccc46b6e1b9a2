package app.transfer

import org.jetbrains.anko.AnkoAsyncContext

/** Empty background step run before each receive. */
class ReceiveCheck(val session: TransferSession) : (AnkoAsyncContext<TransferSession>) -> Unit {
    /**
     * The body is empty, so running this step adds only the background dispatch.
     */
    override fun invoke(context: AnkoAsyncContext<TransferSession>) {}
}
