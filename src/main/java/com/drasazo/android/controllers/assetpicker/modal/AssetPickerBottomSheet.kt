/*
 * Runs an asset picker flow inside a bottom sheet, where an AssetPickerController decides which
 * child fragment, title and toolbar icon are shown. The factory stores the parameters in the
 * fragment arguments and passes the callback in a field, which onCreate moves into the view model.
 * onViewCreated subscribes to view model events, restores the last navigation state and starts the
 * controller only when the view model has none yet.
 */
package com.drasazo.android.controllers.assetpicker.modal

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.drasazo.android.R
import com.drasazo.android.controllers.assetpicker.AssetPickerPrivateParams
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.controllers.assetpicker.router.AssetPickerController
import com.drasazo.android.controllers.shared.BaseBottomSheetFragment

internal class AssetPickerBottomSheet: BaseBottomSheetFragment() {

    companion object {
        private const val ASSET_PICKER_PARAMS = "AssetPickerParams"

        /**
         * Creates a new instance of the bottom sheet to select an asset.
         *
         * @return An [AssetPickerBottomSheet] instance
         */
        fun getInstance(
            assetPickerParams: AssetPickerPrivateParams,
            assetPickerCallBack: AssetPickerCallBack
        ): AssetPickerBottomSheet = AssetPickerBottomSheet().apply {
            val bundle = Bundle().apply {
                putParcelable(ASSET_PICKER_PARAMS, assetPickerParams)
            }
            this.arguments = bundle
            // The callback is kept in a plain field, not the bundle, so after recreation this
            // field starts null and onCreate leaves the view model's callback as it is.
            this.initialAssetPickerCallback = assetPickerCallBack
        }
    }

    private val viewModel: AssetPickerBottomSheetViewModel by viewModels()
    private var initialAssetPickerCallback: AssetPickerCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialAssetPickerCallback?.let {
            viewModel.externalAssetPickerCallback = it
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // The external callback hears of the cancellation before the base dialog handling runs.
        viewModel.externalAssetPickerCallback?.onCancelled()
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        // Re-applies the last known title and icon so a recreated view matches the current step.
        viewModel.latestNavState?.let {
            updateTitle(it.title)
            updateIcon(it.navAction)
        }

        getToolBarIcon()?.let {
            it.setOnClickListener {
                viewModel.controller?.navActionTriggered()
                hideKeyboard(view)
            }
        }

        // The controller is held by the view model, so it is created and shown only once; later
        // views reuse the running flow instead of restarting it.
        if (viewModel.controller == null) {
            val controller = AssetPickerController()
            viewModel.controller = controller

            val parcelableParams: AssetPickerPrivateParams? = arguments?.let {
                // The typed getParcelable overload exists from TIRAMISU on; older versions use the
                // untyped call with a safe cast, which gives null on a type mismatch.
                val sdkVersion = Build.VERSION.SDK_INT
                if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        ASSET_PICKER_PARAMS, AssetPickerPrivateParams::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(ASSET_PICKER_PARAMS) as? AssetPickerPrivateParams
                }
            }
            // Without params the controller stays set but is never shown, and because it is
            // non-null this branch is not entered again.
            if (parcelableParams != null) {
                controller.show(
                    context = requireActivity(),
                    coroutineScope = viewModel.viewModelScope,
                    params = parcelableParams,
                    callback = viewModel.assetPickerCallback,
                    navigationCallback = viewModel.navigationCallback
                )
            }
        }
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they are removed with the view and added
        // again by the next onViewCreated.
        viewModel.getOnDismissEvent().observe(viewLifecycleOwner) { dismiss() }
        viewModel.getUpdateStateEvent().observe(viewLifecycleOwner) { newState ->
            childFragmentManager.beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, newState.fragment)
                .commit()
            updateTitle(newState.title)
            updateIcon(newState.navAction)
        }
    }

}
