/*
 * Converts the backend account list into domain AccountLinkageGroups: each account type becomes a
 * group, each of its accounts an AccountLinkage and each possible action an AccountLinkageAction.
 * Backend enums are matched to domain enums by constant name, so a name with no domain counterpart
 * gives null instead of throwing.
 */
package com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.model

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAccount
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAccountAction
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetAccountsResponseAccountTypesInner
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountActionType
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountConnectionState
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageAction
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType

/** The account types of one vehicle as the backend sends them. */
internal data class ApiAccountLinkages(
    val accountTypes: List<ApiGetAccountsResponseAccountTypesInner>?
)

/** One group per account type; enum values are matched by name, unknown ones become UNKNOWN or null. */
internal fun ApiAccountLinkages.toAccountGroups(): List<AccountLinkageGroup> =
    accountTypes.orEmpty().map { type ->
        AccountLinkageGroup(
            accountType = type.accountType.name.toAccountType() ?: AccountType.UNKNOWN,
            name = type.name,
            iconUrl = type.iconUrl,
            bannerImageUrl = type.bannerImageUrl,
            bannerTitle = type.heading,
            description = type.description,
            visible = type.visible,
            isPaused = type.isPaused,
            accounts = type.accounts.orEmpty().map { it.toAccountLinkage() }
        )
    }

/**
 * Non-null domain fields get fallbacks: missing vendor id and display name become empty strings,
 * and a missing default flag becomes false. A connection state whose name matches no
 * AccountConnectionState gives null; for example a backend CONNECTED maps to CONNECTED.
 */
private fun ApiAccount.toAccountLinkage() = AccountLinkage(
    connectionState = AccountConnectionState.entries.firstOrNull { it.name == connectionState.name },
    userAccountId = userAccountId,
    vendorId = vendorId.orEmpty(),
    vendorDisplayName = vendorDisplayName.orEmpty(),
    description = description,
    descriptionLinks = descriptionLinks,
    isDefault = isDefault ?: false,
    iconUrl = iconUrl,
    bannerUrl = bannerUrl,
    accountType = accountType?.name?.toAccountType(),
    actions = possibleActions.orEmpty().map { it.toAction() },
    legalText = legalText
)

/**
 * A null or unmatched action gives a null actionType, while label and url pass through unchanged.
 */
private fun ApiAccountAction.toAction() = AccountLinkageAction(
    actionType = AccountActionType.entries.firstOrNull { it.name == action?.name },
    displayText = label,
    url = url
)

/**
 * Exact, case-sensitive name lookup: "MUSIC" gives MUSIC, "music" gives null. The group mapping
 * then falls back to UNKNOWN, while the account mapping keeps null.
 */
private fun String.toAccountType() = AccountType.entries.firstOrNull { it.name == this }
