package com.ixtatia.mbappfamily.transactions.charginglegal

/**
 * Implemented by the host of the charging legal info: the info was closed.
 */
interface LegalInfoCallback {
    fun onClose()
}
