/*
 * Creates the consent screen's view model for ViewModelProvider from the vehicle id, payment asset
 * id and prerequisite it was given. The other dependencies are built from the context at create
 * time: a Glide request manager, the wizard coordinator singleton, the MBCarKit vehicle service
 * interactor, and an error provider over CpdStringProvider.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.InAppChargingCoordinator

class InAppChargingConsentViewModelFactory(
  private val finOrVin: String,
  private val paymentAssetId: String,
  private val prerequisite: Prerequisite,
  private val context: Context
) : ViewModelProvider.Factory {

  /**
   * create returns this view model whatever modelClass asks for; the cast to T is unchecked, hence
   * the suppression.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val stringProvider = CpdStringProvider(context)
    // The coordinator singleton is cast to InAppChargingCoordinator, which throws
    // ClassCastException if it does not implement that interface.
    return InAppChargingConsentViewModel(
      finOrVin,
      prerequisite,
      paymentAssetId,
      Glide.with(context),
      inAppChargingCoordinator = ServiceActivationWizardCoordinatorImpl
          .getInstance(context) as InAppChargingCoordinator,
      vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
      errorMessageProvider = DefaultErrorMessageProvider(stringProvider)
    ) as T
  }
}
