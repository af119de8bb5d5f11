/*
 * Binds a LicensePlateItem to its header layout by observing the item's two LiveData values for as
 * long as the given owner lives. The plate text and its divider update from licensePlate.
 * iconBarStatus drives the mileage text, the four status icons and the mileage divider through
 * vehicleStatusObserver.
 */
package com.ixtatia.mycar.screen.hometab.header.licenseplate

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemHomeHeaderLicensePlateBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

class LicensePlateViewBinder : DynamicViewBinder<LicensePlateItem>() {

    @Suppress("MagicNumber")
    override fun bindView(view: View, item: LicensePlateItem, owner: LifecycleOwner) {
        val binding = getOrCreateViewBinding<ItemHomeHeaderLicensePlateBinding>(view) {
            ItemHomeHeaderLicensePlateBinding.bind(it)
        }

        item.iconBarStatus.observe(owner) {
            vehicleStatusObserver(it!!, binding)
        }

        item.licensePlate.observe(owner) { licensePlateValue ->
            binding.licensePlate.text = licensePlateValue
            // Hides the plate divider when the plate is empty, such as after onHomeDestroyed
            // resets it.
            binding.dividerPlate.isGone = licensePlateValue.isNullOrEmpty()
        }
    }

    private fun vehicleStatusObserver(status: IconBarStatus, viewBinding: ItemHomeHeaderLicensePlateBinding) {
        viewBinding.apply {
            overallMileage.text = status.overallMileage
            imageVehicleLockState.isVisible = status.lockResources != null
            status.lockResources?.let {
                imageVehicleLockState.setSrcImageDrawable(it.vehicleLockIcon)
                imageVehicleLockState.contentDescription =
                    root.context.getString(it.vehicleLockContentDescription)
            }
            overallMileage.isVisible = status.showOverallMileage
            // This is assigned after the lockResources check, so showLockStatus decides the lock
            // icon's final visibility.
            imageVehicleLockState.isVisible = status.showLockStatus
            imageVehicleEngineRunningState.isVisible = status.showEngineRunning
            imageParkingBrake.isVisible = status.showParkingBrakeEngaged
            status.climateControlState?.let {
                imageVehiclePrecond.isVisible = true
                imageVehiclePrecond.contentDescription = root.context.getString(it.contentDescription)
            } ?: let {
                imageVehiclePrecond.isGone = true
            }

            // This is computed after every icon's visibility is set, so it reflects the current
            // status. For example, showOverallMileage true with all four icons hidden still hides
            // the mileage divider.
            val areIconsVisible = arrayOf(
                imageVehicleLockState,
                imageVehicleEngineRunningState,
                imageParkingBrake,
                imageVehiclePrecond
            ).map { it.isVisible }.any { it }

            dividerMileage.isGone = !status.showOverallMileage || !areIconsVisible
        }
    }
}
