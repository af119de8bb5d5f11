/*
 * Implements the login agreements interactor on the LDSSO agreement service. Both display methods
 * go through displayLdsso, which passes the base class's display the service plus a selector that
 * picks one document out of the loaded LdssoUserAgreements. getAcceptanceUpdates asks the same
 * service for updates covering the EULA and data protection together.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates

import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.legal.implementation.BaseAgreementsDisplayInteractor
import mercedesbenz.feature.legal.tou.UserAgreementDisplayService
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements
import mercedesbenz.feature.legal.tou.ldsso.dataProtection
import mercedesbenz.feature.legal.tou.ldsso.eula

class LoginAgreementsDocumentsInteractorImpl(
    private val ldssoService: UserAgreementDisplayService<LdssoUserAgreement, LdssoUserAgreements>,
    userLocaleProvider: UserLocaleProvider
) : BaseAgreementsDisplayInteractor(userLocaleProvider, ldssoService), LoginAgreementsDocumentsInteractor {

    override fun displayEula(callback: AgreementsDisplayInteractor.Callback) = displayLdsso(callback) { it.eula() }

    override fun displayDataProtection(callback: AgreementsDisplayInteractor.Callback) = displayLdsso(callback) { it.dataProtection() }

    /**
     * A null countryCode falls back to the country in userLocaleSettings(); the selector lists
     * eula before dataProtection.
     */
    override suspend fun getAcceptanceUpdates(countryCode: String?): UserAgreementUpdates? = ldssoService.getAcceptanceUpdates(countryCode ?: userLocaleProvider.userLocaleSettings().countryCode) { listOf(it.eula(), it.dataProtection()) }

    /**
     * The accessor may return null, which its type allows, when the wanted document is absent from
     * the loaded set.
     */
    private fun displayLdsso(
        callback: AgreementsDisplayInteractor.Callback,
        accessor: (LdssoUserAgreements) -> LdssoUserAgreement?
    ) = display(callback, ldssoService, accessor)

}
