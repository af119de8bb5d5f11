package com.ixtatia.mycar.screen.leafpage.siriusxm.models

import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Popup
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Trial
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig

/**
 * The satellite radio page: loading, an error popup, where the trial stands with its date, the radio's device id, the
 * subscription's name and package text, and the action bar's button.
 */
data class SiriusXmViewState(
    val loading: Boolean = false,
    val popup: Popup = Popup.NONE,
    val trial: Trial = Trial.ENDED,
    val trialDate: String? = null,
    val deviceId: String? = null,
    val subscriptionName: String? = null,
    val actionBarConfig: ActionBarConfig? = null,
    val radioPackageText: String? = null
)
