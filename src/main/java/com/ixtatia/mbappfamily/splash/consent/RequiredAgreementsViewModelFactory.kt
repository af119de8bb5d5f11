/*
 * Builds the consent view model by wiring its three dependencies by hand. The confirmation
 * interactor wraps privacy settings. The documents interactor combines two agreement sources with
 * the user locale provider. The error provider reads strings from the app's resources. The
 * requested modelClass is ignored, and the result is always a RequiredAgreementsViewModel cast to
 * T.
 */
package com.ixtatia.mbappfamily.splash.consent

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.splash.consent.interactor.RequiredAgreementsConfirmedInteractorImpl
import com.ixtatia.mbappfamily.splash.consent.interactor.RequiredAgreementsDocumentsInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBLegalKit

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.legal.tou.DisplayableAgreements
import mercedesbenz.feature.legal.tou.custom.CustomAgreementsService
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService

class RequiredAgreementsViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    /**
     * Because of type erasure the cast is unchecked. A request for any other class would fail with
     * ClassCastException where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val confirmedInteractor = RequiredAgreementsConfirmedInteractorImpl(
            MBAppFamily.privacySettings()
        )
        // Two displayable sources are handed over, an Ldsso one and a Custom one, each wrapping
        // its own repository.
        val documentsInteractor = RequiredAgreementsDocumentsInteractorImpl(
            DisplayableAgreements.Ldsso(
                LdssoAgreementsService(
                    MBLegalKit.ldssoAgreementsRepository(),
                    MBAppFamily.ldssoParameters()
                )
            ),
            DisplayableAgreements.Custom(
                CustomAgreementsService(
                    MBLegalKit.customAgreementsRepository()
                )
            ),
            MBAppFamily.userLocaleProvider()
        )
        // Uses the application context's resources, so the view model, which outlives the activity
        // across configuration changes, holds no reference to the activity.
        val errorProvider = DefaultErrorMessageProvider(
            AndroidStringProvider(context.applicationContext.resources)
        )
        return RequiredAgreementsViewModel(
            confirmedInteractor,
            documentsInteractor,
            errorProvider
        ) as T
    }
}
