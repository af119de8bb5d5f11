/*
 * Extension helpers for account linkage groups: they count connected accounts, find accounts that
 * can still be connected, decide whether the user must link an account, replace one linkage by
 * vendor id, and turn a description's link map into clickable text.
 */
package mercedesbenz.feature.common.utils.extensions

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountActionType
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountConnectionState
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.utils.extensions.replaceAt
import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.business.model.TextTag

val AccountLinkageGroup.connectedAccountsSize: Int get() = accounts.count { it.isConnected }

val AccountLinkageGroup.accountsSize: Int get() = accounts.size

/**
 * An account counts as connectable only if it is not CONNECTED and offers a CONNECT or
 * CONNECT_WITH_VOUCHER action.
 */
fun AccountLinkageGroup.connectableAccounts(): List<AccountLinkage> = accounts.filter { it.connectionState != AccountConnectionState.CONNECTED && it.isConnectable() }

fun AccountLinkage.isConnectable(): Boolean =
    actions.map { it.actionType }.let { it.contains(AccountActionType.CONNECT) || it.contains(AccountActionType.CONNECT_WITH_VOUCHER) }

/**
 * True only when no account is connected and at least one can be. For example, three accounts with
 * one connectable and none connected gives true.
 */
fun AccountLinkageGroup.requiresAccountLinkage(): Boolean = connectableAccounts().isNotEmpty() && connectedAccountsSize <= 0

/**
 * Builds a copy of the group with the first account whose vendorId matches swapped for the given
 * linkage. If no account matches, the same instance is returned unchanged.
 */
fun AccountLinkageGroup.updateLinkage(linkage: AccountLinkage): AccountLinkageGroup {
    val accountsList = accounts.toMutableList()
    val index = accountsList.indexOfFirst { it.vendorId == linkage.vendorId }
    if (index != -1) {
        accountsList.replaceAt(index, linkage)
        return this.copy(accounts = accountsList)
    } else {
        return this
    }
}

val AccountLinkage.isConnected: Boolean get() = this.connectionState == AccountConnectionState.CONNECTED

/**
 * Each link entry becomes a tag keyed by its key, and clicking it passes its value to clickAction.
 * Null or empty links give the plain description, and a null description with links is linkified
 * as empty text.
 */
fun AccountLinkage.linkifyDescription(textLinkCreator: TextLinkCreator, clickAction: (String) -> Unit): CharSequence? {
    return this.descriptionLinks?.takeIf { it.isNotEmpty() }?.let { links ->
        val textTags = mutableListOf<TextTag>()
        links.forEach { link ->
            textTags.add(TextTag(link.key) { clickAction(link.value) })
        }
        textLinkCreator.createLinksForTags(this.description ?: "", textTags)
    } ?: this.description
}
