/*
 * Adds login-specific agreement operations to AgreementsDisplayInteractor: showing the EULA or the
 * data-protection document through a callback, and fetching acceptance updates, optionally for one
 * country.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates

import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor

/**
 * Interactor for displaying the agreement documents shown during login.
 */
interface LoginAgreementsDocumentsInteractor : AgreementsDisplayInteractor {

    fun displayEula(callback: AgreementsDisplayInteractor.Callback)

    fun displayDataProtection(callback: AgreementsDisplayInteractor.Callback)

    /**
     * countryCode defaults to null; LoginAgreementsDocumentsInteractorImpl then uses the user's
     * locale country.
     */
    suspend fun getAcceptanceUpdates(countryCode: String? = null): UserAgreementUpdates?
}
