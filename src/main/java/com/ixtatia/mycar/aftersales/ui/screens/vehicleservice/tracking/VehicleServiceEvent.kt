/*
 * Defines the vehicle service screen's tracking events as MyStarEvent subclasses. Each one has a
 * fixed tag, passes the flag true, and sends string parameters that always include leaf_name set
 * to vehicleService. LinkNameType supplies the link_name for info button clicks.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The private constructor limits subclasses to the ones nested here, and values defaults to empty
 * although every event shown passes some.
 */
internal sealed class VehicleServiceEvent private constructor(tag: String, values: Map<String, String> = mapOf()) :
    MyStarEvent(tag, true, values) {

    class ServiceMaintenanceServiceReminderClicked :
        VehicleServiceEvent(
            tag = "maintenance_service",
            values = LinkedHashMap<String, String>().apply {
                put("link_name", "activate_now")
                put("leaf_name", "vehicleService")
            },
        )

    class ServiceInfoButtonClicked(linkNameType: LinkNameType) : VehicleServiceEvent(
        tag = "service_information",
        values = mapOf(
            "link_name" to linkNameType.linkName,
            "leaf_name" to "vehicleService",
        ),
    )

    /**
     * This is a data object because it takes no parameters; its link_name matches
     * LINK_NAME_12V_BATTERY, but its tag is service_navigation rather than service_information.
     */
    data object ServiceBatteryCheckStatusLinkoutClicked :
        VehicleServiceEvent(
            tag = "service_navigation",
            values = mapOf(
                "link_name" to "12v_battery",
                "leaf_name" to "vehicleService",
            ),
        )

    /**
     * serviceName is sent unchanged as link_name, and service_status follows it in insertion
     * order.
     */
    class VehicleServicesStatusClicked(
        serviceName: String,
        serviceStatus: String,
    ) : VehicleServiceEvent(
        tag = "service_navigation",
        values = LinkedHashMap<String, String>().apply {
            put("link_name", serviceName)
            put("service_status", serviceStatus)
            put("leaf_name", "vehicleService")
        },
    )

    internal enum class LinkNameType(val linkName: String) {
        // Each linkName string is sent as-is as the link_name value, so renaming one changes the
        // tracked data.
        LINK_NAME_12V_BATTERY(linkName = "12v_battery"),
        LINK_NAME_ADBLUE(linkName = "adBlue"),
        LINK_NAME_BRAKE_FLUID(linkName = "bake_fluid"),
        LINK_NAME_BRAKE_LINING_WEAR(linkName = "brake_lining_wear"),
        LINK_NAME_TIRE_PRESSURE(linkName = "tire_pressure"),
        LINK_NAME_COOLANT(linkName = "coolant"),
        LINK_NAME_WASHER_FLUID(linkName = "washer_fluid"),
    }
}
