package com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model

/** The accounts of one account type, e.g. all music providers. */
data class AccountLinkageGroup(
    val accountType: AccountType,
    val name: String,
    val iconUrl: String?,
    val bannerImageUrl: String?,
    val description: String?,
    val visible: Boolean?,
    val isPaused: Boolean?,
    val accounts: List<AccountLinkage>
)
