package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationDetails
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationPump
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.PriceSuggestions
import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationCountry

/**
 * The amount the user pre-authorises for a pre-commit fueling: its [position] among the station's suggested amounts
 * and the amount itself.
 */
data class PlannedAmount(val position: Int, val money: Money)

/**
 * The suggested amount the station preselects, else the last (highest) one.
 */
internal fun getPreselectedAmount(suggestions: PriceSuggestions): Money =
    suggestions.minMaxAmounts[suggestions.preSelectedIndex ?: suggestions.values.lastIndex]

internal fun FuelingStationCountry.isGermany(): Boolean = this == FuelingStationCountry.GERMANY

/** Portuguese stations ask Portuguese users for their tax number. */
internal fun FuelingStationCountry?.isPortugal(): Boolean = this == FuelingStationCountry.PORTUGAL

/**
 * The station's pumps; no station details give none.
 */
internal fun FuellingStationDetails?.getPumpList(): List<FuellingStationPump>? = this?.details?.pumps
