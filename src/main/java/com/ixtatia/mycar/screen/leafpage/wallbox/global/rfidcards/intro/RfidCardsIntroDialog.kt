/*
 * Shows an introduction to RFID cards for one wall box. newInstance stores the wall box id and an
 * add-card flag in the fragment arguments. onViewCreated reads the flag to show or hide the action
 * button and its bottom shadow. That step uses viewBinding, so it can only work after
 * onVisualAreaCreated has bound it. A button tap hands the stored id to the view model, or logs an
 * error when the id is absent. An RfidCardAddedEvent dismisses the dialog, and closing a dialog
 * that is not a sub leaf page also clears the previous dialog.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.intro

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxRfidCardsIntroBinding
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RfidCardsIntroDialog : BaseDialogFragment<RfidCardsIntroViewModel>() {

    override val titleRes: Int = R.string.mystar_leafpage_global_wallbox_rfid_cards_intro_title
    override fun getLayoutRes(): Int = R.layout.dialog_wallbox_rfid_cards_intro

    override var hasShadowUnderStatusLine: Boolean = false

    override fun createViewModel(): RfidCardsIntroViewModel = getViewModel<RfidCardsIntroViewModel>()

    private lateinit var viewBinding: DialogWallboxRfidCardsIntroBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both fall back to false, which keeps the button
        // hidden.
        updateAddCardButtonVisibility(arguments?.getBoolean(ARG_SHOW_ADD_CARD_BUTTON, false) ?: false)
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxRfidCardsIntroBinding.bind(visualArea)
        viewBinding.actionButton.setOnClickListener {
            arguments?.getString(ARG_WB_ID)?.let {
                viewModel.onAddCardClicked(it)
            } ?: MyStarLogger.e("Wallbox ID is null, can't proceed to add RFID card")
        }
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        // Sub leaf pages skip this step; only the base close handling runs for them.
        if (!isSubLeafPage) {
            LeafPageNavigator.clearPreviousDialog(activity)
        }
    }

    override fun onLeafPageEvent(event: Command.Navigation.LeafPageEvent) {
        if (event is Command.Navigation.LeafPageEvent.RfidCardAddedEvent) {
            // Dismissing while allowing state loss keeps this from failing when the event arrives
            // after the fragment state has been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun updateAddCardButtonVisibility(showAddCardButton: Boolean) {
        viewBinding.shadowBottom.visibility = if (showAddCardButton) View.VISIBLE else View.GONE
        viewBinding.actionButton.visibility = if (showAddCardButton) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * These keys are both written by newInstance and read back by the dialog, so both sides
         * must use the same constants.
         */
        private const val ARG_SHOW_ADD_CARD_BUTTON = "showAddCardButton"
        private const val ARG_WB_ID = "wallboxId"

        fun newInstance(
            wallboxId: String,
            showAddCardButton: Boolean = false
        ) = RfidCardsIntroDialog().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_ADD_CARD_BUTTON, showAddCardButton)
                putString(ARG_WB_ID, wallboxId)
            }
        }
    }
}
