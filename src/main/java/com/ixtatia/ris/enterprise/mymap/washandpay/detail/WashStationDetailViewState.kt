/*
 * Holds what the wash station detail screen renders, including the formatted distance and duration
 * texts and the recycler content.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail

import com.ixtatia.mycar.screen.leafpage.shared.components.map.AvailabilityColor
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashProgramActionService
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * errorPopup defaults to null, which means no dialog is shown. availabilityText and
 * controlButtonState may also be absent.
 */
data class WashStationDetailViewState(
    val addressText: String,
    val availabilityText: String?,
    val availabilityColor: AvailabilityColor,
    val distanceText: String,
    val durationText: String,
    val contentList: List<MultipleRecyclerItem>,
    val controlButtonState: WashProgramActionService.WashStationActionItemViewState?,
    val errorPopup: WashAndPayPopup? = null,
)
