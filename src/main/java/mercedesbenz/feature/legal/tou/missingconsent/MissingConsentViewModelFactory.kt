/*
 * Builds MissingConsentViewModel for one vehicle and prerequisite, wiring in its collaborators
 * from kit and feature singletons. The vehicle service interactor, the coordinator and the
 * agreements repository are fetched on each create call. The agreements interactor, its service
 * and the item creator are constructed fresh around them, with string and color providers backed
 * by the application.
 */
package mercedesbenz.feature.legal.tou.missingconsent

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidColorProvider
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.legal.MBLegal
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsService
import mercedesbenz.feature.legal.tou.codo.interactor.CodoAgreementsInteractorImpl
import mercedesbenz.feature.legal.tou.codo.items.CodoItemsCreator

internal class MissingConsentViewModelFactory(
    private val application: Application,
    private val finOrVin: String,
    private val prerequisite: Prerequisite,
) : ViewModelProvider.Factory {
    /**
     * create returns this view model whatever modelClass requests, so the factory must only be
     * asked for MissingConsentViewModel; any other type fails the cast at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MissingConsentViewModel(
            application = application,
            finOrVin = finOrVin,
            prerequisite = prerequisite,
            vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
            missingConsentCoordinator = MBLegal.serviceActivationWizardCoordinator,
            codoAgreementsInteractor = CodoAgreementsInteractorImpl(
                service = CodoAgreementsService(
                    soeAgreementsRepository = MBLegalKit.soeAgreementsRepository()
                ),
                userLocaleProvider = MBFeatureCommon.userLocaleProvider
            ),
            itemsCreator = CodoItemsCreator(
                stringProvider = AndroidStringProvider(application.resources),
                colorProvider = AndroidColorProvider(application)
            )
        ) as T
    }
}
