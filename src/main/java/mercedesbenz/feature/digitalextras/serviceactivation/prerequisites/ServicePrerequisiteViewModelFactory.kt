/*
 * Builds the prerequisite screen's view model from the navigation values passed to the constructor
 * and from interactors obtained through the SDK kits. create ignores modelClass and always returns
 * a ServicePrerequisiteViewModel cast to T, so callers must request that class. One
 * CpdStringProvider instance is passed to both the prerequisites interactor and the view model.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.serviceactivation.NatconAcceptanceInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceStatusDesireInteractorImpl
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractorImpl

/**
 * vehicle is passed whole to the view model, and its finOrVin is passed to the prerequisites
 * interactor. serviceId reaches only that interactor.
 */
class ServicePrerequisiteViewModelFactory(
  private val app: Application,
  private val vehicle: VehicleInfo,
  private val serviceId: Int,
  private val isFromActivateAll: Boolean,
  private val isFromFunctionalFlow: Boolean
) :
  ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // One string provider is shared by the interactor and the view model
    val stringProvider = CpdStringProvider(app.applicationContext)
    // The arguments are positional and must follow the view model constructor's order. The
    // activation interactor combines natcon acceptance, built from the legal agreements repository
    // and the user locale, with a status-desire interactor over the car kit's vehicle service
    // interactor.
    return ServicePrerequisiteViewModel(
      vehicle,
      isFromActivateAll,
      isFromFunctionalFlow,
      ServicePrerequisitesInteractorImpl(
        vehicle.finOrVin,
        serviceId,
        MBCarKit.vehicleServiceInteractor(),
        stringProvider
      ),
      ServiceActivationInteractorImpl(
        NatconAcceptanceInteractorImpl(MBLegalKit.natconAgreementsRepository(), MBFeatureCommon.userLocaleProvider),
        ServiceStatusDesireInteractorImpl(MBCarKit.vehicleServiceInteractor())
      ),
      MBDigitalExtras.serviceActivationCoordinatorDefault,
      stringProvider,
      MBIngressKit.userDataInteractor()
    ) as T

  }
}
