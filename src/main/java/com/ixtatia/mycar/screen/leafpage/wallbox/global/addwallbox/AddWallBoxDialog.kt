/*
 * Lets the user add a wallbox by entering a name, an energy price, a wallbox id and a security
 * code, and reports the entries to AddWallBoxViewModel. Every edit to any of the four fields sends
 * the whole set to the view model. The view model's viewState then sets the action button and
 * loading spinner, and error states open dialogs from WallBoxDialogFactory. A success event closes
 * the sub leaf pages and sends a WallBoxAddedEvent. viewBinding is assigned in
 * onVisualAreaCreated, and onViewCreated relies on it already being set.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ixtatia.mbuikit.utils.extensions.afterTextChanged
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxAddBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.NoScrollBaseDialogViewBingingAdapter
import com.ixtatia.mycar.screen.leafpage.wallbox.global.WallBoxDialogFactory
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxRemoteOperationError
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxRemoteOperationHttpErrorType
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.localizedStringToFloatOrNull
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity
import com.ixtatia.ris.enterprise.shared.utils.PriceTextWatcher
import org.koin.androidx.viewmodel.ext.android.getViewModel

open class AddWallBoxDialog :
    BaseDialogFragment<AddWallBoxViewModel>() {

    companion object {
        /**
         * Bundle key: newInstance writes the scanned QR text here and onViewCreated reads it back.
         */
        private const val ARG_QR_RESULT = "qrCodeResult"

        /**
         * The QR text goes into the arguments bundle rather than a field, so the fragment
         * framework restores it when the dialog is recreated.
         */
        fun newInstance(qrText: String) = AddWallBoxDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_QR_RESULT, qrText)
            }
        }
    }

    override fun getLayoutRes() = R.layout.dialog_wallbox_add
    override fun createViewModel(): AddWallBoxViewModel = getViewModel()
    override val titleRes = R.string.mystar_leafpage_global_wallbox_add_title
    override var hasShadowUnderStatusLine = false
    override val baseViewBinding = NoScrollBaseDialogViewBingingAdapter()

    override fun onVisualAreaCreated(visualArea: View) {
        // The binding must be stored here before onViewCreated or any listener reads viewBinding,
        // because reading an unset lateinit property throws.
        viewBinding = DialogWallboxAddBinding.bind(visualArea).apply {
            btnPriceInfo.setOnClickListener { WallBoxDialogFactory.showPriceInfoDialog(this@AddWallBoxDialog) }
            btnIdInfo.setOnClickListener { WallBoxDialogFactory.showIdInfoDialog(this@AddWallBoxDialog) }
            btnSecurityInfo.setOnClickListener { WallBoxDialogFactory.showSecurityInfoDialog(this@AddWallBoxDialog) }

            actionButton.setOnClickListener { viewModel.connectWallBox() }

            // The first and second values of the returned pair are passed to PriceTextWatcher
            // unchanged, in that order.
            val priceTextWatcherConfig = viewModel.getPriceTextWatcherConfig()
            priceInput.addTextChangedListener(
                PriceTextWatcher(
                    priceInput,
                    priceTextWatcherConfig.first,
                    priceTextWatcherConfig.second
                )
            )

            price.setHint(viewModel.getPriceInputHintResId())
        }
    }

    /**
     * This is open so a subclass can supply a different label. Every state except Loading resets
     * the button to this text.
     */
    protected open val actionButtonText: String
        get() = viewModel.viewMapper.connectBtnText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUserInputListeners()

        // The price unit label is refreshed from state.currencySymbol for every state before the
        // branch on the state's type.
        viewModel.viewState.observe(viewLifecycleOwner, { state ->
            viewBinding.energyPriceUnit.text = viewModel.viewMapper.getEnergyPriceUnit(state.currencySymbol)
            when (state) {
                is AddWallBoxViewState.Loading -> {
                    // During loading the button text is cleared so the spinner stands in its
                    // place, and the button is disabled so connectWallBox cannot be started twice.
                    viewBinding.actionButton.text = viewModel.viewMapper.emptyString
                    viewBinding.actionButton.isEnabled = false
                    viewBinding.actionLoading.visibility = View.VISIBLE
                }
                is AddWallBoxViewState.ReadyToConnect -> {
                    viewBinding.actionButton.text = actionButtonText
                    viewBinding.actionButton.isEnabled = true
                    viewBinding.actionLoading.visibility = View.GONE
                }
                is AddWallBoxViewState.NotReadyToConnect -> {
                    viewBinding.actionButton.text = actionButtonText
                    viewBinding.actionButton.isEnabled = false
                    viewBinding.actionLoading.visibility = View.GONE
                }
                is AddWallBoxViewState.Error -> {
                    viewBinding.actionButton.text = actionButtonText
                    // The button stays enabled after an error so the user can retry once the error
                    // dialog is dismissed.
                    viewBinding.actionButton.isEnabled = true
                    viewBinding.actionLoading.visibility = View.GONE
                    showErrorDialog(state.error)
                }
            }
        })
        viewModel.openMyWallboxesEvent.observe(viewLifecycleOwner, {
            // Navigation happens only when getContentIfNotHandled returns non-null content.
            it.getContentIfNotHandled()?.also {
                openMyWallBoxes(it)
            }
        }
        )

        // convertQrScan gets null when no QR argument was given. This runs after
        // setUpUserInputListeners, so setText fires updateData and the view model receives the
        // prefilled id and code.
        viewModel.convertQrScan(arguments?.getString(ARG_QR_RESULT))?.run {
            viewBinding.wallboxIdInput.setText(id)
            viewBinding.securityCodeInput.setText(securityCode)
        }
    }

    private fun openMyWallBoxes(wallbox: MyWallBox) {
        // Sub leaf pages are closed first, and then the event that carries the added wallbox is
        // sent.
        leafPageNavigator.closeAllSubLeafPages()
        leafPageNavigator.sendLeafPageEvent(
            null,
            Command.Navigation.LeafPageEvent.WallBoxAddedEvent(wallbox)
        )
    }

    /**
     * The unit label shows while the price field has focus or holds text. For example, an
     * unfocused empty field hides it, and a null text counts as empty.
     */
    protected fun updateUnitVisibility(hasFocus: Boolean) {
        viewBinding.energyPriceUnit.visibility =
            if (hasFocus || viewBinding.priceInput.text?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun setUpUserInputListeners() {
        viewBinding.priceInput.setOnFocusChangeListener { _, hasFocus ->
            updateUnitVisibility(hasFocus)
        }
        // All four fields share one listener, so an edit to any of them resends the complete set
        // of values.
        listOf(
            viewBinding.nameInput,
            viewBinding.priceInput,
            viewBinding.wallboxIdInput,
            viewBinding.securityCodeInput
        ).forEach {
            it.afterTextChanged {
                updateData()
            }
        }
    }

    protected fun updateData() {
        // The name, id and code are sent as raw text. The price is sent as the nullable Float
        // returned by localizedStringToFloatOrNull.
        viewModel.updateData(
            viewBinding.nameInput.text.toString(),
            localizedStringToFloatOrNull(viewBinding.priceInput.text.toString()),
            viewBinding.wallboxIdInput.text.toString(),
            viewBinding.securityCodeInput.text.toString()
        )

        // The raw price text is copied into energyPriceUnitOffset after every edit, including
        // edits to the other three fields.
        viewBinding.energyPriceUnitOffset.text = viewBinding.priceInput.text.toString()
    }

    /**
     * This function is a when expression with no else branch, so these five branches cover every
     * MyWallBoxRemoteOperationError case. Each branch except AddWallBoxError gets the contact
     * support action.
     */
    private fun showErrorDialog(error: MyWallBoxRemoteOperationError) = when (error) {
        is MyWallBoxRemoteOperationError.AddWallBoxError -> handleAddWallBoxError(error)
        is MyWallBoxRemoteOperationError.AddWallBoxPriceError -> WallBoxDialogFactory.showAddWallBoxPriceErrorDialog(
            this@AddWallBoxDialog,
            { getContactSupportAction() }
        )
        is MyWallBoxRemoteOperationError.UpdateWallBoxPriceError -> WallBoxDialogFactory.showUpdateWallBoxPriceErrorDialog(
            this@AddWallBoxDialog,
            { getContactSupportAction() }
        )
        is MyWallBoxRemoteOperationError.UpdateWallBoxReferenceError -> WallBoxDialogFactory.showUpdateWallBoxReferenceErrorDialog(
            this@AddWallBoxDialog,
            { getContactSupportAction() }
        )
        is MyWallBoxRemoteOperationError.MultipleErrors -> WallBoxDialogFactory.showUpdateWallBoxDetailsErrorDialog(
            this@AddWallBoxDialog,
            { getContactSupportAction() }
        )
    }

    /**
     * The auth-failed case offers the wallbox carried inside the error, which opens it through
     * openMyWallBoxes. Any throwable not listed here leads to the internal server error dialog,
     * which links to the support page.
     */
    private fun handleAddWallBoxError(error: MyWallBoxRemoteOperationError.AddWallBoxError) =
        when (error.throwable) {
            is MyWallBoxRemoteOperationHttpErrorType.RequestedResourceNotFound -> WallBoxDialogFactory.showWallBoxAlreadyActiveDialog(this@AddWallBoxDialog)
            is MyWallBoxRemoteOperationHttpErrorType.ConnectionSucceededButAuthFailed -> WallBoxDialogFactory.showSetAuthModeFailedWhileActivationDialog(
                this@AddWallBoxDialog,
                { openMyWallBoxes((error.throwable as MyWallBoxRemoteOperationHttpErrorType.ConnectionSucceededButAuthFailed).wallBox) }
            )
            is MyWallBoxRemoteOperationHttpErrorType.BadRequestParameterNotAccepted -> WallBoxDialogFactory.showIncorrectInformationProvidedDialog(
                this@AddWallBoxDialog
            )
            else -> WallBoxDialogFactory.showInternalServerErrorDialog(
                this@AddWallBoxDialog,
                { startActivity(Intent(requireContext(), SdkSupportPageActivity::class.java)) }
            )
        }

    /**
     * This opens the same support activity as the fallback branch of handleAddWallBoxError.
     */
    private fun getContactSupportAction() {
        startActivity(Intent(requireContext(), SdkSupportPageActivity::class.java))
    }

    /**
     * This is protected so subclasses can reach the inputs. It is set only in onVisualAreaCreated.
     */
    protected lateinit var viewBinding: DialogWallboxAddBinding
}
