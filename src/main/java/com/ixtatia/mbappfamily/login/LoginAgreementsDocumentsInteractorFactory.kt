/*
 * Builds the login agreements interactor. Its agreement source is an LdssoAgreementsService
 * wrapped in DisplayableAgreements.Ldsso, fed by the legal kit's repository, the app's ldsso
 * parameters and the caller's locale provider.
 */
package com.ixtatia.mbappfamily.login

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.login.interactor.LoginAgreementsDocumentsInteractor
import com.ixtatia.mbappfamily.login.interactor.LoginAgreementsDocumentsInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.legal.tou.DisplayableAgreements
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService

class LoginAgreementsDocumentsInteractorFactory {
    /**
     * Each call builds a new interactor, wrapper and service. Nothing is cached between calls, but
     * the repository and parameters come from app-wide accessors.
     */
    fun create(userLocaleProvider: UserLocaleProvider): LoginAgreementsDocumentsInteractor {
        return LoginAgreementsDocumentsInteractorImpl(
            ldssoService = DisplayableAgreements.Ldsso(
                service = LdssoAgreementsService(
                    agreementsRepository = MBLegalKit.ldssoAgreementsRepository(),
                    ldssoParameters = MBAppFamily.ldssoParameters()
                )
            ),
            userLocaleProvider = userLocaleProvider,
        )
    }
}
