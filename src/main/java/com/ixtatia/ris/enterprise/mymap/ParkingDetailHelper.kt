/*
 * Contract for the parking detail screen's recycler items. It builds detail items from the parking
 * point, callbacks and helpers, plus one footer item, an optional payment item and an optional
 * provider credit. It also holds an off-street parking point through a getter and setter pair, so
 * implementations keep that state between calls.
 */
package com.ixtatia.ris.enterprise.mymap

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingOffStreetPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ProvidedByItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingCallback
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

interface ParkingDetailHelper
{
    fun getParkingDetailItems(
        context: Context,
        parkingPoint: ParkingPoint,
        feature: FeatureVisibilityCheckerAbstraction,
        listener: ParkingCallback,
        navigator: MapNavigator,
        spotAvailabilityHelper: SpotAvailabilityHelper,
    ): List<MultipleRecyclerItem>

    fun getParkingFooterItems(
        context: Context,
        parkingPoint: ParkingPoint,
        contactItemAvailable: Boolean
    ): MultipleRecyclerItem

    fun getParkingPaymentItem(): ParkingPaymentItem?

    fun getProvidedByItem(providerData: String, context: Context): MultipleRecyclerItem? {
        // This default ignores the context and never returns null; an implementation can override
        // it to leave the credit out.
        return ProvidedByItem(providerData)
    }

    fun getParkingOffStreetPoint(): ParkingOffStreetPoint?

    fun setParkingOffStreetPoint(data: ParkingOffStreetPoint?)
}
