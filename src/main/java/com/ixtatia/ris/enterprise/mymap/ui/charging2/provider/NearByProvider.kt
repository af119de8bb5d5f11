/*
 * Adds one nearby-amenities row to a charging point's detail list, but only when the feature
 * checks pass and the point reports at least one nearby type other than NONE. provide keeps only
 * the point's nearBy entries found in supportedNearByTypes. It collapses them through
 * globalNearByMap into the broader GlobalNearByType groups, then makeNearByItems turns each group
 * into an icon-and-label element. Whether or not a row is added, the same list goes to the next
 * provider in the chain, or is returned as is when there is none.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationNearByType
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByElementItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

internal class NearByProvider(
    private val chargingPoint: ChargingPoint,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
) : BaseDetailProvider(featureVisibilityCheckerAbstraction) {

    /**
     * All three checks must pass, and && short-circuits, so a later check runs only when the
     * earlier ones return true.
     */
    private fun isNearByAvailable(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(
            716,
        ) && isMmChargeServiceAvailable() && featureVisibilityCheckerAbstraction.isFeatureVisible(
            "ris-mystar-emsp-nearby-information",
        )
    }

    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> {
        // This drops NONE, the only type outside supportedNearByTypes. A point that lists only
        // NONE gives an empty list, so no row is added.
        val nearByTypes = chargingPoint.nearBy.filter { it in supportedNearByTypes }
        val nearByItem: NearByItem? = if (isNearByAvailable() && nearByTypes.isNotEmpty()) {
            // toSet removes repeated source types before grouping. Each step keeps first-seen
            // order, so elements appear in the order of their first match in chargingPoint.nearBy.
            NearByItem(makeNearByItems(globalNearByMap(nearByTypes.toSet())))
        } else {
            null
        }
        nearByItem?.let { list.add(it) }
        return getNextProvider()?.provide(list) ?: list
    }

    /**
     * Gives each group one icon and one label. Because the input is a set of groups, each group
     * appears at most once in the row.
     */
    private fun makeNearByItems(nearBy: Set<GlobalNearByType>): Set<NearByElementItem> {
        return nearBy.map {
            when (it) {
                GlobalNearByType.ENTERTAINMENT -> NearByElementItem(
                    R.drawable.ic_nearby_ece_entertainment,
                    R.string.mystar_charging_point_near_by_type_entertainment,
                )

                GlobalNearByType.CAFES_AND_FOOD -> NearByElementItem(
                    R.drawable.ic_nearby_ece_cafes_and_food,
                    R.string.mystar_charging_point_near_by_type_food,
                )

                GlobalNearByType.SHOPPING -> NearByElementItem(
                    R.drawable.ic_nearby_ece_shopping,
                    R.string.mystar_charging_point_near_by_type_shopping,
                )

                GlobalNearByType.AIRPORT -> NearByElementItem(
                    R.drawable.ic_nearby_ece_airport,
                    R.string.mystar_charging_point_near_by_type_airport,
                )

                GlobalNearByType.BUSSTOP -> NearByElementItem(
                    R.drawable.ic_nearby_ece_busstop,
                    R.string.mystar_charging_point_near_by_type_bus_stop,
                )

                GlobalNearByType.TAXI -> NearByElementItem(
                    R.drawable.ic_nearby_ece_taxi,
                    R.string.mystar_charging_point_near_by_type_taxi_stand,
                )

                GlobalNearByType.TRAINSTATION -> NearByElementItem(
                    R.drawable.ic_nearby_ece_trainstation,
                    R.string.mystar_charging_point_near_by_type_train_station,
                )

                GlobalNearByType.WIFI -> NearByElementItem(
                    R.drawable.ic_nearby_ece_wifi,
                    R.string.mystar_charging_point_near_by_type_wifi,
                )

                GlobalNearByType.PARKING -> NearByElementItem(
                    R.drawable.ic_nearby_ece_parking,
                    R.string.mystar_charging_point_near_by_type_carpool_parking,
                )

                GlobalNearByType.FUELSTATION -> NearByElementItem(
                    R.drawable.ic_nearby_ece_fuelstation,
                    R.string.mystar_charging_point_near_by_type_fuel_station,
                )

                GlobalNearByType.RESTROOMS -> NearByElementItem(
                    R.drawable.ic_nearby_ece_restrooms,
                    R.string.mystar_charging_point_near_by_type_toilet,
                )
            }
        }.toSet()
    }

    /**
     * These are display groups. Several ChargingStationNearByType values can share one group, so
     * the row shows fewer, broader entries than the raw data.
     */
    enum class GlobalNearByType {
        ENTERTAINMENT, CAFES_AND_FOOD, SHOPPING, AIRPORT, BUSSTOP, TAXI, TRAINSTATION, WIFI, PARKING, FUELSTATION, RESTROOMS
    }

    companion object {
        /**
         * Holds every ChargingStationNearByType except NONE and is computed once from entries. A
         * new enum value is accepted here automatically, but the when in globalNearByMap must also
         * cover it for the code to compile.
         */
        private val supportedNearByTypes: List<ChargingStationNearByType> = ChargingStationNearByType.entries
            .filter { it != ChargingStationNearByType.NONE }
        /**
         * The mapping is many-to-one. For example, {HOTEL, CINEMA, CAFE} gives {ENTERTAINMENT,
         * CAFES_AND_FOOD}: HOTEL and CINEMA both map to ENTERTAINMENT, and the set keeps it only
         * once.
         */
        private fun globalNearByMap(nearBy: Set<ChargingStationNearByType>): Set<GlobalNearByType> {
            return nearBy.mapNotNull {
                when (it) {
                    ChargingStationNearByType.HOTEL, ChargingStationNearByType.PARK, ChargingStationNearByType.CINEMA, ChargingStationNearByType.MUSEUM, ChargingStationNearByType.NATURE, ChargingStationNearByType.RECREATIONAREA, ChargingStationNearByType.SPORT -> GlobalNearByType.ENTERTAINMENT

                    ChargingStationNearByType.RESTAURANT, ChargingStationNearByType.CAFE -> GlobalNearByType.CAFES_AND_FOOD

                    ChargingStationNearByType.MALL, ChargingStationNearByType.SUPERMARKET, ChargingStationNearByType.CONVENIENCESTORE -> GlobalNearByType.SHOPPING

                    ChargingStationNearByType.AIRPORT -> GlobalNearByType.AIRPORT

                    ChargingStationNearByType.BUSSTOP -> GlobalNearByType.BUSSTOP

                    ChargingStationNearByType.TAXI -> GlobalNearByType.TAXI

                    ChargingStationNearByType.TRAINSTATION -> GlobalNearByType.TRAINSTATION

                    ChargingStationNearByType.WIFI -> GlobalNearByType.WIFI

                    ChargingStationNearByType.CARPOOLPARKING -> GlobalNearByType.PARKING

                    ChargingStationNearByType.FUELSTATION -> GlobalNearByType.FUELSTATION

                    ChargingStationNearByType.TOILET -> GlobalNearByType.RESTROOMS

                    // NONE maps to null, which mapNotNull drops. This branch also keeps the when
                    // exhaustive.
                    ChargingStationNearByType.NONE -> null
                }
            }.toSet()
        }
    }
}
