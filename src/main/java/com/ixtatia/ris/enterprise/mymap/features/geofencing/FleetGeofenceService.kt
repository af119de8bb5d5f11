/*
 * Adjusts the geofencing screens for the user's role in the fleet of the current vehicle. Every
 * public method relies on isDriverAndNotCompanyAdmin, which reads the current values of the
 * vehicle info and fleet flows at call time instead of collecting them. Results can therefore
 * change between calls as those flows update. A driver who is not a company admin gets the B2B
 * titles, sees only active fences and works read-only; every other user gets the general titles
 * and the full list.
 */
package com.ixtatia.ris.enterprise.mymap.features.geofencing

import android.content.Context
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.CompanyRole
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.FleetRole

class FleetGeofenceService(
    private val context: Context,
    private val vehicleInfoManager: VehicleInfoManager,
) {
    fun getTabTitle() =
        if (isDriverAndNotCompanyAdmin()) {
            context.getString(R.string.mystar_geofencing_myareas_b2b_list_title)
        } else {
            context.getString(R.string.mystar_search_additionalentries_myareas_title)
        }

    fun getMapSettingsTitle() =
        if (isDriverAndNotCompanyAdmin()) {
            context.getString(R.string.mystar_mapsettings_myareas_b2b_label)
        } else {
            context.getString(R.string.mystar_search_additionalentries_myareas_title)
        }

    /**
     * A fence whose isActive is null counts as inactive for restricted users and is removed.
     */
    fun filterDisabledZones(fencesList: List<Fence>): List<Fence> {
        val driverAndNotCompanyAdmin = isDriverAndNotCompanyAdmin()
        // Drivers without company admin rights only see active zones
        return fencesList.filter { !driverAndNotCompanyAdmin || it.isActive == true }
    }

    /**
     * True means the geofencing features should be offered read-only.
     */
    fun readOnlyFeatureAvailability() =
        isDriverAndNotCompanyAdmin()

    private fun isDriverAndNotCompanyAdmin(): Boolean {
        val vehicleInfo = vehicleInfoManager.vehicleInfoFlow.value
        // With no fleets loaded the user is treated as unrestricted, so all zones and the general
        // titles are shown.
        val fleets = vehicleInfoManager.fleetsFlow.value ?: return false
        // If vehicleInfo is null, the match compares against null and only picks a fleet whose
        // fleetId is null.
        val activeFleet = fleets.firstOrNull { it.fleetId == vehicleInfo?.fleetId }
        // Both conditions are needed: a fleet granting DRIVER together with COMPANY_ADMIN returns
        // false, and so does one with neither role.
        return activeFleet != null && activeFleet.fleetRoles.contains(FleetRole.DRIVER) && !activeFleet.companyRoles.contains(
            CompanyRole.COMPANY_ADMIN
        )
    }
}
