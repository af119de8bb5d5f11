package com.ixtatia.mbappfamily.accountlinkage.interactor

import android.net.Uri
import com.ixtatia.mbappfamily.redirects.AccountLinkageRedirectUriParser
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser

/**
 * Keeps the linkage being connected until the provider redirects back, then reads the redirect: a Vodafone contract
 * redirect, the linkage that was connected, or only the account's name.
 */
internal class ConnectAccountInteractorImpl(
    private val accountLinkageRedirectUriParser: AccountLinkageRedirectUriParser,
    private val vodafoneContractRedirectUriParser: VodafoneContractRedirectUriParser
) : ConnectAccountInteractor {

    private var pendingLinkage: AccountLinkage? = null

    override fun connectAccount(linkage: AccountLinkage?) {
        pendingLinkage = linkage
    }

    override fun finishConnection(receivedUri: String?): ConnectAccountInteractor.Result {
        val uri = receivedUri ?: return ConnectAccountInteractor.Result.Invalid
        if (vodafoneContractRedirectUriParser.parse(uri) != null) {
            return if (Uri.parse(uri).getQueryParameter("success") == "false") {
                ConnectAccountInteractor.Result.VodafoneFailure
            } else {
                ConnectAccountInteractor.Result.VodafoneSuccess
            }
        }
        val redirect = accountLinkageRedirectUriParser.parse(uri) ?: return ConnectAccountInteractor.Result.Invalid
        // A redirect naming another vendor than the pending linkage's is not that linkage's result.
        val linkage = pendingLinkage?.takeIf { redirect.vendorId == null || it.vendorId == redirect.vendorId }
        pendingLinkage = null
        return when {
            linkage != null -> ConnectAccountInteractor.Result.Linkage(linkage, redirect.isSuccessful)
            redirect.name != null -> ConnectAccountInteractor.Result.Name(redirect.name, redirect.isSuccessful)
            else -> ConnectAccountInteractor.Result.UnknownLinkage(redirect.isSuccessful)
        }
    }

    override fun getRedirectUri(): String = accountLinkageRedirectUriParser.getRedirectUri()
}
