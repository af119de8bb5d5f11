/*
 * Builds the consent view model with its collaborators. These are an interactor bound to the
 * vehicle identifier and service id over the SDK's vehicle service interactor, and two redirect
 * URIs produced by parsers from the context and a fixed path. modelClass is ignored and the result
 * is cast unchecked to T, so this factory must only be asked for AccountLinkageConsentViewModel.
 */
package com.ixtatia.mbappfamily.accountlinkage.consent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageConsentInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import mercedesbenz.feature.common.redirects.ChargingContractRedirectUriParser
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser

class AccountLinkageConsentViewModelFactory(
    private val context: Context,
    private val finOrVin: String,
    private val serviceId: Int,
    private val prerequisites: List<Prerequisite>
) : ViewModelProvider.Factory {

    /**
     * New parsers and a new interactor are created on each call. ViewModelProvider calls this only
     * when no view model is stored yet.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountLinkageConsentViewModel(
                consentInteractor = AccountLinkageConsentInteractorImpl(
                    finOrVin,
                    serviceId,
                    MBCarKit.vehicleServiceInteractor()),
                prerequisites = prerequisites,
                chargingRedirectUri = ChargingContractRedirectUriParser(context, "/accountlinkage").redirectUri,
                vodafoneRedirectUri = VodafoneContractRedirectUriParser(context, "/vodafone").redirectUri
        ) as T
    }
}
