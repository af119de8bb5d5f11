/*
 * Displays single legal documents for the consent screen by sending each request to one of two
 * agreement display services. The end user license and data protection documents come from the
 * LDSSO service, and data privacy comes from the custom service. Each public method passes an
 * accessor that picks one agreement from that service's collection. The inherited display does the
 * work with the callback, service and accessor. Both services and the locale provider also go to
 * the base constructor, so a service given here is the same instance the base class holds.
 */
package com.ixtatia.mbappfamily.splash.consent.interactor

import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement

import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.legal.implementation.BaseAgreementsDisplayInteractor
import mercedesbenz.feature.legal.tou.UserAgreementDisplayService
import mercedesbenz.feature.legal.tou.custom.CustomUserAgreements
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements
import mercedesbenz.feature.legal.tou.ldsso.eula
import mercedesbenz.feature.legal.tou.ldsso.dataProtection

class RequiredAgreementsDocumentsInteractorImpl(
    private val ldssoService: UserAgreementDisplayService<LdssoUserAgreement, LdssoUserAgreements>,
    private val customService: UserAgreementDisplayService<CustomUserAgreement, CustomUserAgreements>,
    userLocaleProvider: UserLocaleProvider
) : BaseAgreementsDisplayInteractor(userLocaleProvider, ldssoService, customService), RequiredAgreementsDocumentInteractor {

    override fun displayEula(callback: AgreementsDisplayInteractor.Callback) {
        this.displayLdsso(callback, LdssoUserAgreements::eula)
    }

    override fun displayDataProtection(callback: AgreementsDisplayInteractor.Callback) {
        this.displayLdsso(callback, LdssoUserAgreements::dataProtection)
    }

    override fun displayDataPrivacy(callback: AgreementsDisplayInteractor.Callback) {
        // The data privacy document is the cnMmePrivacy entry of the custom agreements, not an
        // LDSSO document.
        this.displayCustom(callback) { customUserAgreements: CustomUserAgreements -> customUserAgreements.cnMmePrivacy }
    }

    /**
     * The accessor may return null when the loaded set has no such agreement, so display must
     * handle a missing document.
     */
    private fun displayLdsso(callback: AgreementsDisplayInteractor.Callback, accessor: (ldssoAgreements: LdssoUserAgreements) -> LdssoUserAgreement?) =
        display(callback, ldssoService, accessor)

    private fun displayCustom(callback: AgreementsDisplayInteractor.Callback, accessor: (customAgreements: CustomUserAgreements) -> CustomUserAgreement?) =
        display(callback, customService, accessor)
}
