package com.drasazo.android.model

/**
 * Transaction query params model
 *
 * @param id Transaction identifier
 */
data class TransactionQueryParam(
    val id: String
)
