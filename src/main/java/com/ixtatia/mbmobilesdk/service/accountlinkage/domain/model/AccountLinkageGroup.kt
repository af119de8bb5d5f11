package com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The accounts of one account type, e.g. all music providers. */
@Parcelize
data class AccountLinkageGroup(
    val accountType: AccountType,
    val name: String,
    val iconUrl: String?,
    val bannerImageUrl: String?,
    /** The title shown on the banner. */
    val bannerTitle: String? = null,
    val description: String?,
    val visible: Boolean?,
    val isPaused: Boolean?,
    val accounts: List<AccountLinkage>
) : Parcelable
