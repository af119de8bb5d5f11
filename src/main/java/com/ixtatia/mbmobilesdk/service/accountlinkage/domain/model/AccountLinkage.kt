package com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One account of a vendor that can be linked to the vehicle. */
@Parcelize
data class AccountLinkage(
    val connectionState: AccountConnectionState?,
    val userAccountId: String?,
    val vendorId: String,
    val vendorDisplayName: String,
    val description: String?,
    val descriptionLinks: Map<String, String>?,
    val isDefault: Boolean,
    val iconUrl: String?,
    val bannerUrl: String?,
    val accountType: AccountType?,
    val actions: List<AccountLinkageAction>,
    val legalText: String?
) : Parcelable
