/*
 * Builds DigitalExtrasViewModel for one vehicle and creates its dependencies when the view model
 * is created. It combines a NatCon acceptance interactor and a service status interactor into a
 * service-activation interactor. It also builds a precondition interactor from CODO acceptance,
 * the user data repository and the Jumio settings. Every create call builds a fresh set of
 * interactors around the same vehicleInfo.
 */
package mercedesbenz.feature.garage.digitalextras.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.serviceactivation.NatconAcceptanceInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceStatusDesireInteractorImpl
import mercedesbenz.feature.common.serviceactivation.precondition.CodoAcceptanceInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractorImpl

class DigitalExtrasViewModelFactory(
    private val vehicleInfo: VehicleInfo
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so this always returns a DigitalExtrasViewModel; asking for any other
     * class fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val serviceActivationInteractor = ServiceActivationInteractorImpl(
            NatconAcceptanceInteractorImpl(
                MBLegalKit.natconAgreementsRepository(),
                MBFeatureCommon.userLocaleProvider
            ),
            ServiceStatusDesireInteractorImpl(MBCarKit.vehicleServiceInteractor())
        )

        val servicePreconditionInteractor = ServicePreconditionInteractorImpl(
            CodoAcceptanceInteractor,
            MBIngressKit.userDataRepository(),
            MBFeatureCommon.jumioSettings
        )

        // The view model is tied to the vehicleInfo given to this factory and cannot switch
        // vehicles later.
        return DigitalExtrasViewModel(
            vehicleInfo,
            serviceActivationInteractor,
            servicePreconditionInteractor
        ) as T
    }
}
