/*
 * Pairs a seat label with its OnOffState; both fields are mutable.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState

data class TemperatureSeatConfig(
    var label: String,
    var onOffState: OnOffState
)
