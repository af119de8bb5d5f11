/*
 * Shows a leaf page where the user picks which stored credit card pays for parking. Card data
 * comes either from a serialized PaymentCardMethod argument given to newInstance or, when none was
 * given, from the view model's updateOnboardingData, whose result arrives through the updateUi
 * observer. Either way, updateUi builds a fresh adapter and fills the list. Taps on expired or
 * unauthenticated cards open a dialog whose action goes back to the view model, which answers with
 * events that open a browser link or the MPay method screen. The optional dismiss callback runs
 * when the fragment is destroyed.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingPreferredPaymentBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.CreditCard
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.PaymentCardMethod
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Class ParkingPreferredPaymentLeafPage is responsible to show the activate parking card
 * preferred payment scree
 *
 */
class ParkingPreferredPaymentLeafPage : LeafPage() {

    private val preferredPaymentViewModel by viewModel<ParkingPreferredPaymentViewModel>()

    /**
     * Set in createContentView; every later use goes through ?. so nothing happens if the view has
     * not been created yet.
     */
    private var binding: LeafpageParkingPreferredPaymentBinding? = null

    override val animationType: AnimationUtils.Slide = AnimationUtils.Slide.HORIZONTAL

    /**
     * Held only as a field, not in arguments, so a fragment instance the system recreates has no
     * callback and onDestroy then invokes nothing.
     */
    private var updateDataEvent: (() -> Unit)? = null

    private val navigator: MapNavigator by inject()

    companion object {
        const val PARKING_PREFERRED_PAYMENT = "paymentCardMethod"
        fun newInstance(
            paymentCardMethod: PaymentCardMethod?,
            dismissEvent: (() -> Unit)? = null
        ): ParkingPreferredPaymentLeafPage {
            return ParkingPreferredPaymentLeafPage().apply {
                // With a null method no arguments bundle is set at all, which makes onViewCreated
                // load the data through the view model instead.
                paymentCardMethod?.let {
                    val args = Bundle()
                    args.putSerializable(PARKING_PREFERRED_PAYMENT, it)
                    arguments = args
                }
                updateDataEvent = dismissEvent
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LeafpageParkingPreferredPaymentBinding.inflate(inflater, container, false)
        binding.viewModel = preferredPaymentViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { manualAlertBundle ->
            val paymentCardMethod: PaymentCardMethod? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                manualAlertBundle.getSerializable(PARKING_PREFERRED_PAYMENT, PaymentCardMethod::class.java)
            } else {
                manualAlertBundle.getSerializable(PARKING_PREFERRED_PAYMENT) as? PaymentCardMethod
            }
            // A bundle without this key still lands here with null, giving an empty list, 3DS
            // treated as unsupported and an unchanged save button.
            updateUi(paymentCardMethod)
        } ?: run {
            preferredPaymentViewModel.updateOnboardingData()
        }
        // Observers are attached after the initial load has been started; LiveData hands each of
        // them the latest value once it becomes active.
        subscribeToEvents()
    }

    /**
     * updates the UI according to the requirement
     * @param paymentCardMethod
     */
    private fun updateUi(paymentCardMethod: PaymentCardMethod?) {
        // The 3DS flag is captured from this paymentCardMethod, and each call builds a new adapter
        // that replaces the previous one on the list.
        val preferredPaymentAdapter = ParkingPreferredPaymentAdapter(
            {
                onCreditCardInfoClicked(
                    it,
                    paymentCardMethod?.is3DsAuthenticationSupported == true
                )
            },
            paymentCardMethod?.is3DsAuthenticationSupported == true
        )
        binding?.rlPreferredPaymentContainer?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = preferredPaymentAdapter
        }
        updateCreditCards(paymentCardMethod, preferredPaymentAdapter)

    }

    /**
     * This method will allow the user to continue with the selected card
     * @param creditCard
     *
     */
    private fun onCreditCardInfoClicked(
        creditCard: CreditCard,
        is3DsAuthenticationSupported: Boolean
    ) {
        // Branch order matters: an expired card that also lacks 3DS authentication shows the
        // expiry message, not the payment-disabled one.
        when{
            creditCard.isExpired -> {
                showPaymentDisabledDialog(R.string.mystar_parking_automatic_access_and_pay_parking_credit_card_expired_popup_message)
            }

            // Blocks only when the method supports 3DS and this card is not authenticated; if 3DS
            // is unsupported, any unexpired card is accepted.
            is3DsAuthenticationSupported && !creditCard.is3DsAuthenticated -> {
                showPaymentDisabledDialog(R.string.mystar_parking_automatic_access_and_pay_parking_card_payment_disabled_popup_message)
            }

            else ->{
                // Only a card that passed both checks is stored by its assetId and enables saving.
                preferredPaymentViewModel.updateCardAccessId(creditCard.assetId)
                preferredPaymentViewModel.setSaveButtonState(true)
            }
        }
    }

    /**
     * This method updates the credit cards
     * @param paymentCardMethod
     * @param preferredPaymentAdapter
     *
     */
    private fun updateCreditCards(
        paymentCardMethod: PaymentCardMethod?,
        preferredPaymentAdapter: ParkingPreferredPaymentAdapter
    ) {
        // An empty list disables saving, but a null method or null card list leaves the button
        // state as it was and the adapter empty.
        if (paymentCardMethod?.creditCards?.isEmpty() == true) {
            preferredPaymentViewModel.setSaveButtonState(false)
            return
        }

        paymentCardMethod?.run {
            creditCards?.run {
                preferredPaymentViewModel.updateSaveButtonBasedOnCardSelection(this)
                preferredPaymentAdapter.setPaymentList(this)

            }
        }
    }

    /**
     * Subscribe to emitters
     */
    private fun subscribeToEvents() {
        preferredPaymentViewModel.run {
            showManagePaymentForOneWeb.observe(viewLifecycleOwner) { url ->
                url.getContentIfNotHandled()?.let { navigateToManageAccessScreen(it) }
            }
            updateUi.observe(viewLifecycleOwner) {
                // peekContent ignores the handled flag, so the list is rebuilt on every delivery,
                // including the value replayed to a recreated view.
                updateUi(it.peekContent().paymentCardMethod)
            }
            showMPayMethodScreen.observe(viewLifecycleOwner) { method ->
                method.getContentIfNotHandled()?.let {
                    // A non-null asset id returned from the MPay screen is saved; a null one
                    // reloads the onboarding data, refreshing the list through updateUi.
                    navigator.showMPayMethodActivity(it) { selectedPaymentAssetId ->
                        selectedPaymentAssetId?.let {
                            savePaymentAsset(it)
                        } ?: run {
                            updateOnboardingData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigates to manage access screen
     * @param url
     *
     */
    private fun navigateToManageAccessScreen(url: String) {
        // When no installed app can open the URL, the exception is only logged and the user sees
        // nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            return
        } catch (e: ActivityNotFoundException) {
            MyStarLogger.e("No activity found to open link $url")
        }
    }

    /**
     * Shows the payment disabled dialog with correct text
     * @param message
     *
     */
    private fun showPaymentDisabledDialog(@StringRes message:Int) {
        val builder = MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_payment_disabled_popup_title))
            withMessage(getString(message))
            withNegativeButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button))
            // The positive button does not dismiss to a choice here; it asks the view model to
            // start payment management, handled by the observers above.
            withPositiveButton(getString(R.string.mystar_parking_automatic_access_and_pay_preferred_payment_method_screen_manage_payment_methods_button)) {
                preferredPaymentViewModel.onManageAccessClicked()
            }
            withOrientation(DialogButtonOrientation.VERTICAL)
        }

        val dialog = builder.build()
        // Shown through parentFragmentManager under a fixed tag.
        dialog.show(parentFragmentManager, "tag.dialog.generic")
    }

    override fun updateLeftIcon(): Int = R.drawable.ic_arrow_start

    /**
     * Tied to onDestroy rather than onDestroyView, so the caller is notified once this fragment
     * instance is gone, not on each view teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateDataEvent?.invoke()
    }
}
