/*
 * Shows a snackbar warning that a message was only partly downloaded, with a Reload action that
 * hands the message to tryAgainAction. show() is the entry point. If the snackbar this instance
 * built earlier is still on screen, show() waits for its dismissal before displaying a new one;
 * otherwise it displays one at once. The showing flag is set by displaySnackbar and cleared only
 * by dismiss(), so isShowing reports that flag rather than what is on screen.
 */
package com.ixtatia.mbreachmekit.core.widget

import android.view.View
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.domain.model.Message
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbar

class PartialMessageWarningSnackbar(
    private val view: View,
    private val message: Message,
    private val tryAgainAction: (Message) -> Unit
) {
    /**
     * Latest snackbar built by displaySnackbar, kept so show() can check whether it is still on
     * screen.
     */
    private var snackbar: MBSnackbar? = null
    private var showing = false

    fun displaySnackbar() {
        val snackbar = MBSnackbar.make(view)
        snackbar.setWaitForConfirmation(true)
        snackbar.setText(snackbar.context.getString(R.string.message__error_partial_download))
        snackbar.setAction(snackbar.context.getString(R.string.actions__reload)) {
            invokeTryAgain(it)
        }
        snackbar.show()
        showing = true

        this.snackbar = snackbar
    }

    /**
     * Only the flag is cleared; the snackbar itself is not hidden here.
     */
    fun dismiss() {
        showing = false
    }

    fun isShowing() = showing

    // A snackbar that is still visible is replaced only after it has been dismissed
    fun show() {
        snackbar?.also { currentSnackbar ->
            if (currentSnackbar.isShown) {
                currentSnackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<MBSnackbar>() {
                    override fun onDismissed(transientBottomBar: MBSnackbar, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        displaySnackbar()
                    }
                })
            } else {
                displaySnackbar()
            }
        } ?: run {
            displaySnackbar()
        }
    }

    private fun invokeTryAgain(view: View) {
        tryAgainAction.invoke(message)
    }
}
