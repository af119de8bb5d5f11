package com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model

/** Why a charging contract is locked (NO_REASON for an active one). */
enum class ContractReason {
    MISSING_PAYMENT,
    EXPIRED_PAYMENT,
    ACCOUNT_LOCKED,
    OUTSTANDING_PAYMENT,
    CONTRACT_IN_TERMINATE,
    ADMIN_LOCKED,
    NO_REASON,
    CONTACT_ADMIN,
    UNKNOWN
}
