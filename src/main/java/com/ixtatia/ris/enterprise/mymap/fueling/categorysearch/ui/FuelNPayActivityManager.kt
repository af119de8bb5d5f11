package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.payment.AssetFetcher
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction

/**
 * Fuel and pay's part of the main screen: hands the payment service's asset access to the fuel and pay SDK when the
 * screen starts, and again with the business (corporate card) check when another vehicle is selected.
 */
class FuelNPayActivityManager(
    private val b2bFeatureAvailabilityChecker: B2BFeatureAvailabilityCheckerAbstraction,
) {

    fun onStart(assetFetcher: AssetFetcher) {
        SDKProvider.provideAssetFetcher(assetFetcher)
    }

    suspend fun newVehicleSelected(assetFetcher: AssetFetcher, vehicle: VehicleInfo) {
        SDKProvider.provideAssetFetcher(assetFetcher)
        b2bFeatureAvailabilityChecker.setUserHasCorporateCard(vehicle.finOrVin)
    }
}
