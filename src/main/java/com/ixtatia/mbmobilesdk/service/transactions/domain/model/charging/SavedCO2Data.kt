package com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging

/** CO2 saved by charging green electricity. */
data class SavedCO2Data(
    val savedCO2amount: Double? = null,
    val co2Unit: Co2Unit? = null
)
