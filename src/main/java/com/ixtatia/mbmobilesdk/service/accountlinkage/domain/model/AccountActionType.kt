package com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model

/** What a user can do with a linked account. */
enum class AccountActionType {
    CONNECT,
    DELETE,
    SET_DEFAULT,
    CONNECT_WITH_VOUCHER
}
