package com.rallerio.mmcharge.common.chargingStation

/**
 * How charging at a station is paid.
 */
enum class PaymentMethod {
    Contract,
    Mobile,
    Direct,
    CreditCard,
    NoPayment,
    TMoney
}
