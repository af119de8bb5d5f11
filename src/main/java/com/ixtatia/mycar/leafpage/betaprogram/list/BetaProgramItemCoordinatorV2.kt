/*
 * Card callbacks keyed by app key or id, covering survey, sundown, feedback and enrollment.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramSundown

interface BetaProgramItemCoordinatorV2 {
    fun cardItemBind(id: String)
    fun cardSurvey(appKey: String, surveyHash: String)
    fun cardSundown(appKey: String, sundown: BetaProgramSundown)
    /**
     * Takes the same id, URLs and two flags that BetaProgramActionsDialogV2.newInstance accepts,
     * without a title or sub-leaf flag.
     */
    fun cardMoreMenuClicked(
        id: String,
        urlTerms: String,
        urlDetail: String,
        isEnable: Boolean,
        deactivationDate: Boolean
    )
    fun cardMoreDetailClicked(id: String, url: String)
    fun cardFeedback(id: String)
    fun enrollInBetaProgramV2(id: String, activated: Boolean)
}
