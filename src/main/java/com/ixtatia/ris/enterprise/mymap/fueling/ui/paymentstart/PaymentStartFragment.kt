/*
 * Runs the payment-start step of a fueling flow: the user picks a pump, a fuel type and a planned
 * amount, sets the tax-number switch and mileage, and submits payment. Every user action is
 * forwarded to a PaymentStartViewModel handler, and each emission of viewModel.state is redrawn in
 * full by render, so views are driven by state and not changed directly by clicks. Errors arrive
 * as one-shot events, and SEPA rejection dialogs are shown on the parent fragment manager under
 * one shared tag so they are not stacked. viewBinding is set in onCreateView, so it exists before
 * onViewCreated and render use it, and the arguments must hold PaymentParams before the view model
 * is created.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelType
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationPump
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationCountry
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPaymentStartBinding
import com.ixtatia.ris.enterprise.mymap.fueling.drasazo.ThreeDSExecutorDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowContainerDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.CtaAction
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.FuelingErrorDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelAndPayLegalContentState
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.LegalContent
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatToString
import com.ixtatia.ris.enterprise.mymap.fueling.util.getBrandIconResource
import com.ixtatia.ris.enterprise.mymap.fueling.util.getFurtherInformationUrl
import com.ixtatia.ris.enterprise.mymap.fueling.util.getSellerInformationUrl
import com.ixtatia.ris.enterprise.mymap.fueling.util.isVisaCreditCard
import com.ixtatia.ris.enterprise.mymap.recyclerview.extension.removeItemDecorations
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import com.ixtatia.ris.enterprise.shared.utils.gestures.shouldPreventMultipleClick
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/* ktlint-disable function-naming */
internal open class PaymentStartFragment : FuelingFlowFragment<PaymentStartViewModel>(R.layout.fragment_payment_start) {

    /**
     * Created lazily once per fragment instance, so a recreated view reuses the same adapters;
     * their callbacks only forward the tapped item to the view model.
     */
    private val pumpAdapter by lazy { PumpAdapter(::onPumpSelected) }
    private val fuelTypeAdapter by lazy { FuelTypeAdapter(::onFuelTypeSelected) }
    /**
     * Time of the last accepted tap on the card number, handed to shouldPreventMultipleClick; it
     * is updated only when that check lets the tap through, and 0 means no tap has been accepted
     * yet.
     */
    private var lastClickedTimeForCardNumber: Long = 0
    /**
     * Read once in createViewModel and passed to the view model, so a subclass must set it before
     * the view model is first created for it to take effect.
     */
    open var showMileageInput: Boolean = false
    /**
     * Assigned in onCreateView only when the superclass returns a view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentPaymentStartBinding
    /**
     * One decoration instance is added to both the pump list and the fuel-type list.
     */
    private lateinit var itemDecoration: PumpItemDecoration
    private val localeHelper: LocaleHelper by inject()

    /**
     * Every progress change is forwarded, whether or not it came from the user, so the progress
     * set by render in pre-commit mode also reaches handleAmountChange when the value differs.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            viewModel.handleAmountChange(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    }

    /**
     * The superclass inflates the layout given in the constructor; the binding is attached to that
     * same view and not inflated a second time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView != null) {
            viewBinding = FragmentPaymentStartBinding.bind(contentView)
        }
        return contentView
    }

    /**
     * The view model receives the inherited station and location, the PaymentParams stored by
     * newInstance, and showMileageInput; requireNotNull throws IllegalArgumentException when the
     * fragment was created without that argument.
     */
    override fun createViewModel(): PaymentStartViewModel = getViewModel {
        parametersOf(
            fuelingStation,
            requireNotNull(arguments?.getParcelableSafe(PAYMENT_PARAMS, PaymentParams::class.java)),
            location,
            showMileageInput
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fuelAdapterContext = requireContext()
        itemDecoration = PumpItemDecoration(fuelAdapterContext, localeHelper)
        // Both lists scroll horizontally, and removeItemDecorations runs before addItemDecoration
        // so a rebuilt view does not stack a second decoration on the same RecyclerView.
        viewBinding.pumpRecyclerView.apply {
            adapter = pumpAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            removeItemDecorations()
            addItemDecoration(itemDecoration)
        }

        viewBinding.fuelTypeRecyclerView.apply {
            adapter = fuelTypeAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            removeItemDecorations()
            addItemDecoration(itemDecoration)
        }

        // The first lambda handles the submit button and the second handles the additional-info
        // icon.
        viewBinding.bottomInfoContainer.setBottomInfoListeners(
            { onButtonClicked() }
        ) { onAdditionalInfoIconClicked() }

        viewBinding.plannedAmountSlider.setOnSeekBarChangeListener(seekBarListener)

        // A tap asks the parent container to change the payment method; if the parent is not a
        // FuelingFlowContainerDialog, the safe cast yields null and nothing happens.
        viewBinding.cardNumber.setOnClickListener {
            if (shouldPreventMultipleClick(lastClickedTimeForCardNumber)) {
                lastClickedTimeForCardNumber = System.currentTimeMillis()
                (parentFragment as? FuelingFlowContainerDialog)?.changePaymentMethod()
            }
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for each new view.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        // handleError runs only when getContentIfNotHandled returns content, which keeps an event
        // from being handled again on re-observation.
        viewModel.handleError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleError(it) }
        }
        viewBinding.taxNumberSwitch.taxNumberSwitchCondition.observe(viewLifecycleOwner) { isChecked ->
            viewModel.handleTaxSwitch(isChecked)
        }
        viewBinding.enterMileageButton.setOnClickListener {
            // Passes the current mileage, or null if there is no state yet, to a hook that does
            // nothing in this class.
            showCurrentMileageEditDialog(viewModel.state.value?.mileage)
        }
    }

    fun updatePaymentAsset(paymentAsset: PaymentAsset) {
        viewModel.updatePaymentAsset(paymentAsset)
    }

    private fun showCardDetails(paymentAsset: PaymentAsset) {
        // The card label is the last digits put into a formatted string; for Visa cards the
        // payment-method label is joined directly in front of it with no separator.
        val formattedCardNumber = getString(R.string.mystar_fueling_card_number, paymentAsset.lastDigits)

        viewBinding.cardNumber.text = if (paymentAsset.isVisaCreditCard()) {
            val paymentMethod = getString(R.string.mystar_fuel_and_pay_payment_method_visa)
            "$paymentMethod$formattedCardNumber"
        } else {
            formattedCardNumber
        }

        // The invoice group is made visible whenever a card is shown and is never hidden again by
        // this class.
        viewBinding.personalInvoiceGroup.visibility = View.VISIBLE
        setCardBrandUI(paymentAsset)
    }

    private fun setupLegalDescriptionView(
        showDSALegalNotice: Boolean,
        fuelingStationCountry: FuelingStationCountry?
    ) {
        // When the notice is required, two URLs derived from the station country and their link
        // texts are inserted into the notice message and drawn with the Compose LegalContent;
        // otherwise the view is hidden.
        if (showDSALegalNotice) {
            val furtherInformationUrl = fuelingStationCountry.getFurtherInformationUrl()
            val sellerInformationUrl = fuelingStationCountry.getSellerInformationUrl()
            val displayTermsOfConditionTxt =
                requireContext().getString(R.string.mystar_wash_and_pay_order_summary_legal_notice_terms_link_text)
            val displayDsaTxt =
                requireContext().getString(R.string.mystar_wash_and_pay_order_summary_legal_notice_more_info_link_text)
            val displayExplainationMessageTxt = requireContext().getString(
                R.string.mystar_wash_and_pay_order_summary_legal_notice_message,
                displayTermsOfConditionTxt,
                displayDsaTxt
            )
            viewBinding.viewLegalDescription.visibility = View.VISIBLE
            // Content is set again on every render, and a tapped link is reported to the view
            // model together with both URLs so it can tell which one was chosen.
            viewBinding.viewLegalDescription.setContent {
                AppTheme {
                    val dsaTittle = getString(R.string.fuel_and_pay_dsa_tittle)
                    LegalContent(
                        viewState = FuelAndPayLegalContentState(
                            link1 = furtherInformationUrl,
                            link2 = sellerInformationUrl,
                            link1Text = displayTermsOfConditionTxt,
                            link2Text = displayDsaTxt,
                            rawString = displayExplainationMessageTxt,
                            legalTitle = dsaTittle,
                            onLegalDescriptionClicked = { link ->
                                viewModel.handleLegalDescriptionClick(
                                    link,
                                    furtherInformationUrl,
                                    sellerInformationUrl
                                )
                            }
                        )
                    )
                }
            }
        } else {
            viewBinding.viewLegalDescription.visibility = View.GONE
        }
    }

    private fun setCardBrandUI(paymentAsset: PaymentAsset) {
        // A null icon resource means the brand has no icon, so the view is hidden instead of
        // keeping an earlier card's icon.
        val brandIconResource = paymentAsset.getBrandIconResource()
        if (brandIconResource != null) {
            viewBinding.cardBrandIcon.setImageResource(brandIconResource)
            viewBinding.cardBrandIcon.visibility = View.VISIBLE
        } else {
            viewBinding.cardBrandIcon.visibility = View.GONE
        }
    }

    private fun render(newState: PaymentStartState) {
        // Taken from the fixed PaymentParams, not from the state: with 2 or more assets the SEPA
        // dialogs offer to choose another method, and with 1 they offer to add a card.
        val hasMoreThanOnePaymentAsset = viewModel.paymentParams.paymentAssets.size > 1
        // While content is hidden, only the loading view and the country SEPA check run, and the
        // rest of the state is not drawn.
        if (newState.hideContent) {
            showLoading()
            checkSepaIsNotAvailableForCountry(newState, hasMoreThanOnePaymentAsset)
            return
        }
        // CHANGING makes the containers animate their own size when children change; this relies
        // on both layouts already having a LayoutTransition, and without one the call throws
        // NullPointerException.
        viewBinding.paymentStartLayout.layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        viewBinding.paymentStartBody.layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        handleProcessingState(newState.isProcessing)
        newState.paymentAsset?.let(::showCardDetails)

        // A null or blank tax number puts the switch in its unavailable state; otherwise it is
        // shown as active with the number or as inactive, and its checked state is synced to the
        // state.
        val userTaxNumber = newState.userTaxNumber.orEmpty()
        if (userTaxNumber.isNotBlank()) {
            if (newState.taxNumberSwitchChecked) {
                viewBinding.taxNumberSwitch.setActiveState(userTaxNumber)
            } else {
                viewBinding.taxNumberSwitch.setInactiveState()
            }
            viewBinding.taxNumberSwitch.checkSwitch(newState.taxNumberSwitchChecked)
        } else {
            viewBinding.taxNumberSwitch.setUnavailableState()
        }
        viewBinding.gasStationTitle.text = newState.stationDetails?.details?.brand
        viewBinding.gasStationAddress.text = newState.stationDetails?.details?.address
        viewBinding.taxNumberGroup.isVisible = newState.shouldShowTaxNumber()
        // A missing station or pump list gives an empty list, so the adapter is cleared instead of
        // keeping old pumps.
        pumpAdapter.updatePumps(newState.stationDetails.getPumpList().orEmpty())
        pumpAdapter.selectedPump = newState.selectedPump
        // The fuel-type and amount views are updated only while a pump is selected; with no pump
        // they keep what they last showed, and the fuel-type label falls back to the selection
        // prompt when no type is chosen.
        newState.selectedPump?.let {
            it.fuelTypes?.let { fuelTypes -> fuelTypeAdapter.submitFuelTypes(fuelTypes, newState.selectedFuelType) }
            viewBinding.fuelTypeSelectedValue.text = newState.selectedFuelType?.marketingName
                ?: getString(R.string.mystar_leafpage_fuel_and_pay_selection_fueltype_button)

            viewBinding.fuelTypeLayout.isVisible = it.fuelTypes != null
            // The listener is set again on every render; each tap opens or closes the fuel-type
            // list.
            viewBinding.fuelTypeLayout.setOnClickListener { toggleVisibility(viewBinding.fuelTypeRecyclerView) }
            viewBinding.plannedAmountLayout.isVisible = newState.shouldShowAmountLayout()
        }
        viewBinding.bottomInfoContainer.isVisible = newState.showBottomInfo
        viewBinding.bottomInfoContainer.setButtonState(newState.shouldEnableSubmitButton())
        // The mileage group is hidden unless the state asks for it, and the button text changes
        // only when a mileage is known, as the localised value with the current distance unit.
        viewBinding.mileageGroup.isGone = !newState.showMileageInput
        newState.mileage?.let {
            viewBinding.enterMileageButton.text = requireContext().distanceValueUnit(
                it.localisedDisplayValue(),
                UnitProvider.getDistanceUnit()
            )
        }
        // Only the pre-commit flow shows a planned amount, whose text and slider position come
        // from the same state value; both flows pass the inverted DSA notice flag to the bottom
        // container.
        if (newState.fuelingFlowType == FuelingFlowType.PRE_COMMIT) {
            newState.plannedAmount?.let { plannedAmount ->
                viewBinding.plannedAmountTextView.text = plannedAmount.money.formatToString()
                viewBinding.plannedAmountSlider.progress = plannedAmount.position
            }
            viewBinding.bottomInfoContainer.providePreCommitPaymentStart(!newState.showDSALegalNotice)
        } else {
            viewBinding.bottomInfoContainer.providePostCommitPaymentStart(!newState.showDSALegalNotice)
        }
        setupLegalDescriptionView(newState.showDSALegalNotice, newState.stationCountry)
        // Both SEPA checks run on every full render; each one is skipped while a fragment with the
        // dialog tag is already attached.
        checkSepaIsNotAvailableForPump(newState, hasMoreThanOnePaymentAsset)
        checkSepaIsNotAvailableForCountry(newState, hasMoreThanOnePaymentAsset)
    }

    private fun checkSepaIsNotAvailableForPump(state: PaymentStartState, hasMoreThanOnePaymentAsset: Boolean) {
        val isErrorVisible =
            parentFragmentManager.findFragmentByTag(SEPA_ERROR_DIALOG_TAG) != null

        // Shows the pump rejection dialog when the user chose SEPA for a pre-commit pump and no
        // tagged dialog is attached, with the choose or add variant picked by the asset count.
        if (state.isUserSelectedSepaForPreCommitPump() && !isErrorVisible) {
            if (hasMoreThanOnePaymentAsset) {
                showSepaIsNotAllowedAtPreCommitAndChoosePaymentMethod()
            } else {
                showSepaIsNotAllowedAtPreCommitAndAddPaymentMethod()
            }
        }
    }

    private fun checkSepaIsNotAvailableForCountry(state: PaymentStartState, hasMoreThanOnePaymentAsset: Boolean) {
        val isErrorVisible =
            parentFragmentManager.findFragmentByTag(SEPA_ERROR_DIALOG_TAG) != null

        // Shows the country rejection dialog under the same rules, with the choose or add variant
        // picked by the asset count.
        if (state.isUserNotAllowedToUseSepaOutsideGermany() && !isErrorVisible) {
            if (hasMoreThanOnePaymentAsset) {
                showSepaIsNotAvailableInCountryAndChoosePaymentMethod()
            } else {
                showSepaIsNotAvailableInCountryAndAddPaymentMethod()
            }
        }
    }

    /**
     * Passed as the pump adapter's callback and only forwards the chosen pump.
     */
    internal fun onPumpSelected(pump: FuellingStationPump) {
        viewModel.handlePumpSelection(pump)
    }

    /**
     * Passed as the fuel-type adapter's callback and only forwards the chosen fuel type.
     */
    internal fun onFuelTypeSelected(fuelType: FuelType) {
        viewModel.handleFuelTypeSelection(fuelType)
    }

    /**
     * The parent is told the current flow type before submission starts; the view model gets a new
     * ThreeDSExecutorDialog bound to the host activity.
     */
    private fun onButtonClicked() {
        (parentFragment as? FuelingFlowContainerDialog)?.updateFlowType(viewModel.state.value?.fuelingFlowType)
        viewModel.submitButtonClicked(ThreeDSExecutorDialog(requireActivity()))
    }

    private fun onAdditionalInfoIconClicked() {
        val text = getString(R.string.mystar_fueling_terms_of_use_content)
        openPaymentTermsOfUse(text)
    }

    /**
     * When processing, both the inherited processing view and the bottom container's processing
     * state are set; otherwise only the inherited content view is shown.
     */
    private fun handleProcessingState(isProcessing: Boolean) {
        if (isProcessing) {
            showProcessing()
            viewBinding.bottomInfoContainer.setProcessingState(isProcessing)
        } else {
            showContent()
        }
    }

    /**
     * Hiding turns the expand icon from -180 back to 0 degrees and showing turns it from 0 to 180,
     * always starting from fixed values rather than the current rotation.
     */
    private fun toggleVisibility(recyclerView: RecyclerView) {
        if (recyclerView.isVisible) {
            recyclerView.visibility = View.GONE
            ObjectAnimator.ofFloat(viewBinding.fuelTypeExpandIcon, View.ROTATION, -180f, 0f).start()
        } else {
            recyclerView.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(viewBinding.fuelTypeExpandIcon, View.ROTATION, 0f, 180f).start()
        }
    }

    /**
     * The country dialogs end the whole flow with their second action, while the pump dialogs only
     * dismiss with CtaAction.NONE; the choose variants open payment-method management and the add
     * variants open adding a credit card.
     */
    private fun showSepaIsNotAvailableInCountryAndChoosePaymentMethod() {
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_paymentmethodcountry_title,
            description = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_chooseanotherpaymentmethodcountry_body,
            ctaTextOne = R.string.mystar_leafpage_fuel_and_pay_payment_method_title,
            ctaTextTwo = R.string.mystar_leafpage_fuel_and_pay_error_fueling_close_button,
            ctaActionOne = CtaAction.MANAGE_PAYMENT_METHODS,
            ctaActionTwo = CtaAction.CLOSE_FLOW
        ).show(parentFragmentManager, SEPA_ERROR_DIALOG_TAG)
    }

    private fun showSepaIsNotAvailableInCountryAndAddPaymentMethod() {
        // The same country dialog for a user with one asset, whose first action adds a credit
        // card.
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_paymentmethodcountry_title,
            description = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_addanotherpaymentmethodcountry_body,
            ctaTextOne = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_addpaymentmethod_button,
            ctaTextTwo = R.string.mystar_leafpage_fuel_and_pay_error_fueling_close_button,
            ctaActionOne = CtaAction.ADD_CREDIT_CARD,
            ctaActionTwo = CtaAction.CLOSE_FLOW
        ).show(parentFragmentManager, SEPA_ERROR_DIALOG_TAG)
    }

    private fun showSepaIsNotAllowedAtPreCommitAndChoosePaymentMethod() {
        // Pump dialog for a user with several assets; dismissing it keeps the flow open.
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_paymentmethodpump_title,
            description = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_chooseanotherpaymentmethodpump_body,
            ctaTextOne = R.string.mystar_leafpage_fuel_and_pay_payment_method_title,
            ctaTextTwo = R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button,
            ctaActionOne = CtaAction.MANAGE_PAYMENT_METHODS,
            ctaActionTwo = CtaAction.NONE
        ).show(parentFragmentManager, SEPA_ERROR_DIALOG_TAG)
    }

    private fun showSepaIsNotAllowedAtPreCommitAndAddPaymentMethod() {
        // Pump dialog for a user with one asset, whose first action adds a credit card.
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_paymentmethodpump_title,
            description = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_addanotherpaymentmethodpump_body,
            ctaTextOne = R.string.mystar_leafpage_fuel_and_pay_SEPA_popup_addpaymentmethod_button,
            ctaTextTwo = R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button,
            ctaActionOne = CtaAction.ADD_CREDIT_CARD,
            ctaActionTwo = CtaAction.NONE
        ).show(parentFragmentManager, SEPA_ERROR_DIALOG_TAG)
    }

    /**
     * Subclasses override this to show mileage entry; in this class the mileage button does
     * nothing.
     */
    open fun showCurrentMileageEditDialog(mileage: Int?) {
        // do nothing
    }

    companion object {
        const val PAYMENT_PARAMS = "Payment_Params"
        /**
         * Used both to find an attached SEPA dialog and to show one, which keeps a single SEPA
         * dialog at a time.
         */
        const val SEPA_ERROR_DIALOG_TAG = "errorDialogTag"

        /**
         * The only shown way to supply the PAYMENT_PARAMS argument that createViewModel requires.
         */
        fun newInstance(params: PaymentParams): PaymentStartFragment =
            PaymentStartFragment().apply {
                arguments = bundleOf(
                    PAYMENT_PARAMS to params
                )
            }
    }
}
