/*
 * Shows the user's stored payment assets in a RecyclerView that joins three adapters, driven by an
 * AssetListViewModel whose view state is collected while the view is started. Parameters arrive
 * through applyParams as a Parcelable in the arguments bundle and are read back at several points.
 * The optional flow-state controller is handed to the view model in onCreate. Leaving the list
 * (add payment method, card capture, PayPal BA, SEPA mandate, error, cancel) is done by writing a
 * new status into that controller. A separate context-menu view model reports deletions and
 * default changes, which are turned back into view-model calls. onStop records a scroll position
 * that a later view state restores.
 */
package com.drasazo.android.controllers.assetlist.modal

import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.drasazo.android.R
import com.drasazo.android.controllers.assetlist.AssetListAction
import com.drasazo.android.controllers.assetlist.AssetListPrivateParams
import com.drasazo.android.controllers.assetlist.AssetListReducer
import com.drasazo.android.controllers.assetlist.AssetListViewState
import com.drasazo.android.controllers.assetlist.adapters.AssetListAdapter
import com.drasazo.android.controllers.assetlist.adapters.MissingPaymentMethodAdapter
import com.drasazo.android.controllers.assetlist.modal.missingpayment.MissingPaymentDialog
import com.drasazo.android.controllers.assetlist.router.AssetListFlowState
import com.drasazo.android.controllers.assetlist.router.AssetListStatus
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.shared.adapters.NoStoredAssetAdapter
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenu
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenuParams
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenuViewModel
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.NativePredefinedMode
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.SelectableStoredAsset
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.FragmentAssetListBinding
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.Store
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import com.drasazo.android.utils.view.MPayFragment
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Both viewModels factories call requireArguments on first access, which happens in onCreate, so
 * applyParams or another source of arguments must run before the fragment is created.
 */
internal class AssetListFragment :
    MPayFragment(R.layout.fragment_asset_list) {

    companion object {
        /**
         * Bundle key shared by applyParams, both view-model factories, onCreateView and
         * onViewCreated.
         */
        private const val KEY_PARAMS = "KEY_PARAMS"
    }

    /**
     * Only a handoff: onCreate copies it into the view model, and every later status change goes
     * through viewModel.assetListStateController instead.
     */
    internal var initialAssetListStateController: ViewStateController<AssetListFlowState>? = null
    private val assetContextMenu = AssetContextMenu()
    /**
     * Set in onCreateView and null if the arguments hold no AssetListPrivateParams; in that case
     * no string provider or no-asset adapter is built.
     */
    private var assetListParams: AssetListPrivateParams? = null

    /**
     * Recreated in every onCreateView and dropped in onDestroyView, so processViewState always
     * works on the dialog of the current view.
     */
    private var missingPaymentDialog: MissingPaymentDialog? = null

    /**
     * Assigned in onCreateView; processViewState, setUpRecyclerView and onStop assume it is
     * already set.
     */
    private lateinit var binding: FragmentAssetListBinding
    private var noStoredAssetAdapter: NoStoredAssetAdapter? = null
    private var assetAdapter: AssetListAdapter? = null

    /**
     * Stays null without params, so button titles become null and the error dialog falls back to
     * its literal message.
     */
    private var stringProvider: CCStringProvider? = null

    /**
     * Replaces any earlier arguments with a fresh bundle holding only the params.
     */
    override fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?) {
        arguments = Bundle().apply {
            putParcelable(KEY_PARAMS, params)
        }
        // Because of type erasure, the unchecked cast succeeds for any non-null controller. A null
        // one throws on the cast to a non-null type; runCatching turns that into null, and the
        // previously stored controller is kept.
        runCatching {
            @Suppress("UNCHECKED_CAST")
            viewStateController as ViewStateController<AssetListFlowState>
        }.getOrNull()?.let { initialAssetListStateController = it }
    }

    /**
     * Runs lazily on the first viewModel access. The !! throws if the params are missing or of
     * another type. The store is seeded with the state carried in the params and reduced by
     * AssetListReducer.
     */
    private val viewModel: AssetListViewModel by viewModels {
        val assetListPrivateParams = requireArguments().let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_PARAMS, AssetListPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_PARAMS) as? AssetListPrivateParams
            }
        }!!
        val repositoriesFactory = RepositoryFactory(
            assetListPrivateParams.baseUri.uri,
        )
        AssetListViewModel.getFactory(
            repositoriesFactory.assetRepository,
            repositoriesFactory.reportingHeaderRepository,
            assetListPrivateParams,
            Store(assetListPrivateParams.viewState, AssetListReducer()),
        )
    }

    /**
     * Same params lookup, but only baseUri is used. First accessed from
     * observeContextMenuViewModel, or from the loading check in processViewState.
     */
    private val contextMenuViewModel: AssetContextMenuViewModel by viewModels {
        val assetListPrivateParams = requireArguments().let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_PARAMS, AssetListPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_PARAMS) as? AssetListPrivateParams
            }
        }!!
        AssetContextMenuViewModel.getFactory(
            assetListPrivateParams.baseUri.uri,
        )
    }

    /**
     * Runs on every creation, including recreation, so the status is reset to Init each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A controller supplied through applyParams overrides whatever the view model held.
        initialAssetListStateController?.let {
            viewModel.assetListStateController = it
        }

        // Does nothing when the view model has no controller.
        viewModel
            .assetListStateController
            ?.run {
                setState(state.value.copy(status = AssetListStatus.Init))
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Unlike the factories and onViewCreated, this lookup tolerates missing params and simply
        // skips the string and banner setup.
        assetListParams = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_PARAMS, AssetListPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_PARAMS) as? AssetListPrivateParams
            }
        }
        assetListParams?.let { assetListParams ->
            val locale = Locale.forLanguageTag(assetListParams.locale?.toLanguageTag().orEmpty())
            stringProvider =
                CCStringProvider(
                    locale.buildI18nProvider(
                        assetListParams.i18nFileUrl,
                        assetListParams.translations,
                        requireContext(),
                    ),
                )

            // The banner's add callback does nothing; only its visibility is driven, from
            // processViewState.
            noStoredAssetAdapter = NoStoredAssetAdapter(
                onAddClicked = {},
                stringProvider!!,
                stringProvider!!.assetPickerBannerButtonTitle,
                false,
            )
        }

        // A row's menu click becomes a ShowContextMenu action; the menu opens later, when a view
        // state arrives with shouldShowContextMenu set.
        assetAdapter = AssetListAdapter(
            showContextMenu = { asset ->
                viewModel.dispatchAction(AssetListAction.ShowContextMenu(asset))
            },
            stringProvider,
        )
        missingPaymentDialog = MissingPaymentDialog()
        // Binding to viewLifecycleOwner ties the data-binding expressions that read stringProvider
        // to the view's lifetime.
        binding = FragmentAssetListBinding.inflate(inflater)
        binding.stringProvider = stringProvider
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeContextMenuViewModel()

        // Its click only dispatches to the view model; the dialog itself opens when
        // processViewState sees missingPaymentDialogVisible.
        val missingPaymentMethodAdapter = MissingPaymentMethodAdapter(
            stringProvider?.assetListMissingPaymentButtonTitle ?: "",
            onClicked = {
                viewModel.dispatchShowMissingPayment()
            },
        )

        // Adapter order fixes the screen order: no-asset banner, then stored assets, then the
        // missing-payment row.
        val concatAdapter =
            ConcatAdapter(noStoredAssetAdapter, assetAdapter, missingPaymentMethodAdapter)
        setUpRecyclerView(concatAdapter)
        // Refresh goes through an action rather than calling getAssets directly; processViewState
        // performs the load and stops the spinner when refreshAssetsInitiated is set.
        binding.swipeToRefreshLayout.setOnRefreshListener {
            viewModel.dispatchAction(AssetListAction.RefreshAssets)
        }
        binding.swipeToRefreshLayout.requestFocus()
        // Here missing params are fatal: the failure is logged and error() throws
        // IllegalStateException.
        val assetListPrivateParams = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_PARAMS, AssetListPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_PARAMS) as? AssetListPrivateParams
            }
        } ?: run {
            DrasaZoLogManager.log(javaClass.simpleName, "Missing Asset List Params")
            error("Missing Asset List Params")
        }
        // This one set decides both the add button's title and the route taken by addStoredAsset.
        val supportedTypes =
            assetListPrivateParams.supportedStoredAssetsWithConfigurationParams.orDefault()

        binding.assetListAddPaymentButton.setOnClickListener {
            addStoredAsset(supportedTypes)
        }

        // Two or more types show the generic picker title, and so does an empty set; a single
        // SepaMandate shows the SEPA title. The inner when has no else, so it must cover every
        // AssetType to compile.
        val buttonTitle = when {
            supportedTypes.size > 1 -> stringProvider?.assetPickerBannerButtonTitle
            supportedTypes.size == 1 ->
                when (supportedTypes.first().type) {
                    AssetType.CreditCard -> stringProvider?.assetListAddPaymentButtonTitle
                    AssetType.PayPalBillingAgreement -> stringProvider?.assetPickerBannerPaypalBAButtonTitle
                    AssetType.SepaMandate -> stringProvider?.assetPickerBannerSEPAButtonTitle
                }
            else -> stringProvider?.assetPickerBannerButtonTitle
        }
        binding.assetListAddPaymentButton.text = buttonTitle

        // Collection starts when the view reaches STARTED and is cancelled below it, so each
        // restart collects the flow again and processViewState runs anew.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    processViewState(viewState, view.context)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Assets are fetched only until they have loaded once, so returning to the screen does not
        // refetch.
        if (!viewModel.viewState.value.assetsLoaded) {
            viewModel.getAssets()
        }
    }

    /**
     * Only sets Cancel; whoever observes the controller does the actual closing.
     */
    private fun closeAssetList() {
        viewModel.assetListStateController?.run {
            setState(state.value.copy(status = AssetListStatus.Cancel))
        }
    }

    /**
     * baseUri!! throws without params, and a missing token becomes an empty string. Dismissing
     * after changes reloads through getAssets; a plain dismiss dispatches ContextMenuDismissed.
     */
    private fun showContextMenu(asset: Asset.Stored) {
        assetContextMenu.showDialog(
            AssetContextMenuParams(
                viewModel = contextMenuViewModel,
                context = requireContext(),
                baseUri = assetListParams?.baseUri?.uri!!,
                assetRequestHeader = AssetRequestHeader(
                    assetListParams?.token.orEmpty(),
                    assetListParams?.serviceId,
                    assetListParams?.merchantId,
                ),
                selectedAsset = asset,
                stringProvider = stringProvider,
                onContextMenuDismiss = {
                    viewModel.dispatchAction(AssetListAction.ContextMenuDismissed)
                },
                onContextMenuDismissWithAssetChanges = viewModel::getAssets,
            ),
            assetListParams?.isFullscreen ?: false,
            childFragmentManager,
        )
    }

    private fun setUpRecyclerView(concatAdapter: ConcatAdapter) {
        binding.assetsRecyclerview.apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // A null item animator turns off change animations, so list updates are redrawn
            // without animation.
            itemAnimator = null
            // The scroll is posted so it runs after the RecyclerView has had a chance to lay out
            // its items.
            post {
                scrollToPosition(0) // Immediate scroll to position 0
            }
        }
        // Fullscreen uses height 0 without constrainedHeight, which ConstraintLayout treats as
        // filling the space between constraints. Otherwise the layout wraps its content, capped by
        // its constraints.
        binding.swipeToRefreshLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            if (assetListParams?.isFullscreen == true) {
                constrainedHeight = false
                height = 0
            } else {
                constrainedHeight = true
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Does nothing when params are null or the set is empty. With several types it opens the
     * picker (AddPaymentMethod). With exactly one it goes straight to that type's flow. Every
     * status carries a snapshot of the current view state.
     */
    private fun addStoredAsset(supportedTypes: Set<StoredAssetTypeWithConfigurationParams>) {
        assetListParams?.run {
            if (supportedTypes.size > 1) {
                viewModel.assetListStateController?.run {
                    setState(
                        state.value.copy(
                            status = AssetListStatus.AddPaymentMethod(
                                viewModel.viewState.value,
                            ),
                        ),
                    )
                }
            } else if (supportedTypes.size == 1) {
                when (val type = supportedTypes.first()) {
                    is StoredAssetTypeWithConfigurationParams.CreditCard -> {
                        // Card capture opens in the Profile predefined mode, with the raw token
                        // wrapped in Token.
                        val params = CardCaptureParams(
                            creditCardConfigurationParams = type.configurationParams,
                            baseUri = baseUri,
                            token = Token(token),
                            locale = locale,
                            i18nFileUrl = i18nFileUrl,
                            nativePredefinedMode = NativePredefinedMode.Profile,
                            serviceId = serviceId,
                            merchantId = merchantId,
                        )

                        viewModel.assetListStateController?.run {
                            setState(
                                state.value.copy(
                                    status = AssetListStatus.CardCapture(
                                        viewModel.viewState.value,
                                    ),
                                    cardCaptureParams = params,
                                ),
                            )
                        }
                    }

                    is StoredAssetTypeWithConfigurationParams.PayPalBillingAgreement -> {
                        // Null serviceId and merchantId become empty strings here, while card
                        // capture passes them through unchanged.
                        val params = CreatePayPalBAPrivateParams(
                            baseUri = baseUri,
                            token = token,
                            locale = locale,
                            i18nFileUrl = i18nFileUrl,
                            serviceId = serviceId.orEmpty(),
                            merchantId = merchantId.orEmpty(),
                            payPalBaConfigurationParams = type.configurationParams,
                        )

                        viewModel.assetListStateController?.run {
                            setState(
                                state.value.copy(
                                    status = AssetListStatus.PayPalBA(
                                        viewModel.viewState.value,
                                    ),
                                    createPayPalBAPrivateParams = params,
                                ),
                            )
                        }
                    }

                    is StoredAssetTypeWithConfigurationParams.SepaMandate -> {
                        // The SEPA flow gets only its configuration and the view state; no
                        // separate params field is set on the flow state.
                        viewModel.assetListStateController?.run {
                            setState(
                                state.value.copy(
                                    status = AssetListStatus.CreateSepaMandate(
                                        configurationParams = type.configurationParams,
                                        assetListViewState = viewModel.viewState.value,
                                    ),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every emission whose error is non-null, each time writing Error together with that
     * error into the controller.
     */
    private fun showError(error: MpayError) {
        viewModel.assetListStateController?.run {
            setState(state.value.copy(status = AssetListStatus.Error, error = error))
        }
    }

    /**
     * Kept active while the view is at least CREATED, so unlike the main view state these results
     * are still handled while stopped. Each flow is collected in its own child coroutine so that
     * neither blocks the other.
     */
    private fun observeContextMenuViewModel() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                with(receiver = contextMenuViewModel) {
                    launch {
                        onAssetDeleted.collect { response ->
                            assetDeletedCallback(response)
                        }
                    }
                    launch {
                        assetSetAsDefaultSuccessfully.collect { isSuccessful ->
                            assetSetAsDefaultCallback(isSuccessful)
                        }
                    }
                }
            }
        }
    }

    /**
     * A successful deletion passes the removed asset to the view model; a failure raises the
     * general error dialog.
     */
    private fun assetDeletedCallback(response: Response<Asset.Stored, Unit>) {
        when (response) {
            is Response.Success -> {
                viewModel.onAssetDeleted(response.payload)
            }
            is Response.Error -> {
                viewModel.dispatchShowDialogError()
            }
        }
    }

    /**
     * A successful default change triggers a refresh through the same RefreshAssets path as
     * pull-to-refresh.
     */
    private fun assetSetAsDefaultCallback(isSuccessful: Boolean) {
        if (isSuccessful) {
            viewModel.dispatchAction(AssetListAction.RefreshAssets)
        } else {
            viewModel.dispatchShowDialogError()
        }
    }

    /**
     * Handles every emitted state in a fixed order: refresh, error routing, error dialog, context
     * menu, finish, list contents, missing-payment dialog, loading views, scroll restore.
     */
    private fun processViewState(
        viewState: AssetListViewState,
        context: Context,
    ) {
        // The load runs here and the spinner is cleared right away, without waiting for the
        // result.
        if (viewState.refreshAssetsInitiated) {
            viewModel.getAssets()
            binding.swipeToRefreshLayout.isRefreshing = false
        }

        viewState.error?.run {
            showError(this)
        }

        // The dialog is built on every such state. If a dialog with the same tag is already
        // visible, no new one is shown. A hidden leftover is first removed synchronously, and
        // state loss is allowed, so show does not collide with it. dispatchDialogErrorShown is
        // sent in either case.
        if (viewState.shouldShowDialogError) {
            MBDialogFragment.Builder()
                .withMessage(stringProvider?.backendGeneralError ?: "Something went wrong")
                .withPositiveButton(getString(android.R.string.ok)) { }.build().let { dialog ->
                    val tag = MBDialogFragment::class.java.name
                    val existingFragment = childFragmentManager.findFragmentByTag(tag) as? DialogFragment
                    if (existingFragment?.isVisible != true) {
                        if (existingFragment != null) {
                            childFragmentManager.beginTransaction()
                                .remove(existingFragment)
                                .commitNowAllowingStateLoss()
                        }
                        dialog.show(childFragmentManager, tag)
                    }
                    viewModel.dispatchDialogErrorShown()
                }
        }

        if (viewState.shouldShowContextMenu) {
            viewState.assetSelectedForContextMenu?.let { assetSelected ->
                showContextMenu(assetSelected)
            }
        }
        // A null asset list is treated as empty.
        val assets = viewState.assets.orEmpty()
        if (viewState.finishFlow) {
            closeAssetList()
        }

        if (viewState.assetsLoaded) {
            // Compares the first id before and after the update. If the adapter starts with A and
            // the new list with B, this is true. The first load into an empty adapter is also true
            // (null versus an id), while two empty lists give null versus null, which is false.
            val shouldMoveToTop =
                assetAdapter?.currentList?.firstOrNull()?.storedAsset?.id != assets.firstOrNull()?.id

            // Every row starts unselected, and only the row at lastIndex is flagged as last. The
            // commit callback posts the scroll so it runs after the new rows are laid out.
            assetAdapter?.submitList(assets.mapIndexed { index, stored ->
                SelectableStoredAsset(stored, false, index == assets.lastIndex)
            }) {
                // Runs once the new list has been committed.
                if (shouldMoveToTop) {
                    binding.root.post {
                        binding.assetsRecyclerview.smoothScrollToPosition(0)
                    }
                }
            }
        }

        // The dialog is shown on every state whose flag is true and dismissed otherwise; a null
        // flag counts as false.
        missingPaymentDialog?.run {
            if (viewState.missingPaymentDialogVisible == true) {
                show(
                    context = context,
                    fragmentManager = childFragmentManager,
                    isFullscreen = assetListParams?.isFullscreen == true,
                    stringProvider = stringProvider,
                    onDismiss = {
                        viewModel.dispatchAction(AssetListAction.DismissMissingPaymentDialog)
                    },
                )
            } else {
                dismiss()
            }
        }

        // Loading lasts until assets have loaded, or while a spinner is requested and the context
        // menu is making a network call. For example, loaded with the spinner requested but no
        // call running gives false.
        val isLoading =
            !viewState.assetsLoaded ||
                (
                    viewState.shouldShowLoadingSpinner &&
                        contextMenuViewModel.isDoingNetworkCall.value
                )

        // The empty-state banner appears only for a loaded, empty list.
        noStoredAssetAdapter?.isVisible = assets.isEmpty() && !isLoading
        binding.assetsRecyclerview.isVisible = !isLoading
        binding.progressBar.isVisible = isLoading
        binding.assetListAddPaymentButton.isEnabled = !isLoading
        viewState.scrollPositionToBeReapplied?.run {
            reapplyScrollPosition(this)
        }
    }

    /**
     * The bounds check uses the item count of the joined adapter, so a stale position past the end
     * is ignored, and so is -1. The clear action is dispatched at once, before the posted scroll
     * runs.
     */
    private fun reapplyScrollPosition(scrollPosToBeReapplied: Int) {
        binding.assetsRecyclerview.post {
            val totalItemCount = binding.assetsRecyclerview.adapter?.itemCount ?: 0
            if (scrollPosToBeReapplied in 0 until totalItemCount) {
                binding.assetsRecyclerview.smoothScrollToPosition(scrollPosToBeReapplied)
            }
        }
        viewModel.dispatchAction(AssetListAction.ClearScrollPositionToBeReapplied)
    }

    override fun onStop() {
        super.onStop()
        val assetsRecyclerview = binding.assetsRecyclerview
        // The cast holds because setUpRecyclerView installs a LinearLayoutManager. When nothing is
        // visible, findFirstVisibleItemPosition returns -1, which reapplyScrollPosition skips.
        val lastVisibleItemIndex =
            (assetsRecyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        viewModel.dispatchAction(
            AssetListAction.SetScrollPositionToBeReapplied(position = lastVisibleItemIndex),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onCreateView builds a new dialog, so none outlives its view.
        missingPaymentDialog = null
    }
}
