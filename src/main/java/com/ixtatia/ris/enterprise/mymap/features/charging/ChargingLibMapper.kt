/*
 * Converts charging-library models (stations, EVSEs, connectors, opening times, tariffs, estimated
 * costs, session results and many enums) into the app's own charging and pricing types. Every
 * function is a stateless extension or helper, so results depend only on the input and, for
 * opening times, the device time zone. A station converts its EVSEs by passing its own id down,
 * and each EVSE converts its connectors and state. Opening slots go through the DateTime and
 * Weekday mappers. Tariff lists are walked tariff by tariff, element by element and component by
 * component, and every kept component is built by createFlatPricingData, which uses the dimension
 * and unit mappers.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.EvseInfo
import com.ixtatia.ris.enterprise.mymap.extensions.getLocalizedString
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.PricingUnit
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.TariffRestriction
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.rallerio.mmcharge.common.DateTime
import com.rallerio.mmcharge.common.Image
import com.rallerio.mmcharge.common.Weekday
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingStation.AuthenticationMethod
import com.rallerio.mmcharge.common.chargingStation.ChargingSpeed
import com.rallerio.mmcharge.common.chargingStation.ChargingStation
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType
import com.rallerio.mmcharge.common.chargingStation.ChargingStationEvse
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState
import com.rallerio.mmcharge.common.chargingStation.ChargingStationSurrounding
import com.rallerio.mmcharge.common.chargingStation.CustomerFeedback
import com.rallerio.mmcharge.common.chargingStation.PaymentMethod
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCosts
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCostsSummary
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolume
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolumeUnit
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffComponentRestriction
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffDimensionType
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffPriceComponent
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import java.util.Calendar

/**
 * Maps each library connector type to a plug type. Both Type 3 variants collapse to TYPE_3, and
 * the two GB/T standards map to DC and AC_1_PHASE. Tesla, IEC 60309 and Unknown connectors all
 * become UNKNOWN. The when has no else branch, so it must stay exhaustive over the library type.
 */
internal fun ChargingStationConnectorType.convertTo(): EvsePlugType = when (this) {
    ChargingStationConnectorType.Iec_62196_Type_1_Combo -> EvsePlugType.TYPE_1_COMBO
    ChargingStationConnectorType.Iec_62196_Type_2_Combo -> EvsePlugType.TYPE_2_COMBO
    ChargingStationConnectorType.Chademo -> EvsePlugType.CHADEMO
    ChargingStationConnectorType.Iec_62196_Type_1 -> EvsePlugType.TYPE_1
    ChargingStationConnectorType.Iec_62196_Type_2 -> EvsePlugType.TYPE_2
    ChargingStationConnectorType.Domestic_A -> EvsePlugType.DOMESTIC_A
    ChargingStationConnectorType.Domestic_B -> EvsePlugType.DOMESTIC_B
    ChargingStationConnectorType.Domestic_C -> EvsePlugType.DOMESTIC_C
    ChargingStationConnectorType.Domestic_D -> EvsePlugType.DOMESTIC_D
    ChargingStationConnectorType.Domestic_E -> EvsePlugType.DOMESTIC_E
    ChargingStationConnectorType.Domestic_F -> EvsePlugType.DOMESTIC_F
    ChargingStationConnectorType.Domestic_G -> EvsePlugType.DOMESTIC_G
    ChargingStationConnectorType.Domestic_H -> EvsePlugType.DOMESTIC_H
    ChargingStationConnectorType.Domestic_I -> EvsePlugType.DOMESTIC_I
    ChargingStationConnectorType.Domestic_J -> EvsePlugType.DOMESTIC_J
    ChargingStationConnectorType.Domestic_K -> EvsePlugType.DOMESTIC_K
    ChargingStationConnectorType.Domestic_L -> EvsePlugType.DOMESTIC_L
    ChargingStationConnectorType.Iec_62196_Type_3_A -> EvsePlugType.TYPE_3
    ChargingStationConnectorType.Iec_62196_Type_3_C -> EvsePlugType.TYPE_3
    ChargingStationConnectorType.Gbt_20234_3 -> EvsePlugType.DC
    ChargingStationConnectorType.Gbt_20234_2 -> EvsePlugType.AC_1_PHASE
    ChargingStationConnectorType.TeslaRoadsterCharger -> EvsePlugType.UNKNOWN
    ChargingStationConnectorType.Iec_60309_2_1_Phase -> EvsePlugType.UNKNOWN
    ChargingStationConnectorType.Iec_60309_2_3_Phases_Unknown -> EvsePlugType.UNKNOWN
    ChargingStationConnectorType.Iec_60309_2_3_Phases_16_A -> EvsePlugType.UNKNOWN
    ChargingStationConnectorType.Iec_60309_2_3_Phases_32_A -> EvsePlugType.UNKNOWN
    ChargingStationConnectorType.Iec_60309_2_3_Phases_64_A -> EvsePlugType.UNKNOWN
    ChargingStationConnectorType.Unknown -> EvsePlugType.UNKNOWN
    ChargingStationConnectorType.TeslaSpecific -> EvsePlugType.UNKNOWN
    ChargingStationConnectorType.TeslaSuperCharger -> EvsePlugType.UNKNOWN
}

/**
 * A missing active session is reported by throwing NoActiveChargingSession rather than by
 * returning null, so callers must catch it.
 */
internal fun ChargingSessionResult.convertTo(): ChargingSession {
    return when (this) {
        is ChargingSessionResult.Result -> this.session.convertTo()
        is ChargingSessionResult.NoActiveChargingSession -> throw NoActiveChargingSession()
    }
}

internal fun ChargingStation.convertTo(): ChargingStationData {
    // The display name falls back to the raw station id when no localized name is found. Missing
    // opening times give open24Hours = false and an empty slot list. Each EVSE receives the
    // station id so it can refer back to its station.
    return ChargingStationData(
            stationId = identifier.id,
            name = getLocalizedString(name) ?: identifier.id,
            evses = evses.map { it.convertTo(identifier.id) },
            authenticationMethods = authenticationMethods.map { it.convertTo() },
            paymentMethods = paymentMethods.map { it.convertTo() },
            open24Hours = openingTimes?.open24Hours ?: false,
            availabilityRate = availabilityStatistics,
            openingTimesData = openingTimes?.regular?.map { it.convertTo() }
                    ?: emptyList()
    )
}

/**
 * Begin and end times become milliseconds from the epoch for a time of day only, with no date
 * attached.
 */
private fun ChargingStationOpeningTime.TimeSlot.convertTo(): ChargingStationOpeningTimeData {
    return ChargingStationOpeningTimeData(
            startTimeInMillis = this.beginTime.convertTo(),
            endTimeInMillis = this.endTime.convertTo(),
            dayWeek = this.weekday.convertTo()
    )
}

/**
 * The Calendar starts at epoch 0 and only hour and minute are then set in the default time zone,
 * so the result depends on the device zone. In UTC, 08:30 gives 30,600,000. In UTC+1 the same
 * 08:30 is 07:30 UTC and gives 27,000,000.
 */
private fun DateTime.convertTo(): Long {
    return Calendar.getInstance().apply {
        timeInMillis = 0
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.timeInMillis
}

/**
 * PublicHoliday and Unknown both map to Day.UNKNOWN, so holiday slots cannot be told apart from
 * unknown ones after conversion.
 */
private fun Weekday.convertTo(): Day {
    return when (this) {
        Weekday.Monday -> Day.MONDAY
        Weekday.Tuesday -> Day.TUESDAY
        Weekday.Wednesday -> Day.WEDNESDAY
        Weekday.Thursday -> Day.THURSDAY
        Weekday.Friday -> Day.FRIDAY
        Weekday.Saturday -> Day.SATURDAY
        Weekday.Sunday -> Day.SUNDAY
        Weekday.PublicHoliday -> Day.UNKNOWN
        Weekday.Unknown -> Day.UNKNOWN
    }
}

/**
 * Builds AC/DC summary counts from station data, where an available count of -1 marks "unknown".
 * Max power is taken from the strongest EVSE of each kind.
 */
internal fun ChargingStationData.convertTo(): EvseInfo {
    val totalOfAcEvses = totalOfAcEvses
    val totalOfDcEvses = totalOfDcEvses
    val availableAc = amountOfAvailableAcEvses
    val availableDc = amountOfAvailableDcEvses
    // The all-unknown flags are derived only from the -1 sentinel in the available counts.
    val acAllUnknown = amountOfAvailableAcEvses == -1
    val dcAllUnknown = amountOfAvailableDcEvses == -1

    // maxByOrNull returns null for an empty EVSE list, so a station without DC (or AC) EVSEs
    // reports a max power of 0.
    val dcMaxPower = this.allDcEvses.maxByOrNull { it.maxPower }?.maxPower ?: 0
    val acMaxPower = this.allAcEvses.maxByOrNull { it.maxPower }?.maxPower ?: 0
    return EvseInfo(totalOfAcEvses, totalOfDcEvses, availableAc, availableDc, acAllUnknown, dcAllUnknown, acMaxPower, dcMaxPower)
}

/**
 * Builds the same summary from a charging point's counters. When a kind is judged all-unknown, its
 * available count is replaced by -1, matching the sentinel used for station data. For example,
 * totalAc = 4, availableAc = 0 and notAvailableAc = 0 give acUnknown = true and acAvailable = -1.
 */
internal fun ChargingPoint.convertTo(): EvseInfo {
    val acUnknown = areAllAcEvsesUnknown(this)
    val dcUnknown = areAllDcEvsesUnknown(this)
    val totalAc = totalAc
    val acAvailable = if (areAllAcEvsesUnknown(this)) -1 else availableAc
    val totalDc = totalDc
    val dcAvailable = if (areAllDcEvsesUnknown(this)) -1 else availableDc
    // Max power reads only the first station of the point, so EVSEs on later stations do not
    // contribute. A point with no stations yields 0.
    val acMaxPower = this.stations.firstOrNull()?.allAcEvses?.maxByOrNull { it.maxPower }?.maxPower ?: 0
    val dcMaxPower = this.stations.firstOrNull()?.allDcEvses?.maxByOrNull { it.maxPower }?.maxPower ?: 0

    return EvseInfo(totalAc, totalDc, acAvailable, dcAvailable, acUnknown, dcUnknown, acMaxPower, dcMaxPower)
}

/**
 * True only when AC EVSEs exist but none is counted as either available or not available. When
 * totalAc is 0 the result is false, so a point without AC EVSEs is never "unknown".
 */
fun areAllAcEvsesUnknown(chargingPoint: ChargingPoint): Boolean =
        chargingPoint.availableAc == 0 && chargingPoint.notAvailableAc == 0 && chargingPoint.totalAc != 0

/**
 * Same rule as the AC check, applied to the DC counters; totalDc = 0 gives false.
 */
fun areAllDcEvsesUnknown(chargingPoint: ChargingPoint): Boolean =
        chargingPoint.availableDc == 0 && chargingPoint.notAvailableDc == 0 && chargingPoint.totalDc != 0

/**
 * Currency and unit are both optional: a null currency passes through getCurrencyNullable as null,
 * and a null unit stays null.
 */
internal fun ResidualVolume.convertTo(): ChargingStationCreditInfo {
    return ChargingStationCreditInfo(
            myMercedesCurrency = getCurrencyNullable(this.currency),
            unit = when (unit) {
                ResidualVolumeUnit.Minute -> CreditInfoUnit.Minute
                ResidualVolumeUnit.Kwh -> CreditInfoUnit.Kwh
                ResidualVolumeUnit.Currency -> CreditInfoUnit.Currency
                ResidualVolumeUnit.Days -> CreditInfoUnit.Days
                null -> null
            },
            residualValue = value
    )
}

/**
 * Each connector becomes a pair of plug type and charging mode, and a missing power type gives
 * ChargingMode.UNKNOWN. The pricing rate is fixed at -1 by this mapping.
 */
internal fun ChargingStationEvse.convertTo(stationId: String): ChargingEvseData {
    return ChargingEvseData(
            id = identifier.id,
            cpoIdentifier = cpoIdentifier.id,
            stationId = stationId,
            connectors = connectors.map { it.type.convertTo() to (it.powerType?.convertTo() ?: ChargingMode.UNKNOWN) },
            availability = state.convertTo(),
            maxPower = connectors.maxByOrNull { it.maxPower ?: -1 }?.maxPower ?: -1,
            pricingRateInHundredthsOfAnEuro = -1)
}

/**
 * Sorts every price component of every tariff into three buckets by dimension type: flat-like
 * prices, energy/time-related prices and parking-like prices. Within each bucket, entries keep the
 * input order.
 */
internal fun List<PersonalTariff>.convertTo(): StationPricingData {
    val flatList = mutableListOf<FlatPricingData>()
    val parkingList = mutableListOf<FlatPricingData>()
    val relatedList = mutableListOf<FlatPricingData>()
    for (it in this) {
        // Charging mode, currency and station id are read once per tariff and shared by all of its
        // components. A missing charging mode stays null.
        val chargingMode = it.chargingMode?.convertTo()
        val currency = it.currency.convertTo()
        val station = it.stationId.id
        for (tariffElement in it.tariffsElements) {
            // One restriction is built per tariff element and attached to every component of that
            // element. It is null when the element has no restriction or when the restriction sets
            // no constraint, as decided by letIfValid.
            val restriction = tariffElement.componentRestriction?.letIfValid { restriction ->
                TariffRestriction(
                        daysOfWeek = restriction.daysOfWeek.map { day -> day.convertTo() },
                        startDate = restriction.startDate,
                        endDate = restriction.endDate,
                        startTime = restriction.startTime?.convertTo(),
                        endTime = restriction.endTime?.convertTo(),
                        minDuration = restriction.minDuration,
                        maxDuration = restriction.maxDuration,
                        minKwh = restriction.minKwh,
                        maxKwh = restriction.maxKwh,
                        minPower = restriction.minPower,
                        maxPower = restriction.maxPower
                )
            }
            // Components without a dimension type are skipped entirely, because let does not run
            // on null.
            for (component in tariffElement.priceComponents) {
                component.tariffDimensionType?.let { type ->
                    when (type) {
                        // Flat, MinimumPrice and MaximumPrice all go to flatPrices. Their unit is
                        // later decided by billing step size.
                        PersonalTariffDimensionType.Flat -> flatList.add(createFlatPricingData(station, chargingMode, currency, restriction, component))
                        PersonalTariffDimensionType.MinimumPrice -> flatList.add(createFlatPricingData(station, chargingMode, currency, restriction, component))
                        PersonalTariffDimensionType.MaximumPrice -> flatList.add(createFlatPricingData(station, chargingMode, currency, restriction, component))
                        // Energy and Time prices scale with consumption, and they go to
                        // relatedPricings.
                        PersonalTariffDimensionType.Energy -> relatedList.add(createFlatPricingData(station, chargingMode, currency, restriction, component))
                        PersonalTariffDimensionType.Time -> relatedList.add(createFlatPricingData(station, chargingMode, currency, restriction, component))
                        // ParkingDuringCharging, ParkingAfterCharging and SessionTime all go to
                        // parkingPricingData.
                        PersonalTariffDimensionType.ParkingDuringCharging -> parkingList.add(createFlatPricingData(station, chargingMode, currency, restriction, component))
                        PersonalTariffDimensionType.ParkingAfterCharging -> parkingList.add(createFlatPricingData(station, chargingMode, currency, restriction, component))
                        PersonalTariffDimensionType.SessionTime -> parkingList.add(createFlatPricingData(station, chargingMode, currency, restriction, component))
                        // Service components produce nothing and are left out of all three
                        // buckets.
                        PersonalTariffDimensionType.Service -> null
                    }
                }
            }
        }
    }
    return StationPricingData(
            flatPrices = flatList,
            parkingPricingData = parkingList,
            relatedPricings = relatedList
    )
}

/**
 * The price prefers the component's price, then its grossPrice, and uses 0 when both are null.
 * Unit and dimension are derived again from the component's own dimension type.
 */
private fun createFlatPricingData(
    stationId: String,
    chargingMode: ChargingMode?,
    currency: Currency,
    restriction: TariffRestriction?,
    component: PersonalTariffPriceComponent
) = FlatPricingData(
            stationId = stationId,
            chargingMode = chargingMode,
            currency = currency,
            restrictions = restriction,
            pricingUnit = PricingUnit(
                    price = component.price ?: component.grossPrice ?: 0f,
                    unit = component.tariffDimensionType?.convertToUnit(component.billingStepSize),
                    dimension = component.tariffDimensionType?.convertTo()
            )
    )

/**
 * One-to-one mapping of library dimension types onto the app's TariffDimension values.
 */
private fun PersonalTariffDimensionType.convertTo(): TariffDimension {
    return when (this) {
        PersonalTariffDimensionType.Energy -> TariffDimension.Energy
        PersonalTariffDimensionType.Time -> TariffDimension.Time
        PersonalTariffDimensionType.Flat -> TariffDimension.Flat
        PersonalTariffDimensionType.ParkingDuringCharging -> TariffDimension.ParkingDuringCharging
        PersonalTariffDimensionType.ParkingAfterCharging -> TariffDimension.ParkingAfterCharging
        PersonalTariffDimensionType.SessionTime -> TariffDimension.SessionTime
        PersonalTariffDimensionType.MinimumPrice -> TariffDimension.MinimumPrice
        PersonalTariffDimensionType.MaximumPrice -> TariffDimension.MaximumPrice
        PersonalTariffDimensionType.Service -> TariffDimension.Service
    }
}

/**
 * Energy is priced per kWh, and all time-like and parking dimensions per hour. Flat, MinimumPrice
 * and MaximumPrice depend on the billing step size through isTariffUnitSession.
 */
private fun PersonalTariffDimensionType.convertToUnit(billingStepSize: Int?): TariffUnit {
    return when (this) {
        PersonalTariffDimensionType.Energy -> TariffUnit.KWH
        PersonalTariffDimensionType.Time -> TariffUnit.HOUR
        PersonalTariffDimensionType.Flat -> isTariffUnitSession(billingStepSize)
        PersonalTariffDimensionType.ParkingDuringCharging -> TariffUnit.HOUR
        PersonalTariffDimensionType.ParkingAfterCharging -> TariffUnit.HOUR
        PersonalTariffDimensionType.SessionTime -> TariffUnit.HOUR
        PersonalTariffDimensionType.MinimumPrice -> isTariffUnitSession(billingStepSize)
        PersonalTariffDimensionType.MaximumPrice -> isTariffUnitSession(billingStepSize)
        PersonalTariffDimensionType.Service -> TariffUnit.HOUR
    }
}

/**
 * A positive billing step size gives HOUR, while null, zero or a negative value gives SESSION. For
 * example, 900 gives HOUR and 0 gives SESSION.
 */
private fun isTariffUnitSession(billingStepSize: Int?): TariffUnit = if (billingStepSize != null) {
    if (billingStepSize > 0) TariffUnit.HOUR else TariffUnit.SESSION
} else {
    TariffUnit.SESSION
}

// Returns null when the restriction sets no constraint at all.
fun <T> PersonalTariffComponentRestriction.letIfValid(block: (PersonalTariffComponentRestriction) -> T): T? = if (
        daysOfWeek.isEmpty() &&
        startDate == null &&
        endDate == null &&
        startTime == null &&
        endTime == null &&
        minDuration == null &&
        maxDuration == null &&
        minKwh == null &&
        maxKwh == null &&
        minPower == null &&
        maxPower == null
    ) null else block(this)

/**
 * Flattens the lists held in every value of the costs map into one list. The map keys are dropped,
 * and the order follows the map's value iteration.
 */
fun EstimatedCostsSummary.convertTo(): List<EstimatedCost> {
    val allEstimatedCosts = costs.values.flatten()
    return allEstimatedCosts.map { it.convertTo() }
}

/**
 * Uses the same price fallback as tariffs: price first, then grossPrice, then 0. A null charging
 * mode stays null.
 */
private fun EstimatedCosts.convertTo(): EstimatedCost {
    return EstimatedCost(chargingMode = chargingMode?.convertTo(),
            currency = currency.convertTo(),
            totalEstimatedCost = price ?: grossPrice ?: 0f,
            chargingTime = chargingTime
    )
}

/**
 * Direct mapping of station state to EVSE availability, used for each EVSE in
 * ChargingStationEvse.convertTo.
 */
internal fun ChargingStationState.convertTo(): EvseAvailability = when (this) {
    ChargingStationState.Available -> EvseAvailability.AVAILABLE
    ChargingStationState.NotAvailable -> EvseAvailability.NOT_AVAILABLE
    ChargingStationState.Unknown -> EvseAvailability.UNKNOWN
}

/**
 * One-to-one mapping of authentication methods, used for the station's authenticationMethods list.
 */
internal fun AuthenticationMethod.convertTo(): ChargingStationAuthenticationType = when (this) {
    AuthenticationMethod.Rfid -> ChargingStationAuthenticationType.Rfid
    AuthenticationMethod.RemoteStartStop -> ChargingStationAuthenticationType.RemoteStartStop
    AuthenticationMethod.RemoteStart -> ChargingStationAuthenticationType.RemoteStart
    AuthenticationMethod.Iso15118 -> ChargingStationAuthenticationType.Iso15118
    AuthenticationMethod.ParkNChange -> ChargingStationAuthenticationType.ParkNChange
    AuthenticationMethod.Direct -> ChargingStationAuthenticationType.Direct
    AuthenticationMethod.NoAuthentication -> ChargingStationAuthenticationType.NoAuthentication
    AuthenticationMethod.RemoteQROnly -> ChargingStationAuthenticationType.RemoteQROnly
}

/**
 * One-to-one mapping of payment methods, used for the station's paymentMethods list.
 */
internal fun PaymentMethod.convertTo(): ChargingStationPaymentType = when (this) {
    PaymentMethod.Contract -> ChargingStationPaymentType.Contract
    PaymentMethod.Mobile -> ChargingStationPaymentType.Mobile
    PaymentMethod.Direct -> ChargingStationPaymentType.Direct
    PaymentMethod.CreditCard -> ChargingStationPaymentType.CreditCard
    PaymentMethod.NoPayment -> ChargingStationPaymentType.NoPayment
    PaymentMethod.TMoney -> ChargingStationPaymentType.TMoney
}

/**
 * Any surrounding not listed here falls into the else branch and yields null, so callers must
 * handle a null result.
 */
internal fun ChargingStationSurrounding.convertTo(): ChargingStationNearByType? {
    return when (this) {
        ChargingStationSurrounding.Airport -> ChargingStationNearByType.AIRPORT
        ChargingStationSurrounding.BusStop -> ChargingStationNearByType.BUSSTOP
        ChargingStationSurrounding.Cafe -> ChargingStationNearByType.CAFE
        ChargingStationSurrounding.CarpoolParking -> ChargingStationNearByType.CARPOOLPARKING
        ChargingStationSurrounding.Cinema -> ChargingStationNearByType.CINEMA
        ChargingStationSurrounding.ConvenienceStore -> ChargingStationNearByType.CONVENIENCESTORE
        ChargingStationSurrounding.FuelStation -> ChargingStationNearByType.FUELSTATION
        ChargingStationSurrounding.Hotel -> ChargingStationNearByType.HOTEL
        ChargingStationSurrounding.Mall -> ChargingStationNearByType.MALL
        ChargingStationSurrounding.Museum -> ChargingStationNearByType.MUSEUM
        ChargingStationSurrounding.Nature -> ChargingStationNearByType.NATURE
        ChargingStationSurrounding.Park -> ChargingStationNearByType.PARK
        ChargingStationSurrounding.RecreationArea -> ChargingStationNearByType.RECREATIONAREA
        ChargingStationSurrounding.Restaurant -> ChargingStationNearByType.RESTAURANT
        ChargingStationSurrounding.Sport -> ChargingStationNearByType.SPORT
        ChargingStationSurrounding.Supermarket -> ChargingStationNearByType.SUPERMARKET
        ChargingStationSurrounding.TaxiStand -> ChargingStationNearByType.TAXISTAND
        ChargingStationSurrounding.Toilet -> ChargingStationNearByType.TOILET
        ChargingStationSurrounding.TrainStation -> ChargingStationNearByType.TRAINSTATION
        ChargingStationSurrounding.Wifi -> ChargingStationNearByType.WIFI
        else -> null
    }
}

/**
 * The library's Active state is reported as STARTED, and every other state keeps its matching
 * name.
 */
internal fun com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.convert(): ChargingSessionState = when (this) {
    com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Active -> ChargingSessionState.STARTED
    com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Stopping -> ChargingSessionState.STOPPING
    com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Pending -> ChargingSessionState.PENDING
    com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.WaitingForUser -> ChargingSessionState.WAITING_FOR_USER
    com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Completed -> ChargingSessionState.COMPLETED
    com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Stopped -> ChargingSessionState.STOPPED
    com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Failed -> ChargingSessionState.FAILED
}

/**
 * True only for the Unpaid subtype; any other bill result counts as not unpaid.
 */
internal fun UnpaidBill.isUnpaid(): Boolean = this is UnpaidBill.Unpaid

/**
 * One-to-one mapping of library charging modes to the app's DC, AC1 and AC3.
 */
internal fun com.rallerio.mmcharge.common.pricing.ChargingMode.convertTo(): ChargingMode = when (this) {
    com.rallerio.mmcharge.common.pricing.ChargingMode.DC -> ChargingMode.DC
    com.rallerio.mmcharge.common.pricing.ChargingMode.AC1 -> ChargingMode.AC1
    com.rallerio.mmcharge.common.pricing.ChargingMode.AC3 -> ChargingMode.AC3
}

/**
 * One-to-one mapping of every library currency. The when has no else branch, so it must stay
 * exhaustive over the library type.
 */
internal fun com.rallerio.mmcharge.common.Currency.convertTo(): Currency = when (this) {
    com.rallerio.mmcharge.common.Currency.EUR -> Currency.EUR
    com.rallerio.mmcharge.common.Currency.USD -> Currency.USD
    com.rallerio.mmcharge.common.Currency.CNY -> Currency.CNY
    com.rallerio.mmcharge.common.Currency.KRW -> Currency.KRW
    com.rallerio.mmcharge.common.Currency.JPY -> Currency.JPY
    com.rallerio.mmcharge.common.Currency.CAD -> Currency.CAD
    com.rallerio.mmcharge.common.Currency.NOK -> Currency.NOK
    com.rallerio.mmcharge.common.Currency.CHF -> Currency.CHF
    com.rallerio.mmcharge.common.Currency.CZK -> Currency.CZK
    com.rallerio.mmcharge.common.Currency.DKK -> Currency.DKK
    com.rallerio.mmcharge.common.Currency.GBP -> Currency.GBP
    com.rallerio.mmcharge.common.Currency.SEK -> Currency.SEK
    com.rallerio.mmcharge.common.Currency.PLN -> Currency.PLN
}

/**
 * Both URL strings are passed through unchanged.
 */
internal fun Image.convertTo(): ChargingStationImage {
    return ChargingStationImage(
            thumbnailUrl = thumbnailUrlString,
            url = urlString
    )
}

/**
 * Declared on a nullable receiver, so it can be called on a missing speed, which maps to
 * LEVEL_UNKNOWN.
 */
internal fun ChargingSpeed?.convertTo(): ChargingStationSpeed {
    return when (this) {
        null -> ChargingStationSpeed.LEVEL_UNKNOWN
        ChargingSpeed.Level1 -> ChargingStationSpeed.LEVEL_1
        ChargingSpeed.Level2 -> ChargingStationSpeed.LEVEL_2
        ChargingSpeed.Level3 -> ChargingStationSpeed.LEVEL_3
    }
}

/**
 * isEmpty and isNotEmpty are evaluated once at conversion time and stored as plain values, so
 * later changes to the source object are not reflected.
 */
internal fun CustomerFeedback.convertTo(): ChargingCustomerFeedback {
    return ChargingCustomerFeedback(
            comments = this.comments,
            isEmpty = this.isEmpty(),
            isNotEmpty = this.isNotEmpty(),
            rating = this.rating,
            numberOfComments = this.numberOfComments
    )
}

/**
 * A null currency passes through as null, and otherwise it is mapped by the currency converter.
 */
private fun getCurrencyNullable(input: com.rallerio.mmcharge.common.Currency?): Currency? {
    return input?.convertTo()
}
