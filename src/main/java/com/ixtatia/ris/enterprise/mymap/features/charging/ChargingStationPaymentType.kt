package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The ways a charging station can be paid.
 */
enum class ChargingStationPaymentType {
    Contract,
    CreditCard,
    Direct,
    Mobile,
    NoPayment,
    TMoney
}
