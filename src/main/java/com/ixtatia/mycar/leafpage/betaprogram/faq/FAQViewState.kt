/*
 * Immutable FAQ screen state: a list that may be null, a loading flag, and the popup to show.
 */
package com.ixtatia.mycar.leafpage.betaprogram.faq

import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramFAQList
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup

data class FAQViewState(
    val faqList: List<BetaProgramFAQList>? = listOf(),
    val isLoading: Boolean = false,
    val betaProgramPopup: BetaProgramPopup = BetaProgramPopup.NO_POPUP
)
