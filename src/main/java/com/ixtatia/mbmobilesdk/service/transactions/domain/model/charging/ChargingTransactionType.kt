package com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging

/** Where the vehicle was charged: at a public station or privately (home, wallbox, HCT, VBR). */
enum class ChargingTransactionType {
    PUBLIC,
    PRIVATE_HOME,
    PRIVATE_WALLBOX,
    PRIVATE_HCT,
    PRIVATE_VBR
}
