/*
 * Creates IdentityCheckHintViewModel instances for a ViewModelProvider, wiring each one with
 * interactors, services and providers built from the given context and from kit accessor calls.
 */
package com.ixtatia.mbappfamily.identityprovider.identitycheckhint

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.identityprovider.identitycheckhint.interactor.IdentityCheckInteractorImpl
import com.ixtatia.mbappfamily.identityprovider.interactor.IdentityProviderInteractorImpl
import com.ixtatia.mbappfamily.utils.provider.AndroidImageProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit

import mercedesbenz.feature.legal.tou.custom.CustomAgreementsService

/**
 * context is used twice: it backs the identity check interactor, and its resources feed the image
 * provider.
 */
class IdentityCheckHintViewModelFactory(
        private val context: Context,
        private val fromProfileOrAssignmentSummary: Boolean
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so every call returns an IdentityCheckHintViewModel cast to T,
     * whatever type was requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call constructs new interactor, service and image provider objects. The locale
        // provider and the profile picture interactor come from accessor calls.
        return IdentityCheckHintViewModel(
                fromProfileOrAssignmentSummary,
                IdentityCheckInteractorImpl(context),
                IdentityProviderInteractorImpl(),
                CustomAgreementsService(MBLegalKit.customAgreementsRepository()),
                MBAppFamily.userLocaleProvider(),
                AndroidImageProvider(context.resources),
                MBIngressKit.profilePictureInteractor()
        ) as T
    }
}
