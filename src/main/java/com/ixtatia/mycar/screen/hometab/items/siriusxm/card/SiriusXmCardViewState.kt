/*
 * Holds what the SiriusXM home card shows; the default is an ended trial with no date and no
 * popup.
 */
package com.ixtatia.mycar.screen.hometab.items.siriusxm.card

import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Popup
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Trial

data class SiriusXmCardViewState(
    val trial: Trial = Trial.ENDED,
    val dateFormatted: String? = null,
    val popUp: Popup = Popup.NONE,
)
