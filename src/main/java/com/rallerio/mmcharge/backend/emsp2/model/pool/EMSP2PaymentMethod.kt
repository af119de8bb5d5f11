/*
 * Payment methods with one raw text per case: CreditCard reads "CREDIT_CARD", NoPayment
 * "NO_PAYMENT" and TMoney "TMONEY" without an underscore.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2PaymentMethod : JsonEnumRepresentation {
    Contract,
    CreditCard,
    Direct,
    Mobile,
    NoPayment,
    TMoney;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Contract -> "CONTRACT"
                CreditCard -> "CREDIT_CARD"
                Direct -> "DIRECT"
                Mobile -> "MOBILE"
                NoPayment -> "NO_PAYMENT"
                TMoney -> "TMONEY"
            }
        )
}
