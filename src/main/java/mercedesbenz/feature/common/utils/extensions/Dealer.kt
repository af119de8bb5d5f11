package mercedesbenz.feature.common.utils.extensions

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAddress
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdayInfo
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerProductGroup
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerStatus
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Address
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Day
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningStatus
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import java.util.Calendar
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.business.provider.StringProvider

/** The dealer locator's activity of a dealer role (none for an unknown role). */
fun DealerRole.toDealerActivity(): DealerActivities? =
    when (this) {
        DealerRole.SALES -> DealerActivities.SALES
        DealerRole.SERVICE -> DealerActivities.SERVICE
        DealerRole.UNKNOWN -> null
    }

/** The merchant search's activity of a dealer role (none for an unknown role). */
fun DealerRole.toOutletActivity(): MerchantActivity? =
    when (this) {
        DealerRole.SALES -> MerchantActivity.SALES
        DealerRole.SERVICE -> MerchantActivity.SERVICE
        DealerRole.UNKNOWN -> null
    }

/** The address on one line: "street, zip city" (the parts that are there). */
fun Address.localizedFormatWithoutNewLineBreak(): String = oneLine(street, zipCode, city)

/** The address on one line: "street, zip city" (the parts that are there). */
fun DealerAddress.localizedFormatWithoutNewLineBreak(): String = oneLine(street, zipCode, city)

private fun oneLine(street: String?, zipCode: String?, city: String?): String =
    listOf(street, listOfNotNull(zipCode, city).filter { it.isNotBlank() }.joinToString(" "))
        .filterNot { it.isNullOrBlank() }
        .joinToString(", ")

/**
 * Today's opening hours of the merchant: "Open today: 08:00 - 12:00, 13:00 - 18:00", "Closed today", or null when
 * the day's status is not known.
 */
fun Merchant.formatOpeningHours(stringProvider: StringProvider, today: Calendar = Calendar.getInstance()): String? {
    val day = with(openingHours) {
        when (today.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> monday
            Calendar.TUESDAY -> tuesday
            Calendar.WEDNESDAY -> wednesday
            Calendar.THURSDAY -> thursday
            Calendar.FRIDAY -> friday
            Calendar.SATURDAY -> saturday
            else -> sunday
        }
    }
    return day.formatted(stringProvider)
}

/**
 * Today's opening hours of the dealer, from the opening times of its offered services (passenger cars first), in the
 * form of [Merchant.formatOpeningHours]; null when no service gives today's hours.
 */
fun Dealer.formatOpeningHours(stringProvider: StringProvider, today: Calendar = Calendar.getInstance()): String? {
    val day = offeredServices
        .sortedBy { it.productGroup != DealerProductGroup.PASSENGER_CAR }
        .firstNotNullOfOrNull { service ->
            val weekdays = service.openingTime ?: return@firstNotNullOfOrNull null
            with(weekdays) {
                when (today.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.MONDAY -> mon
                    Calendar.TUESDAY -> tue
                    Calendar.WEDNESDAY -> wed
                    Calendar.THURSDAY -> thu
                    Calendar.FRIDAY -> fri
                    Calendar.SATURDAY -> sat
                    else -> sun
                }
            }
        }
    return day?.formatted(stringProvider)
}

private fun DealerOpeningTimeWeekdayInfo.formatted(stringProvider: StringProvider): String =
    when (status) {
        DealerStatus.CLOSED -> stringProvider.getString(R.string.merchant_opening_hours_closed_today)
        DealerStatus.OPEN -> stringProvider.getString(
            R.string.merchant_opening_hours_open_today,
            time.joinToString(", ") { "${it.from} - ${it.to}" },
        )
    }

private fun Day.formatted(stringProvider: StringProvider): String? =
    when (openingStatus) {
        OpeningStatus.CLOSED -> stringProvider.getString(R.string.merchant_opening_hours_closed_today)
        OpeningStatus.OPEN -> stringProvider.getString(
            R.string.merchant_opening_hours_open_today,
            periods.orEmpty()
                .filter { it.from != null && it.until != null }
                .joinToString(", ") { "${it.from} - ${it.until}" },
        )
        null -> null
    }
