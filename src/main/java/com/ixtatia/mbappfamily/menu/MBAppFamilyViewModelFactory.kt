/*
 * Builds the MBAppFamilyViewModel for a ViewModelProvider by gathering its dependencies from the
 * SDK kits and MBAppFamily, and building the interactors that need assembling. The private helper
 * methods each build one interactor chain. Each create call builds a fresh set of interactor
 * instances, while the kit calls supply whatever those kits return.
 */
package com.ixtatia.mbappfamily.menu

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.familyapps.interactor.FamilyAppsInteractorImpl
import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbappfamily.menu.interactor.FeatureServiceUserInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.LogoutInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.MenuVisibilityInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.PushRegistrationInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK

import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.legal.legal.interactor.LdssoLegalDocumentsInteractor
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsHtmlLoader
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService
import mercedesbenz.feature.settings.configuration.MBSettings
import mercedesbenz.feature.settings.interactor.NotificationCategoriesInteractorImpl
import mercedesbenz.feature.settings.interactor.SettingsPushInteractorImpl

/**
 * The Application is passed only to SettingsPushInteractorImpl; every other dependency comes from
 * static kit accessors.
 */
class MBAppFamilyViewModelFactory(
    private val app: Application
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so an MBAppFamilyViewModel is returned whatever class is
     * requested. The unchecked cast means this factory must only be used to request that view
     * model type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MBAppFamilyViewModel(
            MBAppFamily.userLocaleProvider(),
            pushRegistrationInteractor(),
            FeatureServiceUserInteractorImpl(),
            MBIngressKit.userDataInteractor(),
            MBCarKit.vehicleInfoInteractor(),
            MBCarKit.vehicleSelectionInteractor(),
            MBIngressKit.profilePictureInteractor(),
            MenuVisibilityInteractorImpl(MBFeatureToggling.featureToggleService()),
            logoutInteractor(),
            ldssoLegalInteractor(),
            MBMobileSDK.forceUpdateInteractor(),
            MBIngressKit.softUpdateInteractor(),
            MBAppFamily.inboxInteractor(),
            FamilyAppsInteractorImpl(MBDeepLinkKit.familyAppsRepository(), MBAppFamily.userLocaleProvider()),
            SettingsPushInteractorImpl(app, MBMobileSDK.notificationsRepository(), MBSettings.pushSettings),
            NotificationCategoriesInteractorImpl(MBMobileSDK.notificationsRepository())
        ) as T
    }

    /**
     * Push registration here and logout below take the same two sources, push settings and the
     * notifications repository, but each call builds a new instance.
     */
    private fun pushRegistrationInteractor(): PushRegistrationInteractorImpl =
        PushRegistrationInteractorImpl(
            MBAppFamily.pushSettings(),
            MBMobileSDK.notificationsRepository()
        )

    private fun logoutInteractor(): LogoutInteractorImpl =
        LogoutInteractorImpl(
            MBAppFamily.pushSettings(),
            MBMobileSDK.notificationsRepository()
        )

    /**
     * Built from the inside out: the repository and ldsso parameters feed the agreements service,
     * which the HTML loader wraps, and the legal documents interactor also takes the user locale
     * provider.
     */
    private fun ldssoLegalInteractor(): LdssoLegalDocumentsInteractor =
        LdssoLegalDocumentsInteractor(
            LdssoAgreementsHtmlLoader(
                LdssoAgreementsService(
                    MBLegalKit.ldssoAgreementsRepository(),
                    MBAppFamily.ldssoParameters()
                )
            ),
            MBAppFamily.userLocaleProvider()
        )
}
