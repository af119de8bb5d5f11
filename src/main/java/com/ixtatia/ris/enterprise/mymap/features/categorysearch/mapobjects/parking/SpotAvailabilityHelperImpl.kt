/*
 * Turns one parking spot's data into the icon, colours, availability bars and label the map shows
 * for it. Colour depends on freeSlots: when it is positive, the colour comes from an occupied
 * percentage computed by getParkingVacancyPercentage; otherwise it comes from the vacancy string.
 * The custom bar uses the same percentage, and the colour and bar share the band edges 49/50 and
 * 87/88. The helper keeps no state, so each call reads only the data passed in.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.shared.R
import kotlin.math.roundToInt

class SpotAvailabilityHelperImpl : SpotAvailabilityHelper {

	/**
	 * Vacancy strings matched against data.vacancy, the surface value treated as roofed, and the
	 * inclusive edges of the percentage bands.
	 */
	companion object {
		const val VACANCY_MID = "mid"
		const val VACANCY_HIGH = "high"
		const val VACANCY_UNKNOWN = "unknown"
		const val SURFACE_TYPE_ROOF = "roof"
		const val INTEGER_FIFTY = 50
		const val INTEGER_FORTY_NINE = 49
		const val INTEGER_EIGHTY_EIGHT = 88
		const val INTEGER_EIGHTY_SEVEN = 87
		const val SPACE = " "
		const val INTEGER_ZERO = 0
		const val INTEGER_HUNDRED = 100
	}

	override fun getOffStreetSpotColor(context: Context, data: ParkingOffStreetIconData): Int {
		// Only a positive freeSlots selects the percentage colour. Zero or negative counts fall
		// back to the vacancy string.
		return if (getOffStreetFreeSlots(data)) {
			getColorByVacancyPercentage(context, data)
		} else {
			getColorByVacancyText(context, data)
		}
	}

	override fun getIconDrawable(context: Context, data: ParkingOffStreetIconData): Drawable? {
		return context.getDrawable(getIconResource(data))
	}

	override fun getIconResource(data: ParkingOffStreetIconData): Int {
		return when {
			// On-street is tested first, so its icon ignores autoEnabled and surface. The constant
			// sits on the left of each surface test, so a null surface counts as no roof.
			data.type == ParkingSpotsType.ONSTREET -> { R.drawable.ic_parking_onstreet_spot }
			data.autoEnabled && SURFACE_TYPE_ROOF == data.surface -> {R.drawable.ic_parking_spot_access_roof}
			data.autoEnabled && SURFACE_TYPE_ROOF != data.surface -> {R.drawable.ic_parking_spot_access_no_roof}
			!data.autoEnabled && SURFACE_TYPE_ROOF == data.surface -> {R.drawable.ic_parking_spot_roof}
			else -> {R.drawable.ic_parking_spot_no_roof}
		}
	}

	override fun getOffStreetAvailabilityText(context: Context, data: ParkingOffStreetIconData): String? {
		// The count text is built only when freeSlots is nonzero. A null or zero total falls back
		// to vacancyText.
		return if (data.freeSlots != INTEGER_ZERO && (data.totalSlots != null && data.totalSlots != INTEGER_ZERO)) {
			// The free and total counts fill the format's two placeholders in that order. A space
			// and the localized available label are then appended.
			val text = String.format(context.getString(R.string.charging_availability_format),
				data.freeSlots, data.totalSlots)
			"$text$SPACE${getAvailableString(context)}"
		} else {
			data.vacancyText
		}
	}

	override fun getAvailabilityBar(context: Context, data: ParkingOffStreetIconData): Drawable? {
		// Any value other than the three known strings, null included, shows the almost-full bar.
		// A null vacancy only gets the unknown bar once getOffStreetParkingVacancy has turned it
		// into "unknown".
		val iconRes = when (data.vacancy) {
			VACANCY_MID -> { R.drawable.ic_parking_availability_few_left }
			VACANCY_UNKNOWN -> { R.drawable.ic_parking_availability_unknown}
			VACANCY_HIGH -> { R.drawable.ic_parking_availability_sufficient}
			else -> { R.drawable.ic_parking_availability_almost_full}
		}
		return context.getDrawable(iconRes)
	}

	override fun getAvailabilityCustomBar(context: Context, data: ParkingOffStreetIconData): Drawable? {
		val availability = getParkingVacancyPercentage(data)
		// Example: 10 free of 40 gives 100 − 25 = 75, which lands in the yellow band. Any value
		// outside 0..100, such as a negative result when freeSlots exceeds totalSlots, gets the
		// unknown drawable.
		val iconRes = when {
			availability in INTEGER_ZERO..INTEGER_FORTY_NINE -> R.drawable.custom_progress_bar_horizontal_green
			availability in INTEGER_FIFTY..INTEGER_EIGHTY_SEVEN -> R.drawable.custom_progress_bar_horizontal_yellow
			availability in INTEGER_EIGHTY_EIGHT..INTEGER_HUNDRED -> R.drawable.custom_progress_bar_horizontal_red
			else -> R.drawable.ic_parking_availability_unknown
		}
		return context.getDrawable(iconRes)
	}

	override fun getOffStreetParkingVacancy(data: ParkingOffStreetIconData): String {
		return data.vacancy ?: VACANCY_UNKNOWN
	}


    // This method returns the string "Available"
    private fun getAvailableString(context: Context): String {
        return context.getString(R.string.mystar_map_search_categories_charging_station_available)
    }

    //This method handles the calculation of percentage for free slots to total slots.
    override fun getParkingVacancyPercentage(data: ParkingOffStreetIconData): Int {
        // The result is the occupied share, not the free one: 30 free of 40 gives 100 − 75 = 25. A
        // null or zero total returns 0, which both percentage callers treat as the lowest band.
        return if (data.totalSlots == null || data.totalSlots == INTEGER_ZERO) {
            INTEGER_ZERO
        } else {
            INTEGER_HUNDRED - (data.freeSlots.toDouble() / data.totalSlots * INTEGER_HUNDRED).roundToInt()
        }
    }

    private fun getColorByVacancyText(context: Context, data: ParkingOffStreetIconData): Int {
        return when {
            // "mid" maps to moderate and "high" to full charge. Any other string, null included,
            // gets the low-charge colour.
            data.vacancy == VACANCY_MID -> ContextCompat.getColor(context, R.color.eq_route_moderate_charge)
            data.vacancy == VACANCY_HIGH -> ContextCompat.getColor(context, R.color.eq_route_full_charge)
            else -> ContextCompat.getColor(context, R.color.eq_route_low_charge)
        }
    }

    //This method handles the color of off-street spots based on a range of endpoints.
    private fun getColorByVacancyPercentage(context: Context, data: ParkingOffStreetIconData): Int {
        val availability = getParkingVacancyPercentage(data)
        return when {
            // Low occupancy gets the full-charge colour. Everything outside 0..87 gets low charge,
            // including results above 100 or below 0.
            availability in INTEGER_ZERO..INTEGER_FORTY_NINE -> ContextCompat.getColor(context, R.color.eq_route_full_charge)
            availability in INTEGER_FIFTY..INTEGER_EIGHTY_SEVEN -> ContextCompat.getColor(context, R.color.eq_route_moderate_charge)
            else -> ContextCompat.getColor(context, R.color.eq_route_low_charge)
        }
    }

    // Returns true if the free slots value is greater than zero and false if it is less than or equal to 0
    override fun getOffStreetFreeSlots(data: ParkingOffStreetIconData): Boolean {
        return data.freeSlots > INTEGER_ZERO
    }
}
