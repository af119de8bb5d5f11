/*
 * Declares how the splash consent screen opens each legal document.
 */
package com.ixtatia.mbappfamily.splash.consent.interactor

import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor

/**
 * Each method reports its outcome through the passed AgreementsDisplayInteractor.Callback.
 */
interface RequiredAgreementsDocumentInteractor : AgreementsDisplayInteractor {
    fun displayEula(callback: AgreementsDisplayInteractor.Callback)

    fun displayDataProtection(callback: AgreementsDisplayInteractor.Callback)

    fun displayDataPrivacy(callback: AgreementsDisplayInteractor.Callback)
}
