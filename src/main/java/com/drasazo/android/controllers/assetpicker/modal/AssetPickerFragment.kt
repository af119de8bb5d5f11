/*
 * Shows the user's stored payment assets above the local ones, lets the user pick one, and reports
 * each outcome by writing a new status into a shared flow-state controller. applyParams puts the
 * params into the arguments bundle and keeps an optional controller, which onCreate hands to the
 * view model before resetting its status to Init. onCreateView builds the string provider, the
 * banner button title and the empty-state adapter. onViewCreated wires the list, the buttons and
 * pull-to-refresh, then collects view states into processViewState, which resolves the selection,
 * refreshes the adapters, toggles the spinner and may move the flow to Success, Error or an
 * add-asset screen. The first scroll position seen in onStop is stored in the view state and
 * reapplied on a later render.
 */
package com.drasazo.android.controllers.assetpicker.modal

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.drasazo.android.R
import com.drasazo.android.controllers.assetpicker.AssetPickerAction
import com.drasazo.android.controllers.assetpicker.AssetPickerPrivateParams
import com.drasazo.android.controllers.assetpicker.AssetPickerReducer
import com.drasazo.android.controllers.assetpicker.AssetPickerViewState
import com.drasazo.android.controllers.assetpicker.adapters.LocalAssetPickerAdapter
import com.drasazo.android.controllers.assetpicker.adapters.SeparatorAdapter
import com.drasazo.android.controllers.assetpicker.adapters.StoredAssetPickerAdapter
import com.drasazo.android.controllers.assetpicker.router.AssetPickerFlowState
import com.drasazo.android.controllers.assetpicker.router.AssetPickerStatus
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.controllers.shared.adapters.NoStoredAssetAdapter
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenu
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenuParams
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenuViewModel
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PreselectedAsset
import com.drasazo.android.data.model.SelectableLocalAsset
import com.drasazo.android.data.model.SelectableStoredAsset
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.FragmentAssetPickerBinding
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.Store
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import com.drasazo.android.utils.view.MPayFragment
import com.drasazo.android.utils.view.WrappingSwipeRefreshLayout
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The fragment of the asset picker process.
 */
internal class AssetPickerFragment : MPayFragment(R.layout.fragment_asset_picker) {
    /**
     * Set only between applyParams and onCreate. onCreate copies it into the view model, which
     * outlives configuration changes, so a recreated fragment whose field is null still reaches
     * the same controller.
     */
    private var initialAssetPickerStateController: ViewStateController<AssetPickerFlowState>? = null

    /**
     * Cached in onCreateView. processViewState, handlePreselectedAsset, setUpRecyclerView and
     * showContextMenu read it, so they see null if they run before the view is created.
     */
    private var assetPickerParams: AssetPickerPrivateParams? = null
    /**
     * The factory lambda runs only on first access to viewModel. It builds the repositories from
     * the params' base URI and a Store seeded with the params' view state and an
     * AssetPickerReducer, so arguments must already hold the params at that point.
     */
    private val viewModel by viewModels<AssetPickerViewModel> {
        // On API 33 and above the typed overload is used. Older versions use the deprecated
        // untyped call with a safe cast, so a value of another type becomes null and the trailing
        // !! throws.
        val assetListParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                KEY_PARAMS,
                AssetPickerPrivateParams::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(KEY_PARAMS) as? AssetPickerPrivateParams
        }!!
        val repositoryFactory = RepositoryFactory(assetListParams.baseUri.uri)
        AssetPickerViewModel.getFactory(
            repositoryFactory.assetRepository,
            repositoryFactory.reportingHeaderRepository,
            assetListParams,
            Store(assetListParams.viewState, AssetPickerReducer())
        )
    }

    /**
     * Reads the same KEY_PARAMS entry with the same non-null assertion, but the context menu view
     * model needs only the base URI.
     */
    private val contextMenuViewModel by viewModels<AssetContextMenuViewModel> {
        val staticProps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                KEY_PARAMS,
                AssetPickerPrivateParams::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(KEY_PARAMS) as? AssetPickerPrivateParams
        }!!
        AssetContextMenuViewModel.getFactory(staticProps.baseUri.uri)
    }

    /**
     * Assigned in onCreateView only when params are present; without params onCreateView throws
     * before any later method can touch it.
     */
    private lateinit var binding: FragmentAssetPickerBinding
    private var stringProvider: CCStringProvider? = null
    /**
     * Built in onCreateView because its button label and visibility depend on the params.
     */
    private var noStoredAssetAdapter: NoStoredAssetAdapter? = null

    private val assetContextMenu = AssetContextMenu()

    private val assetSeparatorAdapter = SeparatorAdapter()
    /**
     * The second callback does not open the menu directly. It dispatches ShowContextMenu, and the
     * menu appears later when processViewState sees shouldShowContextMenu with a selected asset.
     */
    private val storedAssetAdapter = StoredAssetPickerAdapter(
        ::selectStoredAsset,
        { viewModel.dispatchAction(AssetPickerAction.ShowContextMenu(it)) },
    )
    private val localAssetPickerAdapter = LocalAssetPickerAdapter(::selectLocalAsset)

    /**
     * Sets all the required params for the Asset Picker.
     * @param params Parameters for setting the screen.
     * @param viewStateController the flow state machine of the asset picker.
     */
    override fun applyParams(
        params: Parcelable?,
        viewStateController: ViewStateController<*>?
    ) {
        // Replaces any earlier arguments bundle. Every reader in this class looks the params up
        // under the same KEY_PARAMS key.
        arguments = Bundle().apply { putParcelable(KEY_PARAMS, params) }
        // Generic types are erased, so the cast only checks that the value is a
        // ViewStateController. A null argument fails the non-null cast, runCatching turns that
        // into null, and the field keeps its previous value.
        runCatching {
            @Suppress("UNCHECKED_CAST")
            viewStateController as ViewStateController<AssetPickerFlowState>
        }.getOrNull()?.let {
            initialAssetPickerStateController = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the controller moves into the view model. After recreation the field
        // is null and the view model keeps the controller it already has.
        initialAssetPickerStateController?.let {
            viewModel.assetPickerStateController = it
        }

        // Resets the flow status to Init each time the fragment is created and keeps the other
        // fields through copy. Nothing happens when there is no controller or no state value.
        viewModel.assetPickerStateController?.state?.value
            ?.copy(status = AssetPickerStatus.Init)
            ?.let {
                viewModel.assetPickerStateController?.setState(it)
            }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments or params are logged and then raise IllegalStateException through
        // error(), so the fragment never renders without params.
        return arguments?.let {
            val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_PARAMS, AssetPickerPrivateParams::class.java)
            } else {
                it.getParcelable<Parcelable>(KEY_PARAMS) as? AssetPickerPrivateParams
            }

            params?.let { assetListParams ->
                assetPickerParams = assetListParams
                binding = FragmentAssetPickerBinding.inflate(inflater)

                // Builds the localized strings from the params' locale, i18n file URL and inline
                // translations. The same provider is given to the binding, the empty-state adapter
                // and the context menu.
                val provider = CCStringProvider(
                    Locale.forLanguageTag(assetListParams.locale.toLanguageTag() ?: "").buildI18nProvider(
                        i18nFileUrl = assetListParams.i18nFileUrl,
                        translations = assetListParams.translations,
                        context = requireContext()
                    )
                )
                stringProvider = provider

                // onViewCreated and processViewState rebuild this set from the params in the same
                // way, so all three work from the same list of stored types. orDefault also takes
                // whether any local assets are supported.
                val initialStoredAssetTypesWithConfigurationParams = assetListParams
                    .supportedStoredAssetsWithConfigurationParams
                    .orDefault(assetListParams.supportedLocalAssetsWithEnabledStatus.isNotEmpty())
                // More than one stored type gives the generic title, and exactly one gives a
                // type-specific title. For example, a set holding only CreditCard shows the card
                // title, and an empty set falls back to the generic title.
                val buttonTitle = when {
                    initialStoredAssetTypesWithConfigurationParams.size > 1 -> provider.assetPickerBannerButtonTitle
                    initialStoredAssetTypesWithConfigurationParams.size == 1 -> {
                        when (initialStoredAssetTypesWithConfigurationParams.first().type) {
                            AssetType.CreditCard -> provider.assetPickerBannerCardButtonTitle
                            AssetType.PayPalBillingAgreement -> provider.assetPickerBannerPaypalBAButtonTitle
                            AssetType.SepaMandate -> provider.assetPickerBannerSEPAButtonTitle
                        }
                    }

                    else -> provider.assetPickerBannerButtonTitle
                }
                binding.assetPickerAddPayment.text = buttonTitle

                // With no stored types the empty-state row hides its add button. processViewState
                // hides the banner add button in the same case.
                val shouldShowAddButton = initialStoredAssetTypesWithConfigurationParams.isNotEmpty()
                noStoredAssetAdapter = NoStoredAssetAdapter(
                    onAddClicked = {
                        addStoredAsset(initialStoredAssetTypesWithConfigurationParams)
                    },
                    stringProvider = provider,
                    addPaymentMethodButtonText = buttonTitle,
                    shouldShowAddPaymentButton = shouldShowAddButton,
                )

                // Gives the layout's data binding access to the strings, and ties the binding's
                // observations to the view lifecycle rather than the fragment's.
                binding.stringProvider = provider
                binding.lifecycleOwner = viewLifecycleOwner

                binding.root
            }
        } ?: run {
            DrasaZoLogManager.log(this::class.java.simpleName, "Missing Asset List Params")
            error("Missing Asset List Params")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts collecting the context menu's network-call flag. processViewState reads that
        // flag's current value when deciding whether to show the spinner.
        observeContextMenuViewModel()

        // The order fixes the rows on screen: empty state, stored assets, separator, then local
        // assets. handlePreselectedAsset computes local row positions from this order.
        setUpRecyclerView(
            ConcatAdapter(
                noStoredAssetAdapter,
                storedAssetAdapter,
                assetSeparatorAdapter,
                localAssetPickerAdapter
            )
        )
        val assetListParams = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_PARAMS, AssetPickerPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_PARAMS) as? AssetPickerPrivateParams
            }
        }

        // These sets are taken from the params rather than the view state, so they describe what
        // the caller allowed, not what has loaded.
        val initialEnabledLocalAssets =
            assetListParams?.supportedLocalAssetsWithEnabledStatus ?: emptySet()
        val initialStoredAssetTypesWithConfigurationParams =
            (assetListParams?.supportedStoredAssetsWithConfigurationParams ?: emptySet())
                .orDefault(initialEnabledLocalAssets.isNotEmpty())
        val initialStoredAssetTypes = initialStoredAssetTypesWithConfigurationParams.map { it.type }.toSet()
        val initialLocalAssetTypes = initialEnabledLocalAssets.map { it.type }.toSet()
        val initialAssetTypes = initialStoredAssetTypes + initialLocalAssetTypes

        binding.assetPickerAddPayment.setOnClickListener {
            addStoredAsset(initialStoredAssetTypesWithConfigurationParams)
        }

        binding.assetPickerDone.setOnClickListener {
            viewModel.dispatchAction(AssetPickerAction.FinishFlow)
        }

        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.dispatchAction(AssetPickerAction.RefreshAssets)
        }

        // Pull-to-refresh is enabled only if at least one allowed type is an AssetType.Stored.
        binding.swipeToRefresh.isEnabled = initialAssetTypes.any { it is AssetType.Stored }
        binding.swipeToRefresh.requestFocus()

        // Runs in the fragment's scope but repeats with the view lifecycle, so collection stops
        // when the view falls below STARTED. On each restart, processViewState runs again with the
        // latest state.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { processViewState(it) }
            }
        }

        // Supported types are sent only on first creation. After recreation the view model already
        // holds them, and dispatching again would repeat the action.
        if (savedInstanceState == null) {
            viewModel.dispatchAction(
                AssetPickerAction.SetSupportedAssetTypes(
                    Pair(initialStoredAssetTypesWithConfigurationParams, initialEnabledLocalAssets)
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Fetches assets on every start until the view state marks them loaded. Reloads asked for
        // by pull-to-refresh go through processViewState instead.
        if (!viewModel.viewState.value.assetsLoaded) {
            viewModel.getAssets()
        }
    }

    /**
     * Chooses the next flow screen from the allowed stored types. With more than one type it sets
     * the AddStoredAsset chooser status. With exactly one it builds that screen's params and jumps
     * straight to it. An empty set does nothing. Each status carries the current view state.
     */
    private fun addStoredAsset(storedAssetTypesWithConfigurationParams: Set<StoredAssetTypeWithConfigurationParams>) {
        // requireArguments throws if there is no bundle at all. A bundle without valid params
        // makes the method return without doing anything.
        @Suppress("DEPRECATION")
        val staticParams = requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    KEY_PARAMS,
                    AssetPickerPrivateParams::class.java
                )
            } else {
                it.getParcelable<Parcelable>(KEY_PARAMS) as? AssetPickerPrivateParams
            }
        } ?: return

        when {
            storedAssetTypesWithConfigurationParams.size > 1 -> {
                with(viewModel) {
                    assetPickerStateController?.let {
                        it.setState(it.state.value.copy(status = AssetPickerStatus.AddStoredAsset(viewState.value)))
                    }
                }
            }
            storedAssetTypesWithConfigurationParams.size == 1 -> {

                val params = storedAssetTypesWithConfigurationParams.first()

                when (params) {
                    is StoredAssetTypeWithConfigurationParams.CreditCard -> {
                        // The card screen uses the view state's gppToken, falling back to the
                        // params token when that is empty, and wraps the result in Token. It
                        // passes service and merchant IDs through unchanged.
                        val capturePrivateParams = CardCapturePrivateParams(
                            creditCardConfigurationParams = params.configurationParams,
                            baseUri = staticParams.baseUri,
                            token = viewModel.viewState.value.gppToken.ifEmpty { staticParams.token }
                                .let(::Token),
                            locale = staticParams.locale,
                            translations = staticParams.translations,
                            i18nFileUrl = staticParams.i18nFileUrl,
                            nativePredefinedMode = staticParams.ccPredefinedMode,
                            serviceId = staticParams.serviceId,
                            merchantId = staticParams.merchantId,
                        )
                        with(viewModel) {
                            assetPickerStateController?.state?.value?.copy(
                                status = AssetPickerStatus.CardCapture(viewState.value),
                                cardCapturePrivateParams = capturePrivateParams
                            )?.let {
                                assetPickerStateController?.setState(it)
                            }
                        }
                    }
                    is StoredAssetTypeWithConfigurationParams.PayPalBillingAgreement -> {
                        // The PayPal screen, like the SEPA screen below, always uses the params
                        // token. Null service or merchant IDs become empty strings through
                        // orEmpty.
                        val capturePrivateParams = CreatePayPalBAPrivateParams(
                            baseUri = staticParams.baseUri,
                            token = staticParams.token,
                            locale = staticParams.locale,
                            translations = staticParams.translations,
                            i18nFileUrl = staticParams.i18nFileUrl,
                            serviceId = staticParams.serviceId.orEmpty(),
                            merchantId = staticParams.merchantId.orEmpty(),
                            payPalBaConfigurationParams = params.configurationParams,
                        )
                        with(viewModel) {
                            assetPickerStateController?.let {
                                it.setState(
                                    it.state.value.copy(
                                        status = AssetPickerStatus.PayPalBA(viewState.value),
                                        createPayPalBAPrivateParams = capturePrivateParams,
                                    )
                                )
                            }
                        }
                    }
                    is StoredAssetTypeWithConfigurationParams.SepaMandate -> {
                        val sepaMandatePrivateParams = CreateSepaMandatePrivateParams(
                            baseUri = staticParams.baseUri,
                            token = staticParams.token,
                            locale = staticParams.locale,
                            translations = staticParams.translations,
                            i18nFileUrl = staticParams.i18nFileUrl,
                            serviceId = staticParams.serviceId.orEmpty(),
                            merchantId = staticParams.merchantId.orEmpty(),
                            sepaConfigurationParams = params.configurationParams,
                        )
                        with(viewModel) {
                            assetPickerStateController?.let {
                                it.setState(
                                    it.state.value.copy(
                                        status = AssetPickerStatus.SepaMandate(viewState.value),
                                        createSepaMandatePrivateParams = sepaMandatePrivateParams
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turning off the item animator means submitList updates, such as selection changes, redraw
     * without animation.
     */
    private fun setUpRecyclerView(concatAdapter: ConcatAdapter) {
        binding.assetsRecyclerview.apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
        }

        val swipeToRefreshLayout: WrappingSwipeRefreshLayout = binding.swipeToRefresh
        val swipeToRefreshLayoutLayoutParams =
            swipeToRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
        with(swipeToRefreshLayoutLayoutParams) {
            // When fullscreen, height 0 with constrainedHeight off makes ConstraintLayout stretch
            // the refresh layout across its constraints. Otherwise the layout wraps its content
            // but is capped by those constraints.
            if (assetPickerParams?.isFullscreen == true) {
                constrainedHeight = false
                height = 0
            } else {
                constrainedHeight = true
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
        }
        // Reassigning the layout params makes the view apply the changed height rules.
        swipeToRefreshLayout.layoutParams = swipeToRefreshLayoutLayoutParams
    }

    /**
     * Runs for every emitted view state. One-off flags are handled first (refresh, error, error
     * dialog, context menu). The selection is resolved next, and may dispatch an action, before
     * the finish check and the adapter updates.
     */
    private fun processViewState(viewState: AssetPickerViewState) {
        // Starts the reload and hides the pull indicator at once; while assets reload, the spinner
        // logic below takes over.
        if (viewState.refreshAssetsInitiated) {
            viewModel.getAssets()
            binding.swipeToRefresh.isRefreshing = false
        }
        // Any error in the state moves the flow controller to Error status along with that error.
        if (viewState.error != null) {
            showError(viewState.error!!)
        }
        if (viewState.shouldShowDialogError) {
            showDialogError()
        }
        // The menu opens only when the flag is set and an asset is recorded for it.
        if (viewState.shouldShowContextMenu) {
            val asset = viewState.assetSelectedForContextMenu
            if (asset != null) {
                showContextMenu(asset)
            }
        }

        val initialEnabledLocalAssets =
            assetPickerParams?.supportedLocalAssetsWithEnabledStatus ?: emptySet()
        val initialStoredAssetTypesWithConfigurationParams =
            (assetPickerParams?.supportedStoredAssetsWithConfigurationParams ?: emptySet())
                .orDefault(initialEnabledLocalAssets.isNotEmpty())
        val initialStoredAssetTypes = initialStoredAssetTypesWithConfigurationParams.map { it.type }
        val initialLocalAssetTypes = initialEnabledLocalAssets.map { it.type }

        val noStoredAssetsAvailable = initialStoredAssetTypes.isEmpty()
        val noLocalAssetsAvailable = initialLocalAssetTypes.isEmpty()

        // A null stored list counts as empty for the row and visibility checks below.
        val storedAssets = viewState.storedAssets ?: emptyList()

        val (preselectedAsset, preselectedAssetIndex) = handlePreselectedAsset(viewState)

        // Reports the resolved asset, which may be null, as Success. The adapters below are still
        // updated for this state.
        if (viewState.finishFlow) {
            finishWithSuccess(preselectedAsset)
        }

        // Rows come from the view state's local assets and are sorted by the type's string form.
        // This matches the sort handlePreselectedAsset uses when computing positions.
        localAssetPickerAdapter.submitList(
            viewState.supportedLocalAssetsWithEnabledStatus.map {
                SelectableLocalAsset(
                    localAsset = AssetType.Local.getEquivalentLocalAsset(it.type),
                    isSelected = it.type == preselectedAsset?.type,
                    isAvailable = it.enabled
                )
            }.sortedBy {
                it.localAsset.type.toString()
            }
        ) {
            // The scroll is posted so it runs after the committed list has been laid out.
            preselectedAssetIndex?.let {
                binding.root.post {
                    binding.assetsRecyclerview.smoothScrollToPosition(it)
                }
            }
        }

        // Stored rows are replaced only once assets are loaded; before that the adapter keeps its
        // previous list.
        if (viewState.assetsLoaded) {
            val oldFirstIndexId = storedAssetAdapter.currentList.firstOrNull()?.storedAsset?.id
            val newFirstIndexId = storedAssets.firstOrNull()?.id
            // Scrolls to the top when the first row's id changes. For example, a new asset
            // appearing at the top, or an empty list becoming non-empty (null versus an id),
            // counts as a change.
            val indexChanged = oldFirstIndexId != newFirstIndexId

            storedAssetAdapter.submitList(
                storedAssets.mapIndexed { index, storedAsset ->
                    SelectableStoredAsset(
                        storedAsset = storedAsset,
                        isSelected = storedAsset == preselectedAsset,
                        isLast = index == storedAssets.lastIndex,
                    )
                }
            ) {
                if (indexChanged) {
                    binding.root.post {
                        binding.assetsRecyclerview.smoothScrollToPosition(0)
                    }
                }
            }
        }

        // The spinner shows when stored types are allowed but not yet loaded, or when the state
        // asks for it while the context menu's network call runs. With only local types allowed,
        // only the second case can apply.
        val showSpinner =
            (!noStoredAssetsAvailable && !viewState.assetsLoaded) || (
                    viewState.shouldShowLoadingSpinner && contextMenuViewModel.isDoingNetworkCall.value
                    )

        // While the spinner shows, the list is hidden and both buttons are disabled.
        with(binding) {
            assetsRecyclerview.visibility = if (showSpinner) View.GONE else View.VISIBLE
            progressBar.visibility = if (showSpinner) View.VISIBLE else View.GONE
            assetPickerAddPayment.isEnabled = !showSpinner
            assetPickerDone.isEnabled = !showSpinner
        }

        // The empty-state row appears only when stored types are allowed, none were returned, and
        // nothing is loading.
        val shouldAddNoStoredAssetsAdapter =
            storedAssets.isEmpty() && !noStoredAssetsAvailable && !showSpinner
        noStoredAssetAdapter?.isVisible = shouldAddNoStoredAssetsAdapter
        // The separator needs something above it (stored rows or the empty-state row) and local
        // assets below it.
        assetSeparatorAdapter.isVisible = (shouldAddNoStoredAssetsAdapter || storedAssets.isNotEmpty()) && !noLocalAssetsAvailable && !showSpinner

        binding.assetPickerAddPayment.visibility = if (noStoredAssetsAvailable) View.GONE else View.VISIBLE

        // A saved scroll position is replayed once and then cleared through the view model.
        viewState.scrollPositionToBeReapplied?.let { scrollPosToBeReapplied ->
            reapplyScrollPosition(scrollPosToBeReapplied)
        }
    }

    /**
     * Returns the asset to mark as selected and its row position. The params' preselected asset is
     * looked up first: a stored one by id among the loaded assets, a local one only if it is
     * enabled. A selection already in the view state overrides it. Otherwise the preselected asset
     * is dispatched as the selection only when shouldUsePreselectedAsset is set, and is dropped if
     * not.
     */
    private fun handlePreselectedAsset(viewState: AssetPickerViewState): Pair<Asset?, Int?> {
        val initialEnabledLocalAssets =
            assetPickerParams?.supportedLocalAssetsWithEnabledStatus ?: emptySet()

        val initialLocalAssetTypes = initialEnabledLocalAssets.map { it.type }
        val storedAssets = viewState.storedAssets ?: emptyList()
        // Built from the params, so it includes disabled local types too; this keeps it aligned
        // with the local rows.
        val initialLocalAssets = initialLocalAssetTypes.map { AssetType.Local.getEquivalentLocalAsset(it) }
        val allAssets = storedAssets + initialLocalAssets

        var preselectedAsset = assetPickerParams?.preselectedAsset?.let { preselectedAsset ->
            return@let when (preselectedAsset) {
                is PreselectedAsset.Stored -> {
                    storedAssets.firstOrNull { it.id == preselectedAsset.id }
                }
                is PreselectedAsset.Local -> {
                    initialEnabledLocalAssets.find {
                        it.type == preselectedAsset.type && it.enabled
                    }
                        ?.type
                        ?.let { AssetType.Local.getEquivalentLocalAsset(it) }
                }
            }
        }

        val currentSelection = viewState.selectedAsset
        if (currentSelection != null) {
            // Stored assets match by id and local assets by equality. A selection that no longer
            // appears in the list, for example a removed stored asset, ends up as null.
            preselectedAsset = allAssets.firstOrNull { asset ->
                when (currentSelection) {
                    is Asset.Stored -> {
                        asset is Asset.Stored && asset.id == currentSelection.id
                    }
                    is Asset.Local -> {
                        asset is Asset.Local && asset == currentSelection
                    }
                }
            }
        } else if (viewState.shouldUsePreselectedAsset && preselectedAsset != null) {
            // The asset is both dispatched and returned, so this render already marks it as
            // selected.
            viewModel.dispatchAction(AssetPickerAction.AssetSelection(preselectedAsset))
        } else {
            preselectedAsset = null
        }

        val preselectedAssetIndex = when (preselectedAsset) {
            is Asset.Stored -> storedAssets.indexOf(preselectedAsset)
            is Asset.Local -> {
                // For example, with 3 stored rows and the local asset at sorted index 1, the
                // position is 3 + 1 + 1 = 5; the extra 1 is the separator row.
                val index = initialLocalAssets.sortedBy { it.type.toString() }.indexOf(preselectedAsset)
                // Local assets are listed after the stored assets and the separator.
                if (index == -1) {
                    null
                } else {
                    storedAssets.size + index + 1
                }
            }
            else -> null
        }

        return preselectedAsset to preselectedAssetIndex
    }

    /**
     * Shows a general error dialog, falling back to a fixed message when no strings are available.
     */
    private fun showDialogError() {
        val fragment = MBDialogFragment.Builder().apply {
            withMessage(stringProvider?.backendGeneralError ?: "Something went wrong")
            withPositiveButton(this@AssetPickerFragment.getString(android.R.string.ok)) {}
        }.build()

        childFragmentManager.run {
            val fragmentTag = MBDialogFragment::class.java.name
            // A dialog with the same tag that is still visible is left alone, so repeated errors
            // do not stack dialogs. A hidden one is removed right away so the new one can reuse
            // the tag.
            val existing = findFragmentByTag(fragmentTag) as? DialogFragment
            if (existing == null || !existing.isVisible) {
                if (existing != null) {
                    beginTransaction().remove(existing).commitNowAllowingStateLoss()
                }

                fragment.show(childFragmentManager, fragmentTag)
            }
        }

        // Reported as shown even when an existing visible dialog was kept, so the view state
        // clears the flag either way.
        viewModel.dispatchDialogErrorShown()
    }

    /**
     * The scroll is posted so it runs after pending layout, and only if the position is within the
     * current item count. For example, a saved 7 with 5 rows is skipped.
     */
    private fun reapplyScrollPosition(scrollPosToBeReapplied: Int) {
        binding.assetsRecyclerview.post {
            val itemCount = binding.assetsRecyclerview.adapter?.itemCount ?: 0
            if (scrollPosToBeReapplied in 0 until itemCount) {
                binding.assetsRecyclerview.smoothScrollToPosition(scrollPosToBeReapplied)
            }
        }
        // Cleared at once, before the posted scroll runs, so later states do not replay the
        // position.
        viewModel.dispatchAction(AssetPickerAction.ClearScrollPositionToBeReapplied)
    }

    override fun onStop() {
        super.onStop()

        // Returns -1 when no row is visible; the range check in reapplyScrollPosition then skips
        // it.
        val firstVisiblePosition =
            (binding.assetsRecyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        viewModel.dispatchAction(AssetPickerAction.SetScrollPositionToBeReapplied(firstVisiblePosition))
    }

    /**
     * Clears the selection marks on the local rows first, so at most one list shows a selection.
     * The view model then records the choice, which may be null.
     */
    private fun selectStoredAsset(selectedAsset: Asset.Stored?) {
        localAssetPickerAdapter.submitList(
            localAssetPickerAdapter.currentList
                .map {
                    it.copy(isSelected = false)
                }
        )

        viewModel.dispatchAction(AssetPickerAction.AssetSelection(selectedAsset))
    }

    /**
     * Opens the asset's context menu. It throws if the params or base URI are missing, and sends
     * an empty token when the params have none. The menu is modal only in fullscreen. Dismissing
     * it dispatches ContextMenuDismissed, and asking for SEPA details moves the flow to
     * SepaMandateDetails.
     */
    private fun showContextMenu(selectedAsset: Asset.Stored) {
        assetContextMenu.showDialog(
            AssetContextMenuParams(
                viewModel = contextMenuViewModel,
                context = requireContext(),
                baseUri = assetPickerParams?.baseUri?.uri!!,
                assetRequestHeader = AssetRequestHeader(
                    token = assetPickerParams?.token ?: "",
                    serviceId = assetPickerParams?.serviceId,
                    merchantId = assetPickerParams?.merchantId,
                ),
                selectedAsset = selectedAsset,
                stringProvider = stringProvider,
                onContextMenuDismiss = { viewModel.dispatchAction(AssetPickerAction.ContextMenuDismissed) },
                showSepaDetails = {
                    with(viewModel) {
                        assetPickerStateController?.state?.value
                            ?.copy(status = AssetPickerStatus.SepaMandateDetails(viewState.value))
                            ?.let {
                                assetPickerStateController?.setState(it)
                            }
                    }
                },
            ),
            isModal = assetPickerParams?.isFullscreen == true,
            childFragmentManager = childFragmentManager,
        )
    }

    /**
     * Values are discarded here. Collection runs while the view is at least CREATED, and
     * processViewState reads the flag's current value directly.
     */
    private fun observeContextMenuViewModel() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                contextMenuViewModel.isDoingNetworkCall.collect {}
            }
        }
    }

    /**
     * Mirror of selectStoredAsset: clears the stored rows' selection before the view model records
     * the local choice.
     */
    private fun selectLocalAsset(selectedAsset: Asset.Local?) {
        storedAssetAdapter.submitList(
            storedAssetAdapter.currentList
                .map {
                    it.copy(isSelected = false)
                }
        )

        viewModel.dispatchAction(AssetPickerAction.AssetSelection(selectedAsset))
    }

    /**
     * Does nothing without a controller; otherwise keeps the other flow fields and sets Success
     * with the chosen asset.
     */
    private fun finishWithSuccess(asset: Asset?) {
        with(viewModel) {
            assetPickerStateController?.let {
                it.setState(
                    it.state.value.copy(
                        status = AssetPickerStatus.Success,
                        asset = asset
                    )
                )
            }
        }
    }

    /**
     * Keeps the other flow fields and records Error status with the error; does nothing without a
     * controller.
     */
    private fun showError(error: MpayError) {
        with(viewModel) {
            assetPickerStateController?.let {
                it.setState(
                    it.state.value.copy(
                        status = AssetPickerStatus.Error,
                        error = error
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The only bundle key, shared by applyParams and every params reader in this class.
         */
        private const val KEY_PARAMS = "KEY_PARAMS"
    }
}
