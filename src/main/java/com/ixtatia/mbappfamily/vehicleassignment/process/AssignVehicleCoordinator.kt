/*
 * Defines one coordinator contract for the vehicle-assignment process by extending eleven
 * coordinator interfaces and adding lifecycle and event methods. An implementation is wired to a
 * callback, a navigator and a data provider through either configureLifecycleComponents or
 * resetAndStartAssignment. Most handlers declared here have empty bodies, so an implementation
 * overrides only the events its flow reacts to.
 */
package com.ixtatia.mbappfamily.vehicleassignment.process

import com.ixtatia.mbappfamily.pin.UserPinCoordinator
import com.ixtatia.mbappfamily.vehicleassignment.actions.AssignVehicleActionsCoordinator
import com.ixtatia.mbappfamily.vehicleassignment.detection.VehicleDetectedCoordinator
import com.ixtatia.mbappfamily.vehicleassignment.navigation.AssignVehicleNavigator
import com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrInfoCoordinator
import com.ixtatia.mbappfamily.vehicleassignment.vac.CodeValidationCoordinator
import com.ixtatia.mbappfamily.vehicleassignment.vac.model.VacAssignmentEvent
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoCoordinator
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinCoordinator
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.vehicleassignment.AssignVehicleQrCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.DigitalExtrasCoordinator
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsCoordinator
import mercedesbenz.feature.misc.summary.SummaryScreenCoordinator

interface AssignVehicleCoordinator : CodoAgreementsCoordinator,
    AssignVehicleActionsCoordinator,
    AssignVehicleQrCoordinator,
    AssignVehicleQrInfoCoordinator,
    AssignmentCodeVinCoordinator,
    CodeValidationCoordinator,
    AssignVehicleVinInfoCoordinator,
    VehicleDetectedCoordinator,
    UserPinCoordinator,
    SummaryScreenCoordinator,
    DigitalExtrasCoordinator {

    /**
     * Takes the collaborators without an AssignmentConfiguration.
     */
    fun configureLifecycleComponents(
        callback: AssignmentCoordinatorCallback,
        assignVehicleNavigator: AssignVehicleNavigator,
        assignmentDataProvider: AssignmentDataProvider
    )

    /**
     * Takes the same three collaborators plus an AssignmentConfiguration, and none of the four
     * parameters has a default, so every call supplies them all.
     */
    fun resetAndStartAssignment(
        assignmentConfiguration: AssignmentConfiguration,
        callback: AssignmentCoordinatorCallback,
        assignVehicleNavigator: AssignVehicleNavigator,
        assignmentDataProvider: AssignmentDataProvider
    )

    /**
     * This empty body, and those below, let an implementation ignore events it does not handle, so
     * a call it does not override has no effect.
     */
    fun onCancelAssignmentDialogResult(cancelAssignment: Boolean) {}
    /**
     * Members marked override, here and below, give the inherited functions an empty default.
     */
    override fun onCompleteAssignment() {}
    override fun onFulfillServiceActivationPrerequisites(vehicleInfo: VehicleInfo) {}
    /**
     * This one, onReturnFromDealerSearch, onIdentityChecked and onVehicleAssigned are declared
     * here, not inherited.
     */
    fun onQrCodeScannerPermissionsUpdated(permissionsGranted: Boolean) {}
    fun onReturnFromDealerSearch() {}
    override fun onSearchRetailer(dealerRole: DealerRole?) {}
    override fun onServiceActivationCompleted() {}
    override fun onServiceActivationPrerequisitesCompleted() {}
    fun onIdentityChecked(successful: Boolean) {}
    fun onVehicleAssigned(event: VacAssignmentEvent) {}
    override fun onVinAssignmentSelected() {}
    /**
     * Has no default, so every implementation must handle the redirect.
     */
    fun onContractAssignmentRedirectReceived(uri: String)
    /**
     * Abstract with no parameters, so each implementation decides what state it clears.
     */
    fun reset()
}
