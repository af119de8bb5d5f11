/*
 * Adds an RFID card to a wallbox, either typed in by hand or filled from a QR scan. Each text
 * field pushes its changes into the view model, which answers through viewState. Ready or
 * not-ready toggles the add button, ShowAddType reconfigures the fields, and AddedSuccessfully
 * notifies the leaf page and closes the dialog. QR results come back as fragment results on the
 * parent fragment manager and are handed to the view model. The add button sends wallboxId, so
 * that field must already be set by newInstance or from the arguments.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.add

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.ixtatia.mbuikit.utils.extensions.afterTextChanged
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxRfidCardsAddBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RfidCardsAddDialog : BaseDialogFragment<RfidCardsAddViewModel>() {

    companion object {

        /**
         * Bundle key that carries the wallbox id through the fragment arguments.
         */
        const val ARG_WALLBOX_ID = "ARG_WALLBOX_ID"

        /**
         * DialogParams and wallboxId go into the arguments. wallboxId is read back into its field
         * when the view is created.
         */
        fun newInstance(isSubLeafPage: Boolean, wallboxId: String): RfidCardsAddDialog {
            return RfidCardsAddDialog().apply {
                this.arguments = DialogParams.create(isSubLeafPage)
                // The id is kept in the bundle as well as the field because a recreated fragment
                // keeps its arguments but loses plain fields.
                this.arguments?.putString(ARG_WALLBOX_ID, wallboxId)
                this.wallboxId = wallboxId
            }
        }
    }

    override val titleRes = R.string.mystar_leafpage_global_wallbox_rfid_cards_add_title
    lateinit var viewBinding: DialogWallboxRfidCardsAddBinding
    override var hasShadowUnderStatusLine = false

    /**
     * Reading this before it is set throws, so every path to addRfidCard depends on newInstance or
     * onViewCreated assigning it.
     */
    private lateinit var wallboxId: String

    override fun createViewModel(): RfidCardsAddViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxRfidCardsAddBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is overwritten only when the argument is present; otherwise it keeps the value
        // from newInstance.
        arguments?.getString(ARG_WALLBOX_ID)?.let { wallboxId = it }

        // Each view creation resets the add type to manual before the QR result listener is
        // registered.
        viewModel.setUpRfidAddType(RfidAddType.MANUALLY)

        // These keys must match the request key and result key that the QR scan screen uses when
        // it sets its result. Tying the listener to viewLifecycleOwner removes it together with
        // the view.
        parentFragmentManager.setFragmentResultListener(
            "qr_scan_request",
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getString("qr_scan_result")?.let {
                viewModel.updateDataWithQRString(it)
            }
        }

        // Each field passes only its own named argument to updateData on every text change.
        viewBinding.cardNameInput.afterTextChanged {
            viewModel.updateData(name = it.toString())
        }

        viewBinding.contractIdInput.afterTextChanged {
            viewModel.updateData(contractId = it.toString())
        }

        viewBinding.uidInput.afterTextChanged {
            viewModel.updateData(uId = it.toString())
        }

        // Every emitted state first clears the processing indicator, which ends the busy state set
        // by the add button.
        viewModel.viewState.observeFilterNotNull(this) {
            viewBinding.addCardButton.isProcessing = false

            when (it) {
                is RfidCardsAddViewState.ReadyToAdd -> viewBinding.addCardButton.isEnabled = true
                is RfidCardsAddViewState.NotReadyToAdd -> viewBinding.addCardButton.isEnabled = false
                is RfidCardsAddViewState.ShowAddType -> setupUiForType(it.rfidAddType)
                is RfidCardsAddViewState.AddedSuccessfully -> {
                    // Tells the leaf page that a card was added before this dialog closes.
                    leafPageNavigator.sendLeafPageEvent(
                        null,
                        Command.Navigation.LeafPageEvent.RfidCardAddedEvent
                    )
                    onCloseButtonClicked()
                }
            }
        }

        viewBinding.addCardButton.setOnClickListener {
            // The processing indicator stays on until the view model emits its next state.
            viewBinding.addCardButton.isProcessing = true
            viewModel.addRfidCard(wallboxId)
        }

        viewBinding.scanQrButton.setOnClickListener {
            // The view model opens the scanner, and the scanned text returns through the fragment
            // result listener above.
            viewModel.openAddRfidCardQrScan()
        }
    }

    /**
     * For VIA_QR, the contract id and UID are copied from the view model into their fields, those
     * inputs are locked and their icons cleared, and the manual description is hidden. For
     * MANUALLY, both inputs are enabled again and their icons follow focus.
     */
    private fun setupUiForType(rfidAddType: RfidAddType) {
        when (rfidAddType) {
            RfidAddType.VIA_QR -> {
                viewBinding.apply {
                    contractIdInput.setText(viewModel.contractId)
                    uidInput.setText(viewModel.uId)

                    groupRfidManualInputDescription.visibility = View.GONE

                    contractIdInput.setBackgroundResource(R.drawable.mb_edittext_background)
                    contractIdInputLayout.isEnabled = false
                    imgContractId.setImageDrawable(null)

                    uidInput.setBackgroundResource(R.drawable.mb_edittext_background)
                    uidInputLayout.isEnabled = false
                    imgUid.setImageDrawable(null)

                    // The card name becomes the only editable field, so its keyboard action is set
                    // to DONE.
                    cardNameInput.imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }

            RfidAddType.MANUALLY -> {
                viewBinding.contractIdInputLayout.isEnabled = true
                viewBinding.uidInputLayout.isEnabled = true
                // For example, focusing the contract id field shows ic_rfid_input_icon_one_active,
                // and losing focus returns it to ic_rfid_input_icon_one.
                viewBinding.contractIdInput.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
                    viewBinding.imgContractId.setBackgroundResource(
                        when {
                            focused -> R.drawable.ic_rfid_input_icon_one_active
                            else -> R.drawable.ic_rfid_input_icon_one
                        }
                    )
                }
                viewBinding.uidInput.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
                    viewBinding.imgUid.setBackgroundResource(
                        when {
                            focused -> R.drawable.ic_rfid_input_icon_two_active
                            else -> R.drawable.ic_rfid_input_icon_two
                        }
                    )
                }
            }
        }
    }

    override fun getLayoutRes() = R.layout.dialog_wallbox_rfid_cards_add
}
