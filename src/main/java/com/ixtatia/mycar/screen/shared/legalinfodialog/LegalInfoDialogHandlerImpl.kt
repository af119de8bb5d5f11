/*
 * Shows a legal info dialog for a leaf page until the user closes it with its button.
 * displayOnFirstOpen checks a repository flag and, when the flag is unset, posts a delayed call to
 * display on the view. display dispatches on the content type to the private single-line method,
 * which builds the dialog and shows it under a fixed tag. The flag is written only from the
 * positive button's click handler.
 */
package com.ixtatia.mycar.screen.shared.legalinfodialog

import android.content.res.Resources
import android.view.View

import androidx.fragment.app.FragmentManager

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.WidgetRepository

/** Displays leaf page related legal info dialogs. */
class LegalInfoDialogHandlerImpl(
    private val resources: Resources,
    private val widgetRepository: WidgetRepository
) : LegalInfoDialogHandler {

    override fun displayOnFirstOpen(
        view: View,
        title: String,
        content: String,
        leafPageName: String,
        parentFragmentManager: FragmentManager,
        infoType: LegalInfoContent
    ) {
        // The flag is checked when displayOnFirstOpen is called, not when the delayed action runs.
        // The integer resource is used as the delay in milliseconds.
        if (!widgetRepository.wasLegalDisplayed(leafPageName)) {
            view.postDelayed({
                display(infoType, leafPageName, title, content, parentFragmentManager)
            }, resources.getInteger(R.integer.info_dialog_popup_delay).toLong())
        }
    }

    override fun display(
        infoType: LegalInfoContent,
        leafPageName: String,
        title: String,
        content: String,
        fragmentManager: FragmentManager
    ) {
        when (infoType) {
            LegalInfoContent.MULTI_LINE -> TODO("to be implemented during the corresponding screen migration")
            LegalInfoContent.SINGLE_LINE -> display(
                leafPageName,
                title,
                content,
                fragmentManager
            )
        }
    }

    private fun display(
        leafPageName: String,
        title: String,
        content: String,
        fragmentManager: FragmentManager
    ) {
        // Showing is skipped when a fragment with this tag is already present, for example when
        // two delayed posts run for the same page.
        if (fragmentManager.findFragmentByTag(LEGAL_DIALOG_TAG) != null) {
            return
        }
        val builder = MBDialogFragment.Builder()
            .withTitle(title)
            .withMessage(content)
        builder.withPositiveButton(
            resources.getString(R.string.mystar_popup_legal_info_close_button),
            onClick = {
                widgetRepository.setLegalDisplayed(leafPageName, true)
            }
        ).build().show(fragmentManager, LEGAL_DIALOG_TAG)
    }

    companion object {
        private const val LEGAL_DIALOG_TAG = "legal_dialog_tag"
    }
}
