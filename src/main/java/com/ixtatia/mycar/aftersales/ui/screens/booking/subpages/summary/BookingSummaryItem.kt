package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * Data class holding the booking summary data
 * @property mobilityOption nullable
 * @property products multiple products items
 */
data class BookingSummaryItem(
    val dealer: VehicleDealer,
    val products: List<ProductSelected>,
    val mobilityOption: MobilityOptionItem?,
    val timeslot: TimeslotItem,
    val formattedDate: String
)
