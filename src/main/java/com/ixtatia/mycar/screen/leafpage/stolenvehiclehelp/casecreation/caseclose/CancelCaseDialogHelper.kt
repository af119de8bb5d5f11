/*
 * Builds and shows a confirmation dialog for closing a stolen-vehicle case, with vertically
 * stacked buttons; the caller's action runs only when the positive button is pressed.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose

import android.content.Context
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager

object CancelCaseDialogHelper {
    fun showCloseCasePopup(context: Context, onPositiveButtonClicked: () -> Unit) {
        val positiveButtonText = context.getString(R.string.mystar_leafpage_svh_close_alert_button_close_case)
        val fragment = MBDialogFragment.Builder().apply {
            withTitle(context.getString(R.string.mystar_leafpage_svh_close_alert_title))
            // The close-button label is passed as a format argument, so the message can quote the
            // same wording the button shows.
            withMessage(context.getString(R.string.mystar_leafpage_svh_infopopup_form_cancel_automatic_services_text, positiveButtonText))
            withOrientation(DialogButtonOrientation.VERTICAL)
            withPositiveButton(positiveButtonText) {
                onPositiveButtonClicked()
            }
            withNegativeButton(context.getString(R.string.mystar_leafpage_svh_close_alert_button_back))
        }.build()
        // The context must resolve a support fragment manager; if it yields null, the !! throws
        // before the dialog is shown. With a null tag the fragment cannot later be found by tag.
        fragment.show(context.supportFragmentManager!!, null)
    }
}
