/*
 * A bottom sheet of actions on one merchant. The Builder puts the merchant and flags into the
 * fragment's arguments and the click callbacks into fields. onCreateView gets
 * DealerActionDialogViewModel through its factory, built from those arguments, binds it, and
 * observes its events. Call and navigate run the caller's callback and then open the dialer or a
 * map. Cancel and save run their callback and then dismiss the sheet, and errors show a long
 * toast.
 */
package mercedesbenz.feature.garage.dealer.dealeraction

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.getSerializableSafe
import mercedesbenz.feature.garage.databinding.DialogBottomActionDealerBinding

/**
 * The actions on a dealer found by a dealer search: call it, navigate to it, or save it as the vehicle's dealer (of
 * the role searched, or in the new garage flow as its service, sales or combined dealer). A saved dealer is handed to
 * the callback with the vehicle's FIN or VIN.
 */
class DealerActionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Only a fragment made by the Builder has these callbacks set. A fragment the system recreates
     * from its arguments starts with them null, and each invoke is then skipped.
     */
    private var callback: ((String) -> Unit)? = null
    private var onCallClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null
    private var onNavigateClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws IllegalStateException when the fragment has no arguments, so it must be created
        // through the Builder.
        val arguments = requireArguments()
        // Scoped to this fragment: the factory runs only if no view model exists yet, so a new
        // view reuses the existing one.
        val viewModel = ViewModelProvider(
            this,
            DealerActionViewModelFactory(
                app = requireActivity().application,
                merchant = requireNotNull(arguments.getParcelableSafe<Merchant>(ARG_MERCHANT)),
                finOrVin = arguments.getString(ARG_FIN_OR_VIN),
                dealerRole = arguments.getSerializableSafe(ARG_DEALER_ROLE, DealerRole::class.java),
                isOwner = arguments.getBoolean(ARG_IS_OWNER),
                shouldShowNavigation = arguments.getBoolean(ARG_SHOULD_SHOW_NAVIGATION, true),
                newGarageFlow = arguments.getBoolean(ARG_NEW_GARAGE_FLOW),
            ),
        )[DealerActionDialogViewModel::class.java]
        val binding = DialogBottomActionDealerBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData expressions update while the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        viewModel.onCallClickEvent.observe(viewLifecycleOwner, LiveEventObserver { phone ->
            onCallClick?.invoke()
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        })
        viewModel.onNavigationClickEvent.observe(viewLifecycleOwner, LiveEventObserver { (city, street) ->
            onNavigateClick?.invoke()
            // The map searches for the street and city; for example, "Main St 1, Berlin" is
            // encoded as Main%20St%201%2C%20Berlin.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode("$street, $city"))))
        })
        viewModel.onCancelClickEvent.observe(viewLifecycleOwner, LiveEventObserver {
            onCancelClick?.invoke()
            dismiss()
        })
        viewModel.onSavedEvent.observe(viewLifecycleOwner, LiveEventObserver { finOrVin ->
            callback?.invoke(finOrVin)
            // The callback runs before the sheet closes, while the fragment is still attached.
            dismiss()
        })
        viewModel.onErrorEvent.observe(viewLifecycleOwner, LiveEventObserver { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        })
        return binding.root
    }

    /** Builds the dialog for [merchant]. */
    class Builder(private val merchant: Merchant) {
        /**
         * These defaults match what onCreateView reads for missing keys: false for the flags,
         * except showing navigation, which is true.
         */
        private var finOrVin: String? = null
        private var dealerRole: DealerRole? = null
        private var isOwner = false
        private var shouldShowNavigation = true
        private var newGarageFlow = false
        private var callback: ((String) -> Unit)? = null
        private var onCallClick: (() -> Unit)? = null
        private var onCancelClick: (() -> Unit)? = null
        private var onNavigateClick: (() -> Unit)? = null

        fun withFinOrVin(finOrVin: String?) = apply { this.finOrVin = finOrVin }

        fun withDealerRole(dealerRole: DealerRole?) = apply { this.dealerRole = dealerRole }

        fun withIsOwner(isOwner: Boolean) = apply { this.isOwner = isOwner }

        fun withShouldShowNavigation(shouldShowNavigation: Boolean) = apply { this.shouldShowNavigation = shouldShowNavigation }

        fun withNewGarageFlow(newGarageFlow: Boolean) = apply { this.newGarageFlow = newGarageFlow }

        fun withCallback(callback: (String) -> Unit) = apply { this.callback = callback }

        /** Called when the user taps call, before the dialer opens (the caller's tracking). */
        fun onCallClickCallback(callback: () -> Unit) = apply { onCallClick = callback }

        /** Called when the user taps cancel, before the sheet closes. */
        fun onCancelClickCallback(callback: () -> Unit) = apply { onCancelClick = callback }

        /** Called when the user taps navigate, before the map opens. */
        fun onNavigateClickCallback(callback: () -> Unit) = apply { onNavigateClick = callback }

        fun build() = DealerActionBottomSheetDialogFragment().also {
            // bundleOf stores each value by its runtime type; the merchant is read back with
            // getParcelableSafe and the role with getSerializableSafe.
            it.arguments = bundleOf(
                ARG_MERCHANT to merchant,
                ARG_FIN_OR_VIN to finOrVin,
                ARG_DEALER_ROLE to dealerRole,
                ARG_IS_OWNER to isOwner,
                ARG_SHOULD_SHOW_NAVIGATION to shouldShowNavigation,
                ARG_NEW_GARAGE_FLOW to newGarageFlow,
            )
            // Lambdas go into fields rather than the bundle, because bundleOf rejects values of
            // unsupported types.
            it.callback = callback
            it.onCallClick = onCallClick
            it.onCancelClick = onCancelClick
            it.onNavigateClick = onNavigateClick
        }
    }

    /**
     * The same keys are used by build to write the arguments and by onCreateView to read them.
     */
    private companion object {
        const val ARG_MERCHANT = "arg.dealer.action.merchant"
        const val ARG_FIN_OR_VIN = "arg.dealer.action.fin.or.vin"
        const val ARG_DEALER_ROLE = "arg.dealer.action.dealer.role"
        const val ARG_IS_OWNER = "arg.dealer.action.is.owner"
        const val ARG_SHOULD_SHOW_NAVIGATION = "arg.dealer.action.should.show.navigation"
        const val ARG_NEW_GARAGE_FLOW = "arg.dealer.action.new.garage.flow"
    }
}
