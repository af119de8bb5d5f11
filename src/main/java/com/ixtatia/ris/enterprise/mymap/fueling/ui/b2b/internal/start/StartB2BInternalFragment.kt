/*
 * Runs the B2B fuel payment start screen: the user types a mileage and a pump number into edit
 * dialogs, both are held in the view model, and the screen then confirms a pre-payment for that
 * station. Station details arrive from stationDataMachine, and the confirm click sends a
 * FuelingContext with a 3-D Secure executor to preCommitStateMachine. When that machine reaches
 * WaitingForPumping, the pumping screen opens with the stored mileage. The validity flags, the
 * cached PaymentStartState and the view model values must stay in step, because render and the
 * observers read the flags to choose between showing the value and the hint.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.start

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationPump
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.PumpStatus
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.model.B2BPrePaymentParams
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTokenParams
import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingB2BEditDialogFragment
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPaymentStartB2bBinding
import com.ixtatia.ris.enterprise.mymap.fueling.drasazo.ThreeDSExecutorDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentStartState
import com.ixtatia.ris.enterprise.mymap.fueling.util.getBrandIconResource
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.isVisaCreditCard
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StartB2BInternalFragment : FuelingFlowFragment<StartB2BInternalViewModel>(R.layout.fragment_payment_start_b2b) {

    /**
     * True only after a mileage above zero was saved or read from the car; it gates both the
     * mileage text and the bottom info container.
     */
    private var isMileageValid: Boolean = false
    /**
     * Same rule for the pump: true only after a pump number above zero was saved.
     */
    private var isPumpValid: Boolean = false
    /**
     * Last rendered screen state; each render replaces it, so callers build the next state by
     * copying this one.
     */
    private var state: PaymentStartState = PaymentStartState()
    /**
     * Bound in onCreateView from the inflated root. onViewCreated, which uses it, runs only when
     * that root is not null.
     */
    private lateinit var viewBinding: FragmentPaymentStartB2bBinding

    private val carProviderAbstraction: MyCarProviderAbstraction by inject()

    override fun createViewModel(): StartB2BInternalViewModel = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        rootView ?: return null
        viewBinding = FragmentPaymentStartB2bBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            confirmPaymentButton.setOnClickListener {
                onPrePaymentButtonClicked()
            }
            showCardDetails()
            txtTermsOfUse.setText(getString(R.string.mystar_leafpage_fuel_and_pay_terms_of_use_info,
                    getString(R.string.mystar_leafpage_fuel_and_pay_startpumping_button)))
            txtTermsOfUse.setOnClickListener { openTouFragment() }
            iconPaymentInfo.setOnClickListener { openTouFragment() }
            enterMileageButton.setOnClickListener { onEnterMileageButtonClicked() }
            enterPumpButton.setOnClickListener { onEnterPumpButtonClicked() }
        }

        // Observers fire with the view model's current values, and the text they show depends on
        // the validity flags set just before each update.
        viewModel.pump.observe(viewLifecycleOwner) { pump ->
            if (pump != null) {
                setPumpNumber(pump)
            }
        }

        viewModel.mileage.observe(viewLifecycleOwner) { mileage ->
            if (mileage != null) {
                setMileage(mileage)
            }
        }

        // Prefills the mileage from the car's odometer when a vehicle status is available; when it
        // is null the user must enter the mileage by hand.
        viewModel.viewModelScope.launch {
            carProviderAbstraction.currentVehicleStatus?.let { vehicleStatus ->
                updateMileage(vehicleStatus.vehicle.odo.value)
            }
        }

        // Starts loading station details with the POI id, location and payment asset; the Loaded
        // state is picked up by the collector below.
        initStationDataStateMachine()

        // Only the Loaded state is rendered here; other station states leave the screen as it is.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            stationDataMachine.state.collect { fuelingState ->
                if (fuelingState is FuelingState.Station.Loaded) {
                    render(state.copy(stationDetails = fuelingState.stationDetails))
                }
            }
        }

        // Confirming sets the button to loading, so an Error state must clear that flag and
        // restore the content before the user can try again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            preCommitStateMachine.state.collect { fuelingState ->
                if (fuelingState is FuelingState.PreCommit.Error) {
                    viewBinding.confirmPaymentButton.isLoading(false)
                    showContent()
                } else if (fuelingState is FuelingState.WaitingForPumping) {
                    // A missing mileage is passed as 0.
                    openPumpingB2BFragment(viewModel.mileage.value ?: 0)
                }
            }
        }
    }

    /**
     * Open T&C fragement with link.
     **/
    private fun openTouFragment() {
        openPaymentTermsOfUse(getString(R.string.mystar_leafpage_fuel_and_pay_b2b_confirm_payment_legal_popup))
    }

    /**
     * Pump 7 saved shows "7" on the button; after an entry of zero or less the pump hint string is
     * shown instead.
     */
    private fun setPumpNumber(pumpNumber: Int) {
        if (isPumpValid) {
            viewBinding.enterPumpButton.setText(pumpNumber.toString())
        } else {
            viewBinding.enterPumpButton.setText(getString(R.string.mystar_map_fuel_and_pay_enter_pump))
        }
    }

    /**
     * Shows the mileage localised with the user's distance unit, or the mileage hint when no
     * positive mileage is set.
     */
    private fun setMileage(mileage: Int) {
        if (isMileageValid) {
            viewBinding.enterMileageButton.setText(requireContext()
                .distanceValueUnit(mileage.localisedDisplayValue(), UnitProvider.getDistanceUnit()))
        } else {
            viewBinding.enterMileageButton.setText(getString(R.string.mystar_map_fuel_and_pay_enter_mileage_hint))
        }
    }

    /**
     * Show selected card details at bottom.
     **/
    private fun showCardDetails() {
        // Visa cards get the Visa label put in front of the formatted last digits; other cards
        // show only the digits.
        viewBinding.cardNumber.text = paymentParamsB2B.paymentAsset.let {
            val cardNumer =
                    getString(R.string.mystar_fueling_card_number, paymentParamsB2B.paymentAsset.lastDigits)
            if (it.isVisaCreditCard()) getString(R.string.mystar_fuel_and_pay_payment_method_visa) + cardNumer else cardNumer
        }
        setCardBrandUI()
        viewBinding.personalInvoiceGroup.visibility = View.VISIBLE
    }

    /**
     * set card brand icon on the UI
     */
    private fun setCardBrandUI() {
        // Hides the brand icon when the payment asset maps to no icon resource.
        paymentParamsB2B.paymentAsset.getBrandIconResource()?.let {
            viewBinding.cardBrandIcon.apply {
                setImageResource(it)
                visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            viewBinding.cardBrandIcon.visibility = View.GONE
        }
    }

    private fun initStationDataStateMachine() {
        stationDataMachine.action(FuelingAction.Station.Init(poiParams()))
    }

    private fun poiParams() = FuelingTokenParams(
        poiId = fuelingStation.id,
        poiLat = location.latitude,
        poiLng = location.longitude,
        paymentAsset = paymentParamsB2B.paymentAsset
    )

    private fun render(newState: PaymentStartState) {
        // Lets the layouts animate size changes when views such as the bottom container appear or
        // vanish.
        viewBinding.paymentStartLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        viewBinding.paymentStartBody.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        showContent()
        state = newState
        viewBinding.apply {
            gasStationTitle.text = fuelingStation.name
            gasStationAddress.text = fuelingStation.address.shortText
            // Both a pump and a valid mileage are needed: with pump 5 saved but mileage 0, the
            // container stays hidden.
            bottomInfoContainer.visibility = if (newState.selectedPump != null && isMileageValid) View.VISIBLE else View.GONE
        }
    }

    private fun onPumpSelected(pump: FuellingStationPump) {
        // Uses the B2B flow type when marking the pump as selected in a new state.
        render(state.withPumpSelected(pump, FuelingFlowType.B2B))
    }

    private fun onPrePaymentButtonClicked() {
        // Acts only once both a pump and station details are held in state; until then the click
        // does nothing.
        ifNotNull(state.selectedPump, state.stationDetails) { pump, stationDetails ->
            viewBinding.confirmPaymentButton.isLoading(true)
            showProcessing()
            FuelAndPayEvents.B2B.confirmPayment(
                getMethodTypeTrackingValue(paymentParamsB2B.paymentAsset),
                pump.title
            )
            // The price is zero deci-cents in euros with a denominator of 1000, and the typed
            // mileage goes along in the B2B pre-payment params.
            val fuelingContext = FuelingContext(
                FuelingFlowType.B2B,
                station = stationDetails,
                pump = pump,
                price = Money(
                    deciCentPrice = BigDecimal.ZERO,
                    isoCurrency = Currency.EUR.iso3code,
                    denominator = 1000
                ),
                paymentAsset = paymentParamsB2B.paymentAsset,
                b2BPrePaymentParams = getB2BPaymentParams()
            )
            // Built from the activity so the state machine can show 3-D Secure steps while it
            // confirms the pre-payment.
            val executor = ThreeDSExecutorDialog(requireActivity())
            preCommitStateMachine.action(FuelingAction.PreCommit.ConfirmPrePayment(fuelingContext, executor))
        }
    }

    /**
     * user inputted info to be passed as B2B pre payment params
     */
    private fun getB2BPaymentParams() = B2BPrePaymentParams(
        poiId = fuelingStation.id,
        lat = location.latitude,
        lng = location.longitude,
        odometerReading = viewModel.mileage.value ?: 0
    )

    /**
     * Public constants and factory method.
     **/
    companion object {
        // Bundle key shared by newInstance and the paymentParamsB2B reader.
        const val PAYMENT_PARAMS = "Payment_Params"
        const val VALIDITY_CHECK_MIN: Int = 0

        /**
         * Static [newInstance] method for creating [StartB2BInternalFragment].
         *
         * @param params object
         * @return this fragment [StartB2BInternalFragment] object
         */
        fun newInstance(
                params: PaymentParamsB2B
        ): StartB2BInternalFragment = StartB2BInternalFragment().apply {
            // This argument must be set, because paymentParamsB2B throws on first access when it
            // is missing.
            arguments = bundleOf(
                    PAYMENT_PARAMS to params
            )
        }
    }

    /**
     * Read lazily from the arguments on first use; requireNotNull throws IllegalArgumentException
     * when the key is missing or holds another type.
     */
    private val paymentParamsB2B: PaymentParamsB2B by lazy {
        requireNotNull(arguments?.run {
            // API 33 and later use the typed getParcelable; older versions cast the untyped result
            // and get null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(PAYMENT_PARAMS, PaymentParamsB2B::class.java)
            } else {
                @Suppress("DEPRECATION") getParcelable(PAYMENT_PARAMS) as? PaymentParamsB2B
            }
        })
    }

    private fun onEnterMileageButtonClicked() {
        showCurrentMileageEditDialog()
    }

    private fun onEnterPumpButtonClicked() {
        showPumpEditDialog()
    }

    private fun showCurrentMileageEditDialog() {
        // The dialog is shown only when a support fragment manager can be found; tracking below
        // still runs either way.
        context?.getSupportFragmentManager()?.let { fragmentManager ->
            FuelingB2BEditDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_map_fuel_and_pay_current_mileage))
                addNeutralButton(getString(R.string.mystar_generic_cancel))
                addPositiveButton(getString(R.string.mystar_map_fuel_and_pay_filter_save_button), ::onSaveMileageClicked)
            }
                .build(getString(R.string.mystar_map_fuel_and_pay_enter_mileage_hint))
                .show(fragmentManager, null)
        }
        val methodType = getMethodTypeTrackingValue(paymentParamsB2B.paymentAsset)
        val pumpNumber = viewModel.pump.value?.toString()
        // A mileage that is already valid is tracked as an edit; otherwise it is tracked as a
        // first entry.
        if (isMileageValid) {
            FuelAndPayEvents.B2B.editMileage(methodType, pumpNumber)
        } else {
            FuelAndPayEvents.B2B.enterMileage(methodType, pumpNumber)
        }
    }

    private fun showPumpEditDialog() {
        context?.getSupportFragmentManager()?.let { fragmentManager ->
            FuelingB2BEditDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_map_fuel_and_pay_pump_number))
                addNeutralButton(getString(R.string.mystar_generic_cancel))
                addPositiveButton(getString(R.string.mystar_map_fuel_and_pay_filter_save_button), ::onSavePumpClicked)
            }
                .build(getString(R.string.mystar_map_fuel_and_pay_enter_pump))
                .show(fragmentManager, null)
        }
    }

    /**
     * A null mileage, such as from an empty dialog, changes nothing. A value of 0 or less clears
     * the flag and stores 0. The flag is set before the view model update so the mileage observer
     * reads the new flag.
     */
    private fun updateMileage(mileage: Int?) {
        mileage?.let {
            if (mileage > 0) {
                isMileageValid = true
                viewModel.updateMileage(mileage)
            } else {
                isMileageValid = false
                viewModel.updateMileage(0)
            }
            // Re-renders the unchanged state so the bottom container reflects the new mileage
            // flag.
            render(state)
        }
    }

    private fun onSaveMileageClicked(mileage: Int?) {
        updateMileage(mileage)
        // Tracking runs even when the saved mileage was null and nothing changed.
        FuelAndPayEvents.B2B.saveMileage(
            getMethodTypeTrackingValue(paymentParamsB2B.paymentAsset),
            viewModel.pump.value?.toString()
        )
    }

    private fun onSavePumpClicked(pump: Int?) {
        pump?.let {
            // The flag is set before updatePump so the pump observer shows the number and not the
            // hint.
            if (pump > 0) {
                isPumpValid = true
                viewModel.updatePump(pump)
                // Builds a pump whose id and title are both the typed number, marked as available,
                // and stores it as the selected pump.
                onPumpSelected(
                    FuellingStationPump(
                        pump.toString(),
                        pump.toString(),
                        PumpStatus.AVAILABLE,
                        true,
                        null,
                        null
                    )
                )
            } else {
                // Zero or negative input shows the hint again and clears the earlier selected pump
                // from state. A null pump changes nothing.
                isPumpValid = false
                viewModel.updatePump(0)
                render(state.copy(selectedPump = null))
            }
        }
    }

}
