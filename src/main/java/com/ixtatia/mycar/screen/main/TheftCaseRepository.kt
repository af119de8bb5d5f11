/*
 * Reports whether the selected car has an open theft case, using only cached license info and the
 * cached theft case from the stolen-vehicle-help repository, both looked up by the car's finOrVin.
 */
package com.ixtatia.mycar.screen.main

import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.shared.helper.MyCarProvider

class TheftCaseRepository
    (
    private val myCarProvider: MyCarProvider,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository
) {
    /**
     * checks for the selected car if there is an active theft case
     * returns true if so, false otherwise
     */
    fun isThereActiveTheftCase(): Boolean {
        myCarProvider.selectedCar?.let { car ->
            car.finOrVin?.let {
                val licenseInfo = stolenVehicleHelpRepository.getCachedLicenseInfo(it)
                // If the feature visibility is HIDDEN, the theft case is never read and the result
                // is false.
                if (licenseInfo.toFeatureVisibility() != SvhVisibility.HIDDEN) {
                    val state = stolenVehicleHelpRepository.getCachedTheftCase(it)?.status
                    state?.let {
                        // Any status other than THEFT_CANCELLED or THEFT_CLOSED counts as active;
                        // a null status falls through to false.
                        return (state != Status.THEFT_CANCELLED) && (state != Status.THEFT_CLOSED)
                    }

                }
            }
        }
        // Reached when no car is selected, finOrVin is null, the feature is hidden or no cached
        // status exists.
        return false
    }
}
