/*
 * Builds AccountLinkageViewModel by hand. It wires two redirect URI parsers into the connect
 * interactor, and a loader from AccountLinkageFactory plus its notifyable into the events
 * interactor. Each create call makes new parsers and interactors.
 */
package com.ixtatia.mbappfamily.accountlinkage

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageEventsInteractorImpl
import com.ixtatia.mbappfamily.accountlinkage.interactor.ConnectAccountInteractorImpl
import com.ixtatia.mbappfamily.redirects.AccountLinkageRedirectUriParser
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser

/**
 * Factory to create the [AccountLinkageViewModel].
 *
 * @param context Context used to create the redirect URI parsers
 * @param finOrVin FIN or VIN of the vehicle
 */
internal class AccountLinkageViewModelFactory(private val context: Context, private val finOrVin: String) :
    ViewModelProvider.Factory {

    /**
     * Creates an [AccountLinkageViewModel] with a [ConnectAccountInteractorImpl] and an
     * [AccountLinkageEventsInteractorImpl].
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This same parser instance also supplies the loader's redirect URI below, so both
        // interactors use the "/accountlinkage" parser.
        val accountLinkageRedirectUriParser = AccountLinkageRedirectUriParser(
            context,
            "/accountlinkage"
        )
        val vodafoneContractRedirectUriParser = VodafoneContractRedirectUriParser(
            context,
            "/vodafone"
        )
        // finOrVin goes both to the view model and to the loader. The result is cast to T without
        // checking modelClass.
        return AccountLinkageViewModel(
            finOrVin,
            ConnectAccountInteractorImpl(
                accountLinkageRedirectUriParser,
                vodafoneContractRedirectUriParser
            ),
            AccountLinkageEventsInteractorImpl(AccountLinkageFactory.createLoader(
                finOrVin,
                null,
                accountLinkageRedirectUriParser.getRedirectUri()),
                AccountLinkageFactory.notifyable)
        ) as T
    }
}
