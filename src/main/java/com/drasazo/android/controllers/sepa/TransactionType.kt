package com.drasazo.android.controllers.sepa

/**
 * Whether a SEPA mandate is for one payment or for recurring ones.
 */
enum class TransactionType {
    ONE_OFF,
    RECURRING,
}
