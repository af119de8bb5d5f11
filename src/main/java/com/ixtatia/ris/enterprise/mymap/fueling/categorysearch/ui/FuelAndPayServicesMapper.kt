/*
 * Turns each payment SDK Service value into a ServiceItem that pairs a string resource for its
 * name with a UI kit drawable for its icon. It also decides whether a list of such items is long
 * enough to be expandable. The class holds no state, and each call builds a new ServiceItem.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import com.ixtatia.payment.berthapaysdk.poi.model.Service
import com.ixtatia.mbuikit.R as MbuiKitR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.ServiceItem

class FuelAndPayServicesMapper {

    /**
     * The when is an expression with no else branch, so it must name every Service value; a new
     * Service value needs its own branch with both resources here.
     */
    fun toServiceRecyclerItem(service: Service): ServiceItem {
        return when (service) {
            Service.PARKING -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_Parking,
                resourceIdIcon = MbuiKitR.drawable.ic_parking
            )
            Service.SHOP -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_Shop,
                resourceIdIcon = MbuiKitR.drawable.ic_shopping_bag
            )
            Service.RESTAURANT -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_Restaurant,
                resourceIdIcon = MbuiKitR.drawable.ic_restaurant
            )
            Service.TOILET -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_Toilet,
                resourceIdIcon = MbuiKitR.drawable.ic_restroom
            )
            Service.WIFI -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_WiFi,
                resourceIdIcon = MbuiKitR.drawable.ic_wifi
            )
            // Tire pressure, car wash and the branches below follow the same pattern of one name
            // string and one icon per value.
            Service.TIRE_PRESSURE -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_TirePressure,
                resourceIdIcon = MbuiKitR.drawable.ic_tire_pressure
            )
            Service.CAR_WASH -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_CarWash,
                resourceIdIcon = MbuiKitR.drawable.ic_car_wash_mode
            )
            // Snack bar reuses the breakfast icon, and RENTAL and REPAIR below use the car rental
            // and repair garage texts.
            Service.SNACK_BAR -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_SnackBar,
                resourceIdIcon = MbuiKitR.drawable.ic_breakfast
            )
            Service.ATM -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_Atm,
                resourceIdIcon = MbuiKitR.drawable.ic_atm
            )
            Service.RENTAL -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_CarRental,
                resourceIdIcon = MbuiKitR.drawable.ic_car_rental
            )
            Service.REPAIR -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_RepairGarage,
                resourceIdIcon = MbuiKitR.drawable.ic_garage
            )
            Service.BABY_ROOM -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_BabyRoom,
                resourceIdIcon = MbuiKitR.drawable.ic_baby_room
            )
            Service.CHEMICAL_DISPOSAL -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_ChemicalDisposal,
                resourceIdIcon = MbuiKitR.drawable.ic_chemical_waste_disposal
            )
            Service.HOTEL -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_Hotel,
                resourceIdIcon = MbuiKitR.drawable.ic_hotel
            )
            Service.LAUNDRY -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_Laundry,
                resourceIdIcon = MbuiKitR.drawable.ic_laundry
            )
            Service.SHOWER -> ServiceItem(
                resourceIdName = R.string.mystar_fuelstationview_fuel_and_pay_info_Shower,
                resourceIdIcon = MbuiKitR.drawable.ic_shower
            )

        }
    }

    /**
     * Six items give false and seven give true; an empty list gives false.
     */
    fun isExpandable(services: List<ServiceItem>): Boolean =
        services.size > 6
}
