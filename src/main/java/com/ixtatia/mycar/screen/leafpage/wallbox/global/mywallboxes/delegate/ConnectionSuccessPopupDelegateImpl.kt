/*
 * Turns a successful wallbox connection into one-shot popup events. The caller calls
 * onShowConnectionSuccessPopup, which picks a plain info popup or an RFID variant with an image
 * and two buttons. All texts and the image come from the view mapper. Observers read the exposed
 * LiveData; only the implementation can send events, through the private mutable twins. Confirming
 * the RFID popup emits a second event carrying the wallbox id, so the screen observing
 * navigateToRfidAddLeafpage must also be observing the popup event for navigation to happen.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.delegate

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.ui.appendImage
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithNewLines
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class ConnectionSuccessPopupDelegateImpl(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val viewMapper: ConnectionSuccessPopupViewMapper
) : ConnectionSuccessPopupDelegate {

    /**
     * Each event is delivered as a LiveEvent, so a popup sent once is handled as a single
     * occurrence rather than replayed like plain LiveData state.
     */
    private val mutableShowConnectionSuccessPopup = MutableLiveEvent<Command.PopUp.Info>()
    override val showConnectionSuccessPopup: LiveData<LiveEvent<Command.PopUp.Info>> =
        mutableShowConnectionSuccessPopup

    private val mutableNavigateToRfidAddLeafpage = MutableLiveEvent<String>()
    override val navigateToRfidAddLeafpage: LiveData<LiveEvent<String>> =
        mutableNavigateToRfidAddLeafpage

    /**
     * The supportsRfid flag alone decides the variant; wallboxId is only used by the RFID branch,
     * where it becomes the navigation payload.
     */
    override fun onShowConnectionSuccessPopup(wallboxId: String, supportsRfid: Boolean) {
        if (supportsRfid) {
            showWithRfidOption(wallboxId)
        } else {
            showWithoutRfidOption()
        }
    }

    private fun showWithoutRfidOption() {
        mutableShowConnectionSuccessPopup.sendEvent(
            Command.PopUp.Info(
                title = viewMapper.connectionSuccessfulPopupTitle,
                text = viewMapper.connectionSuccessfulPopupMessage
            )
        )
    }

    /**
     * The message is built as a spannable so an image can sit between two text blocks; the append
     * order below fixes the layout: text above, RFID card image, then text below.
     */
    private fun showWithRfidOption(wallboxId: String) {
        // onPositiveDismiss captures wallboxId, so confirming this popup sends that same id to
        // navigateToRfidAddLeafpage; the negative button has no handler here.
        mutableShowConnectionSuccessPopup.sendEvent(
            Command.PopUp.Info(
                title = viewMapper.connectionSuccessfulPopupWithRfidTitle,
                text = SpannableStringBuilder().apply {
                    appendStringWithNewLines(viewMapper.connectionSuccessfulPopupWithRfidMessageAboveImage, 1)
                    appendImage(viewMapper.connectionSuccessfulPopupWithRfidMessageImage, 1)
                    appendStringWithNewLines(viewMapper.connectionSuccessfulPopupWithRfidMessageBelowImage, 0)
                },
                buttonOrientation = DialogButtonOrientation.VERTICAL,
                btnPositiveText = viewMapper.connectionSuccessfulPopupWithRfidMessagePositive,
                btnNegativeText = viewMapper.connectionSuccessfulPopupWithRfidMessageNegative,
                onPositiveDismiss = {
                    mutableNavigateToRfidAddLeafpage.sendEvent(wallboxId)
                }
            )
        )
    }
}
