/*
 * Shows the asset list flow inside a bottom sheet. getInstance puts the parameters in the fragment
 * arguments and keeps the callback in a field, which onCreate copies into the view model. On first
 * view creation, onViewCreated builds a controller from the parameters and calls show with the
 * view model's scope and callbacks. The view model's events then swap the child fragment, title
 * and icon, or dismiss the sheet. A user cancel is forwarded to the external callback.
 */
package com.drasazo.android.controllers.assetlist.modal

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.controllers.assetlist.AssetListPrivateParams
import com.drasazo.android.controllers.assetlist.router.AssetListCallback
import com.drasazo.android.controllers.shared.BaseBottomSheetFragment
import com.drasazo.android.utils.log.DrasaZoLogLevel
import com.drasazo.android.utils.log.DrasaZoLogManager

internal class AssetListBottomSheet : BaseBottomSheetFragment() {

    companion object {

        private const val ASSET_LIST_PARAMS = "ASSET_LIST_PARAMS"

        /**
         * The callback cannot go in the Bundle, so it is held in a field that is null when the
         * framework recreates the fragment.
         */
        fun getInstance(assetListParams: AssetListPrivateParams, callback: AssetListCallback): AssetListBottomSheet {
            val instance = AssetListBottomSheet()
            val args = Bundle()
            args.putParcelable(ASSET_LIST_PARAMS, assetListParams)
            instance.arguments = args
            instance.initialAssetListCallback = callback
            return instance
        }
    }

    private var initialAssetListCallback: AssetListCallback? = null
    private val viewModel: AssetListBottomSheetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the field is null, as after recreation, the view model keeps the callback it
        // already had.
        initialAssetListCallback?.let { viewModel.externalAssetListCallback = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        // A recreated view starts blank, so the title and icon are restored from the last
        // navigation state.
        viewModel.latestNavState?.let {
            updateTitle(it.title)
            updateIcon(it.navAction)
        }

        toolBarIcon?.setOnClickListener {
            // Does nothing while no controller exists, for example after the parameters failed to
            // load.
            viewModel.controller?.navActionTriggered()
            hideKeyboard(view)
        }

        // The controller is null only on first creation; after recreation the existing controller
        // keeps running and show is not called again.
        if (viewModel.controller == null) {
            val assetListParams =
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(ASSET_LIST_PARAMS, AssetListPrivateParams::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable(ASSET_LIST_PARAMS)
                    } as? AssetListPrivateParams
                }

            if (assetListParams == null) {
                DrasaZoLogManager.log(
                    this.javaClass.simpleName,
                    "Could not deserialize asset list parameters.",
                    DrasaZoLogLevel.ERROR,
                )
                // Leaves an empty sheet with no controller and no content.
                return
            }

            val controller = DrasaZo(assetListParams.baseUri).assetListController()
            viewModel.controller = controller

            // Passing the view model's scope ties the controller's work to the view model's
            // lifetime rather than the view's. The arguments are read again, falling back to the
            // parameters already parsed.
            controller.show(
                requireContext(),
                viewModel.viewModelScope,
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(ASSET_LIST_PARAMS, AssetListPrivateParams::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable(ASSET_LIST_PARAMS)
                    } as? AssetListPrivateParams
                } ?: assetListParams,
                viewModel.assetListCallback,
                viewModel.navigationCallback,
            )
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops the observers when the view is destroyed, so a
        // recreated view does not register duplicates.
        viewModel.onDismissEvent.observe(viewLifecycleOwner) { dismiss() }

        viewModel.updateStateEvent.observe(viewLifecycleOwner) { newState ->
            childFragmentManager
                .beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, newState.fragment)
                .commit()

            updateTitle(newState.title)
            updateIcon(newState.navAction)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs only on a cancel such as back or an outside tap, not when dismiss() is called from
        // onDismissEvent.
        viewModel.externalAssetListCallback?.onCancelled()
        super.onCancel(dialog)
    }
}
