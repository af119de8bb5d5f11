/*
 * Shows a merchant search screen backed by a SearchMerchantViewModel, which
 * SearchMerchantViewModelFactory builds from the navigation arguments and which is scoped to the
 * host activity. createViewModel also sets up the permission interactor and the location provider
 * that onStart later uses, so onStart relies on it having run first. On every start the fragment
 * asks for location permission and, once it is granted, passes the current location to the view
 * model. View model events either clear the search field or finish the activity as cancelled, and
 * the wizard's next step is handed to the view model.
 */
package mercedesbenz.feature.garage.dealer

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.bridge.serviceactivation.wizard.ExternalServiceActivationWizardNavigator
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.permissions.PermissionInteractor
import mercedesbenz.feature.common.permissions.PermissionInteractorImpl
import mercedesbenz.feature.common.permissions.PermissionType
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import mercedesbenz.feature.common.utils.provider.LocationProvider
import mercedesbenz.feature.common.views.createLineDividerDecorator
import mercedesbenz.feature.garage.BR
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.databinding.FragmentSearchMerchantBinding

class SearchMerchantFragment : MBBaseViewModelFragment<FragmentSearchMerchantBinding, SearchMerchantViewModel>(),
    ExternalServiceActivationWizardNavigator.SearchMerchant {

    /**
     * Both fields are assigned only in createViewModel, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationProvider: LocationProvider
    private lateinit var permissionInteractor: PermissionInteractor

    override fun createViewModel(): SearchMerchantViewModel {
        val args: SearchMerchantFragmentArgs by navArgs()
        // The wizard flow uses the profile locale for the permission dialog texts and otherwise
        // uses the device locale. This choice is separate from args.localeOption, which goes only
        // to the view model.
        val localeOption = if (args.isWizard) LocaleOption.PROFILE else LocaleOption.DEVICE
        permissionInteractor = PermissionInteractorImpl(this, localeOption)
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationProvider = LocationProvider(locationManager)
        val factory = SearchMerchantViewModelFactory(
            getApplication(this),
            args.isRegistration,
            args.finOrVin,
            args.dealerRole,
            args.showExitButton,
            args.isWizard,
            args.localeOption,
            args.newGarageFlow
        )
        // Because the view model is scoped to requireActivity(), a view model already stored for
        // this activity is returned and the factory is not called again. The arguments therefore
        // take effect only for the first fragment instance in that activity.
        return ViewModelProvider(requireActivity(), factory).get(SearchMerchantViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just once, so the reported state is refreshed each time
        // the screen comes back to the foreground.
        viewModel.reportInformationProvidedState()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_merchant
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun onBindingCreated(binding: FragmentSearchMerchantBinding) {
        super.onBindingCreated(binding)
        // Only the search IME action is consumed, by hiding the keyboard. Returning false for any
        // other action leaves it to the default handling.
        binding.editMerchantSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard()
                    true
                }
                else -> false
            }
        }

        // When the fragment has no context at this point the step is skipped, and the list then
        // has no dividers.
        context?.let {
            binding.recyclerMerchants.addItemDecoration(it.createLineDividerDecorator(R.dimen.mb_margin_default))
        }

        viewModel.apply {
            // The fragment is the lifecycle owner, so these events are delivered only while it is
            // started.
            closeClickedEvent.observe(this@SearchMerchantFragment, onCloseClick())
            exitClickedEvent.observe(this@SearchMerchantFragment, onExitClick())
        }
    }

    private fun onCloseClick() = LiveEventObserver<Unit> {
        binding.editMerchantSearch.text?.clear()
    }

    private fun onExitClick() = LiveEventObserver<Unit> {
        // RESULT_CANCELED is set before finish so the calling activity receives the exit as a
        // cancellation. Both calls do nothing when the fragment is detached.
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            // Permission is requested on every start without a rationale. Only a GRANTED result
            // triggers a location lookup, and any other result leaves the view model without a
            // location.
            permissionInteractor.showPermissionDialog(
                activity = it,
                permissionType = PermissionType.LOCATION,
                shouldShowRationale = false
            ) { permissionResult ->
                if (permissionResult == PermissionInteractor.PermissionResult.GRANTED) {
                    locationProvider.getCurrentLocation(
                        onLocationFound = { location: Location ->
                            viewModel.onLocationUpdated(location)
                        }
                    )
                }
            }
        }
    }

    override suspend fun onNextClicked() {
        viewModel.onNext()
    }

    companion object {

        /**
         * Builds the fragment outside navigation by packing the same arguments that navArgs reads
         * in createViewModel. A null dealerRole is stored as DealerRole.UNKNOWN.
         */
        fun newInstance(
            isRegistration: Boolean,
            finOrVin: String?,
            dealerRole: DealerRole?,
            showExitButton: Boolean,
            localeOption: LocaleOption = LocaleOption.DEVICE,
            isWizard: Boolean = false,
            newGarageFlow: Boolean = false
        ): SearchMerchantFragment {
            val fragment = SearchMerchantFragment()
            // These arguments are positional, so their order (isRegistration, showExitButton,
            // finOrVin, and so on) must follow the SearchMerchantFragmentArgs constructor, not the
            // newInstance parameter order.
            fragment.arguments = SearchMerchantFragmentArgs(
                isRegistration,
                showExitButton,
                finOrVin,
                dealerRole ?: DealerRole.UNKNOWN,
                localeOption,
                isWizard,
                newGarageFlow
            ).toBundle()
            return fragment
        }
    }
}
