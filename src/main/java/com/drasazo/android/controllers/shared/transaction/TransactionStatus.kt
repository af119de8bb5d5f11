package com.drasazo.android.controllers.shared.transaction

/** Where a payment flow's transaction stands as its screen sees it: still open, finished, or ended by an error or the user. */
enum class TransactionStatus {
    INIT,
    COMPLETED,
    ERROR,
    CANCELLED,
}
