package com.ixtatia.mbappfamily.accountlinkage

import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageEventsInteractor
import com.ixtatia.mbappfamily.accountlinkage.interactor.ConnectAccountInteractor
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

/**
 * ViewModel to hold and handle the data for Account Linkage.
 *
 * @param finOrVin FIN or VIN of the vehicle
 * @param connectAccountInteractor Instance of [ConnectAccountInteractor]
 * @param accountEventsInteractor Instance of [AccountLinkageEventsInteractor]
 */
class AccountLinkageViewModel(
    val finOrVin: String,
    private val connectAccountInteractor: ConnectAccountInteractor,
    private val accountEventsInteractor: AccountLinkageEventsInteractor
) : ViewModel() {

    /**
     * Event sent when an account linking is started.
     * @property uri the URI for the resource.
     * @property accountType the type of the [AccountLinkage] to connect, if known.
     */
    data class LinkAccountEvent(val uri: String, val accountType: AccountType?)

    /**
     * Event sent when an account was connected.
     * @property linkage the linked account information, if known.
     * @property name the name of the linked account, if known.
     * @property isSuccessful whether connecting the account succeeded.
     */
    data class AccountConnectedEvent(
        val linkage: AccountLinkage?,
        val name: String?,
        val isSuccessful: Boolean = true
    )

    /**
     * Data class containing information about the vodafone data service connection.
     * @property successful the flag indicating whether the connection was successful.
     */
    data class VodafoneDataServiceConnectedEvent(val successful: Boolean)

    /** Event sent when an account linking is started. */
    val linkAccountEvent = MutableLiveEvent<LinkAccountEvent>()

    /** Event sent when an account was connected. */
    val accountConnectedEvent = MutableLiveEvent<AccountConnectedEvent>()

    /** Whether the data service was correctly connected to vodafone. */
    val vodafoneDataServiceConnectedEvent = MutableLiveEvent<VodafoneDataServiceConnectedEvent>()

    /** The redirect URI of the connect account interactor. */
    val redirectUri: String
        get() = connectAccountInteractor.getRedirectUri()

    /**
     * Connects the account linkage.
     *
     * @param linkage Account linkage. Null if it is a social media account
     * @param url URL to open for linking the account
     */
    fun connectAccount(linkage: AccountLinkage?, url: String) {
        // The interactor is told about the linkage before the event that makes the UI open the
        // URL.
        connectAccountInteractor.connectAccount(linkage)
        notifyLinkAccount(linkage, url)
    }

    /**
     * Notifies the account events interactor that an account linkage was deleted.
     *
     * @param linkage Deleted account linkage
     */
    fun accountDeleted(linkage: AccountLinkage) {
        accountEventsInteractor.accountDeleted(linkage)
    }

    /**
     * Handles the deep link from the callback reached after linking an account and sends
     * the matching event. Nothing is sent if the deep link is invalid.
     *
     * @param uri the deep link to handle after linking an account.
     */
    fun handleUriDeepLink(uri: String?) {
        MBLoggerKit.i("Account linkage deep link handling for URI \"$uri\".")
        // Each result sends at most one UI event. Vodafone results never reach
        // accountEventsInteractor; only the linkage and name results do.
        when (val result = connectAccountInteractor.finishConnection(uri)) {
            is ConnectAccountInteractor.Result.VodafoneSuccess -> {
                // Vodafone outcomes go only to their own event, never to accountConnectedEvent.
                vodafoneDataServiceConnectedEvent.sendEvent(
                    VodafoneDataServiceConnectedEvent(
                        successful = true
                    )
                )
            }
            is ConnectAccountInteractor.Result.VodafoneFailure -> {
                vodafoneDataServiceConnectedEvent.sendEvent(
                    VodafoneDataServiceConnectedEvent(
                        successful = false
                    )
                )
            }
            is ConnectAccountInteractor.Result.Linkage -> {
                // The events interactor is told before the UI event is sent, whether or not
                // isSuccessful is true.
                accountEventsInteractor.accountConnected(result.accountLinkage)
                // The vendor display name of the returned linkage is used as the event name.
                notifyAccountConnected(
                    linkage = result.accountLinkage,
                    name = result.accountLinkage.vendorDisplayName,
                    isSuccessful = result.isSuccessful
                )
            }
            is ConnectAccountInteractor.Result.Name -> {
                // Only a name is known here, so the event carries a null linkage.
                accountEventsInteractor.accountConnected(result.name)
                notifyAccountConnected(
                    linkage = null,
                    name = result.name,
                    isSuccessful = result.isSuccessful
                )
            }
            is ConnectAccountInteractor.Result.UnknownLinkage -> {
                // Neither linkage nor name is known, so only the success flag reaches the UI and
                // the events interactor is not told.
                notifyAccountConnected(linkage = null, name = null, isSuccessful = result.isSuccessful)
            }
            // An invalid deep link sends no event at all.
            ConnectAccountInteractor.Result.Invalid -> {
                // no-op
            }
        }
    }

    /**
     * Sends the event that an account linking was started.
     *
     * @param linkage [AccountLinkage] to connect, if known
     * @param url URL to open for linking the account
     */
    private fun notifyLinkAccount(linkage: AccountLinkage?, url: String) {
        // accountType is null when linkage is null, as for social media accounts.
        linkAccountEvent.sendEvent(LinkAccountEvent(uri = url, accountType = linkage?.accountType))
    }

    /**
     * Sends the event that an account was connected.
     *
     * @param linkage [AccountLinkage] of the connected account, if known
     * @param name Name of the account that has been connected, if known
     * @param isSuccessful Whether connecting the account succeeded
     */
    private fun notifyAccountConnected(linkage: AccountLinkage?, name: String?, isSuccessful: Boolean) {
        accountConnectedEvent.sendEvent(
            AccountConnectedEvent(
                linkage = linkage,
                name = name,
                isSuccessful = isSuccessful
            )
        )
    }
}
