/*
 * Binds the extended home-header info row to an ExtendedInfoItem by observing four of its LiveData
 * values, each tied to the given lifecycle owner. Link-out enablement controls whether tapping the
 * row sends an open-garage navigation command into the shared queue and tracks a link-out event.
 * Text and license-plate updates write straight to their views. Icon-bar status updates decide
 * which status icons appear and whether a divider separates the mileage from them.
 */
package com.ixtatia.mycar.screen.hometab.header.extendedinfoitem

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ExtendedItemHomeHeaderInfoBinding
import com.ixtatia.mycar.screen.hometab.header.licenseplate.IconBarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.shared.tracking.home.HomeLinkoutEvent
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.setZoomOutAnimation

class ExtendedInfoViewBinder(
    private val commandQueue: SingleLiveEvent<Command>
) : DynamicViewBinder<ExtendedInfoItem>() {

    /**
     * Holds the binding from the latest bindView; updateIconStatusBarItems reads it, so it may
     * only run after bindView has assigned it.
     */
    lateinit var viewBinding: ExtendedItemHomeHeaderInfoBinding

    override fun bindView(view: View, item: ExtendedInfoItem, owner: LifecycleOwner) {
        // Assigned before any observer is registered, because every observer callback below writes
        // through this field.
        viewBinding = view.getOrCreateViewBinding { ExtendedItemHomeHeaderInfoBinding.bind(view) }
        item.linkOutsEnabled.observe(owner) { enabled ->
            if (enabled) {
                // The tap action is only installed when enabled becomes true, so the check inside
                // reads the current value at tap time; a tap after linkOutsEnabled turns false or
                // null does nothing.
                viewBinding.root.setZoomOutAnimation {
                    if (item.linkOutsEnabled.value != true) return@setZoomOutAnimation
                    commandQueue.send(Command.Navigation.OpenGarage)
                    HomeLinkoutEvent.HomeLinkoutClicked(
                        "garage",
                        "not_available"
                    ).trackEvent()
                }
            }
        }
        item.infoText.observe(owner) { newText ->
            viewBinding.modelName.text = newText
        }
        item.iconBarStatus.observe(owner) { newState ->
            updateIconStatusBarItems(newState)
        }
        item.licensePlate.observe(owner) { newLicensePlate ->
            viewBinding.licensePlatePlaceHolder.isVisible = newLicensePlate != null
            viewBinding.licensePlate.text = newLicensePlate
            viewBinding.dotDivider1.isVisible = !newLicensePlate.isNullOrEmpty()
        }
    }

    private fun updateIconStatusBarItems(newState: IconBarStatus) {
        viewBinding.overallMileage.text = newState.overallMileage
        viewBinding.imageVehicleLockState.isVisible = newState.lockResources != null
        if (newState.lockResources != null) {
            // The double-bang is backed by the null check just above.
            viewBinding.imageVehicleLockState.setSrcImageDrawable(newState.lockResources!!.vehicleLockIcon)
            viewBinding.imageVehicleLockState.contentDescription =
                viewBinding.root.context.getString(newState.lockResources!!.vehicleLockContentDescription)
        }
        viewBinding.overallMileage.isVisible = newState.showOverallMileage
        // The final lock-icon visibility comes from showLockStatus alone, replacing the value set
        // from lockResources; lockResources only decides whether the icon and description are
        // filled in.
        viewBinding.imageVehicleLockState.isVisible = newState.showLockStatus
        viewBinding.imageVehicleEngineRunningState.isVisible = newState.showEngineRunning
        viewBinding.imageParkingBrake.isVisible = newState.showParkingBrakeEngaged
        // The preconditioning icon is shown only for a non-null climate state, with that state's
        // description; null hides it.
        newState.climateControlState?.let {
            viewBinding.imageVehiclePrecond.isVisible = true
            viewBinding.imageVehiclePrecond.contentDescription =
                viewBinding.root.context.getString(it.contentDescription)
        } ?: run {
            viewBinding.imageVehiclePrecond.isVisible = false
        }
        // Must run after all the visibility assignments above, since it reads them back. Example:
        // mileage shown with only the parking-brake icon visible gives a visible divider, but
        // mileage shown with all four icons hidden gives none.
        viewBinding.dotDivider2.isVisible = newState.showOverallMileage && listOf(
            viewBinding.imageVehicleLockState.isVisible,
            viewBinding.imageVehicleEngineRunningState.isVisible,
            viewBinding.imageParkingBrake.isVisible,
            viewBinding.imageVehiclePrecond.isVisible
        ).any { isVisible -> isVisible }
    }
}
