/*
 * Builds a SplashViewModel for any requested class. It wires a SplashInteractorImpl from the
 * app-level user settings, privacy settings and privacy-consent flag, plus the SDK force-update
 * interactor. The unchecked cast requires callers to ask for SplashViewModel.
 */
package com.ixtatia.mbappfamily.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.splash.interactor.SplashInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK

internal class SplashViewModelFactory() : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(
            SplashInteractorImpl(
                MBAppFamily.userSettings(),
                MBAppFamily.privacySettings(),
                MBAppFamily.customAppConfigProvider().showPrivacyAgreementConsent()
            ),
            MBMobileSDK.forceUpdateInteractor()
        ) as T
    }
}
