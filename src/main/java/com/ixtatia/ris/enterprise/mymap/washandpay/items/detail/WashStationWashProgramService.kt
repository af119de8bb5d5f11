/*
 * Turns a wash station's offers into the view state for its list of wash programs, with a
 * localized title, an offline notice and the station's offline flag. getViewState builds the state
 * with no program selected. updatePrograms swaps in a new program list from another station point,
 * and updateSelectedId sets the selection; both copy the given state, so its other fields stay
 * unchanged. Each offer's descriptions pass through getDescription, which prefixes bullets or, in
 * detail mode, substitutes a placeholder.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.items.detail

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashOfferFormatter
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer

class WashStationWashProgramService(
    private val context: Context,
    private val washStationFormatter: WashOfferFormatter = WashOfferFormatter()
) {

    private val bulletPoint = "\u2022"

    fun getViewState(
        washStationPoint: WashStationPoint,
        isDetail: Boolean = false
    ): WashStationWashProgramViewState {
        val title =
            context.getString(R.string.mystar_washstationview_wash_and_pay_section_available_programs)
        val stationOfflineText =
            context.getString(R.string.mystar_washstationview_wash_and_pay_section_available_programs_station_offline)
        // Missing ids and names become empty strings, so the rows' id and name are never null.
        val washPrograms = washStationPoint.offers.map { offer ->
            WashProgramViewState(
                id = offer.id.orEmpty(),
                name = offer.name.orEmpty(),
                price = washStationFormatter.formatTotalAmountCurrency(offer),
                descriptions = getDescription(offer.description, isDetail)
            )
        }

        // A new state always starts with no selection; call updateSelectedId afterwards to mark an
        // offer.
        return WashStationWashProgramViewState(
            title = title,
            stationOfflineText = stationOfflineText,
            isStationOffline = washStationPoint.isOffline,
            washPrograms = washPrograms,
            selectedOfferId = null
        )
    }

    // In detail mode a missing or empty description is shown as a placeholder line.
    private fun getDescription(descriptions: List<String>?, isDetail: Boolean) =
        when {
            // Otherwise a null list stays null and, outside detail mode, an empty list stays
            // empty; each entry gets the bullet with no space, so "Foam" becomes "•Foam".
            descriptions.isNullOrEmpty() && isDetail -> listOf(context.getString(R.string.placeholder_value))
            else -> descriptions?.map { description -> "$bulletPoint$description" }
        }


    /**
     * Always runs in detail mode, so offers without descriptions get the placeholder even if the
     * state came from a non-detail getViewState.
     */
    fun updatePrograms(
        viewState: WashStationWashProgramViewState,
        washStationDetailPoint: WashStationPoint
    ) =
        viewState.copy(washPrograms = washStationDetailPoint.offers.map { offer ->
            WashProgramViewState(
                id = offer.id.orEmpty(),
                name = offer.name.orEmpty(),
                price = washStationFormatter.formatTotalAmountCurrency(offer),
                descriptions = getDescription(offer.description, true)
            )
        })

    data class WashStationWashProgramViewState(
        val title: String,
        val stationOfflineText: String,
        val isStationOffline: Boolean,
        val selectedOfferId: String?,
        val washPrograms: List<WashProgramViewState>
    )


    data class WashProgramViewState(
        val id: String,
        val name: String,
        val price: String,
        val descriptions: List<String>? = null
    )

    fun updateSelectedId(
        viewState: WashStationWashProgramViewState,
        selectedOfferId: String?
    ) = viewState.copy(selectedOfferId = selectedOfferId)
}
