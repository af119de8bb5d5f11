/*
 * Immutable snapshot of what the charging screen shows. Its defaults describe an empty screen: no
 * location or timers, blank text fields, the unknown-strategy label and loading off.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main

import androidx.annotation.StringRes
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingLocation
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingTimerSettings

/**
 * Being a data class, updates are made with copy(), which keeps every field not named.
 */
data class ChargingViewState(
    val locations: ChargingLocation? = null,
    val stationName: String = "",
    val reference: String = "",
    val maxSoc: String = "",
    val approxMaxKm: String = "",
    val timers: ChargingTimerSettings? = null,
    @StringRes val strategy: Int = R.string.mystar_leafpage_charging_experience_charging_strategy_unknown_label,
    val isLoading: Boolean = false
)
