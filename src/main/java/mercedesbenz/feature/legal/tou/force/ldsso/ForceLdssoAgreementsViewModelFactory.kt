package mercedesbenz.feature.legal.tou.force.ldsso

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.legal.tou.force.interactor.ForceAgreementsInteractorImpl
import mercedesbenz.feature.legal.tou.force.interactor.ForceAgreementsLogoutInteractorImpl
import mercedesbenz.feature.legal.tou.force.interactor.LdssoDisplayInteractorImpl
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService

internal class ForceLdssoAgreementsViewModelFactory(
    private val context: Context,
    private val localeSettings: UserLocaleSettings
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and a ForceLdssoAgreementsViewModel is always built, so this factory
     * must only be asked for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The same parameters are passed to both the service and the interactor.
        val ldssoParameters = MBFeatureCommon.ldssoParameters

        val agreementsService = LdssoAgreementsService(
            MBLegalKit.ldssoAgreementsRepository(),
            ldssoParameters
        )

        val agreementsInteractor = ForceAgreementsInteractorImpl(
            agreementsService,
            MBLegalKit.ldssoAgreementsRepository(),
            MBIngressKit.userDataInteractor(),
            MBFeatureCommon.pendingAgreementsStorage,
            ldssoParameters,
            { localeSettings }
        )

        val displayInteractor = LdssoDisplayInteractorImpl()

        val logoutInteractor = ForceAgreementsLogoutInteractorImpl(
            MBIngressKit,
            MBFeatureCommon
        )

        // The application context is used so the view model, which outlives its Activity, does not
        // keep that Activity alive through the string resources.
        val resources = context.applicationContext.resources

        val stringProvider = AndroidStringProvider(resources)

        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)

        val result = ForceLdssoAgreementsViewModel(
            agreementsInteractor = agreementsInteractor,
            displayInteractor = displayInteractor,
            logoutInteractor = logoutInteractor,
            errorMessageProvider = errorMessageProvider
        )

        return result as T
    }
}
