/*
 * Edits an existing RFID card in a dialog that reuses the add-card layout. newInstance packs the
 * card's values and the wall box id into arguments, and onViewCreated reads them back to fill the
 * inputs and give the view model the current name. Only the name input reports changes. Contract
 * id and UID are shown with plain backgrounds and no end icons. The dialog observes
 * RfidCardsEditViewModel's viewState: readiness enables or disables the save button, and a
 * successful update sends RfidCardUpdatedEvent to the leaf page navigator and closes the dialog.
 * Every state received clears the button's processing flag that a click sets.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.edit

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.ixtatia.mbuikit.utils.extensions.afterTextChanged
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxRfidCardsAddBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RfidCardsEditDialog : BaseDialogFragment<RfidCardsEditViewModel>() {

    /**
     * Assigned in onVisualAreaCreated; onViewCreated reads it at once, so it must be bound by
     * then, or the lateinit access throws.
     */
    lateinit var viewBinding: DialogWallboxRfidCardsAddBinding

    override val titleRes = R.string.mystar_leafpage_global_wallbox_rfid_cards_edit_title

    override var hasShadowUnderStatusLine: Boolean = false

    override fun getLayoutRes() = R.layout.dialog_wallbox_rfid_cards_add

    override fun createViewModel(): RfidCardsEditViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxRfidCardsAddBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()

        // A missing argument falls back to an empty string here and in the field fills below.
        viewModel.setCurrentRfidName(args.getString(ARG_RFID_NAME, ""))

        viewBinding.contractIdInput.setText(args.getString(ARG_RFID_CONTRACT_ID, ""))

        viewBinding.uidInput.setText(args.getString(ARG_RFID_UID, ""))

        viewBinding.cardNameInput.setText(args.getString(ARG_RFID_NAME, ""))
        viewBinding.cardNameInput.imeOptions = EditorInfo.IME_ACTION_DONE

        viewBinding.uidInput.setBackgroundResource(R.drawable.mb_edittext_background)
        viewBinding.contractIdInput.setBackgroundResource(R.drawable.mb_edittext_background)
        viewBinding.contractIdInputLayout.endIconDrawable = null
        viewBinding.uidInputLayout.endIconDrawable = null

        // The listener is attached only after the fields are filled, so the prefilled name is not
        // reported back to the view model as an edit.
        viewBinding.cardNameInput.afterTextChanged {
            viewModel.updateName(it.toString())
        }

        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            viewBinding.addCardButton.isProcessing = false
            when (viewState) {
                is RfidCardsEditViewState.ReadyToUpdate -> viewBinding.addCardButton.isEnabled =
                    true
                is RfidCardsEditViewState.NotReadyToUpdate -> viewBinding.addCardButton.isEnabled =
                    false
                is RfidCardsEditViewState.UpdateSuccessfully -> {
                    // The event is sent before closing so the leaf page hears about the update
                    // while the dialog is still attached.
                    leafPageNavigator.sendLeafPageEvent(null,
                        Command.Navigation.LeafPageEvent.RfidCardUpdatedEvent)
                    onCloseButtonClicked()
                }
            }
        }

        viewBinding.addCardButton.apply {
            text = getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_edit_save_button)
            isProcessing = true
            isProcessing = false
            setOnClickListener {
                viewBinding.addCardButton.isProcessing = true
                // Card and wall box ids are read from the arguments at click time; if either is
                // missing, an empty string is passed.
                viewModel.updateRfidCard(
                    requireArguments().getString(ARG_RFID_ID, ""),
                    requireArguments().getString(ARG_RFID_WALLBOX_ID, ""),
                )
            }
        }
    }

    companion object {
        fun newInstance(
            wallboxId: String,
            rfidName: String,
            rfidId: String,
            contractId: String,
            uId: String,
        ) =
            RfidCardsEditDialog().apply {
                // These keys must match the ones read in onViewCreated and in the click handler,
                // or the reads fall back to empty strings.
                arguments = Bundle().apply {
                    putString(ARG_RFID_NAME, rfidName)
                    putString(ARG_RFID_ID, rfidId)
                    putString(ARG_RFID_CONTRACT_ID, contractId)
                    putString(ARG_RFID_UID, uId)
                    putString(ARG_RFID_WALLBOX_ID, wallboxId)
                }
            }

        private const val ARG_RFID_NAME = "ARG_RFID_NAME"
        private const val ARG_RFID_ID = "ARG_RFID_ID"
        private const val ARG_RFID_CONTRACT_ID = "ARG_RFID_CONTRACT_ID"
        private const val ARG_RFID_UID = "ARG_RFID_UID"
        private const val ARG_RFID_WALLBOX_ID = "ARG_RFID_WALLBOX_ID"
    }
}
