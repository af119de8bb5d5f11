package com.ixtatia.payment.berthapaysdk.di

import kotlinx.coroutines.flow.StateFlow

/** The user's locale and country, handed in by the host. */
interface UserInfoProvider {
    val userInfo: StateFlow<UserInfo>

    /** Whether the user's country is Germany (SEPA direct debit is offered there). */
    fun isGerman(): Boolean = userInfo.value.userCountry.equals("DE", ignoreCase = true)
}
