/*
 * Shows a dialog in which the user chooses which items of a news flash to keep, with the view
 * model publishing every view state it draws. The news flash is read lazily from the fragment
 * arguments and passed, together with the sub-leaf-page flag, to the view model when that is first
 * created. Each non-null state redraws the loading line, the header, the bulk checkbox, the item
 * list and the error popup. User actions on rows, the bulk checkbox, the header and the popup all
 * go back to the view model as calls.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.app.leafpages.databinding.DialogNewsFlashCustomizationBinding
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox.MBCheckboxState
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dialog to customize the items of a news flash.
 * The news flash must be passed in the arguments under [NEWS_FLASH_ARG_KEY].
 */
class NewsFlashCustomizationDialog : LeafPageDialogFragment() {

    private var _viewBinding: DialogNewsFlashCustomizationBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has inflated the binding.
     */
    val viewBinding: DialogNewsFlashCustomizationBinding
        get() = _viewBinding!!

    /**
     * The parameters read newsFlash, so the arguments must already hold the news flash when the
     * view model is first accessed, which happens in onViewCreated.
     */
    private val viewModel: NewsFlashCustomizationViewModel by viewModel {
        parametersOf(
            dialogParams.isSubLeafPage, newsFlash
        )
    }

    private val imageLoader: ImageLoader by inject { parametersOf(this) }

    /**
     * Built on first use in onViewCreated because requireContext needs an attached fragment; each
     * row's selection change is forwarded with its position to the view model.
     */
    private val adapter: NewsFlashCustomizationAdapter by lazy {
        NewsFlashCustomizationAdapter(
            context = requireContext(),
            imageLoader = imageLoader,
            diffCallback = NewsFlashCustomizationItemDiffCallback()
        ).apply {
            setOnChanged { item, isSelected, position ->
                viewModel.onSelectionChanged(item, isSelected, position)
            }
        }
    }

    /**
     * From API 33 (TIRAMISU) the typed getParcelable is used, while older versions cast the
     * untyped result, so a value of another type becomes null there. Missing arguments and a
     * missing or null value both throw IllegalArgumentException with the same message.
     */
    private val newsFlash: NewsFlash by lazy {
        requireNotNull(arguments) {
            "News flash argument not available during fragment initialization"
        }.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    NEWS_FLASH_ARG_KEY, NewsFlash::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(NEWS_FLASH_ARG_KEY) as? NewsFlash
            }
        }.let {
            requireNotNull(it) {
                "News flash argument not available during fragment initialization"
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _viewBinding = DialogNewsFlashCustomizationBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(viewBinding.header)
        viewBinding.recyclerView.adapter = adapter
        // With no item animator, resubmitted lists change rows without change animations.
        viewBinding.recyclerView.itemAnimator = null
        // Checked selects all and unchecked deselects all; the indeterminate state makes no call.
        viewBinding.bulkCheckBox.setOnStateChangedListener { _, state ->
            when (state) {
                MBCheckboxState.STATE_CHECKED -> viewModel.onAllChanged(true)
                MBCheckboxState.STATE_UNCHECKED -> viewModel.onAllChanged(false)
                MBCheckboxState.STATE_INDETERMINATE -> Unit
            }
        }
        // Null states are dropped; every state is applied in full, so processNewState must give
        // the same result when called again with a similar state.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { state ->
            MyStarLogger.v(message = "New state published $state", tag = TAG)
            processNewState(state)
        }
    }

    private fun processNewState(state: NewsFlashCustomizationViewState) {
        setupLoading(state.loadingState)
        // Closing starts here, but the rest of the state is still applied to the views below.
        if (state.customizationFinished) {
            animateClose()
        }
        // The header listeners are reassigned on every state, so the latest assignment is the one
        // in effect.
        viewBinding.header.apply {
            headerType = state.leafPageHeaderType
            onCancelClickListener = {
                viewModel.onCancelClicked()
            }
            onSaveClickListener = {
                viewModel.onSaveClicked()
            }
            onCloseClickListener = {
                animateClose()
            }
        }
        viewBinding.bulkCheckBox.isEnabled = state.modificationsEnabled
        // The list is handed to the adapter later, from the root view's message queue, so it is
        // applied after the bulk checkbox and popup updates below.
        viewBinding.root.post {
            adapter.submitList(state.items)
        }
        displayAllSelectionState(state)
        showPopup(state.popupState)
    }

    private fun setupLoading(loadingState: NewsflashCustomizationLoadingState) {
        when (loadingState) {
            is NewsflashCustomizationLoadingState.Hidden -> viewBinding.statusLine.setup(null)

            is NewsflashCustomizationLoadingState.Visible -> viewBinding.statusLine.setup(
                loadingState.statusLineConfig
            )
        }
    }

    private fun showPopup(state: NewsFlashCustomizationPopupState) {
        when (state) {
            is NewsFlashCustomizationPopupState.NoPopup -> dismissPopup()
            is NewsFlashCustomizationPopupState.GeneralError -> displayGeneralError(state)
        }
    }

    /**
     * Looks the popup up by POPUP_TAG in the parent fragment manager; dismissAllowingStateLoss
     * avoids a failure if the state has already been saved.
     */
    private fun dismissPopup() {
        (parentFragmentManager.findFragmentByTag(POPUP_TAG) as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

    /**
     * Shown under POPUP_TAG so that a later NoPopup state can find and dismiss it; retry and close
     * only notify the view model.
     */
    private fun displayGeneralError(state: NewsFlashCustomizationPopupState.GeneralError) =
        MBDialogFragment.Builder().withTitle(state.title)
            .withMessage(state.text)
            .withPositiveButton(
                buttonText = state.retryButton,
                onClick = {
                    viewModel.onErrorRetryClicked()
                },
            )
            .withNegativeButton(
                buttonText = state.closeButton,
                onClick = {
                    viewModel.onErrorCloseClicked()
                }
            ).build().showOrReplace(parentFragmentManager, POPUP_TAG)

    private fun displayAllSelectionState(state: NewsFlashCustomizationViewState) {
        when (state.selectionState) {
            SelectionState.ALL -> {
                viewBinding.bulkCheckBox.isIndeterminate = false
                viewBinding.bulkCheckBox.isChecked = true
            }
            // Only the indeterminate flag is set here, so isChecked keeps whatever value it had
            // before.
            SelectionState.PARTIALLY -> viewBinding.bulkCheckBox.isIndeterminate = true
            SelectionState.NONE -> {
                viewBinding.bulkCheckBox.isIndeterminate = false
                viewBinding.bulkCheckBox.isChecked = false
            }
        }
    }

    companion object {
        /**
         * The bundle must contain a NewsFlash under NEWS_FLASH_ARG_KEY, or reading newsFlash later
         * throws.
         */
        fun newInstance(params: Bundle): NewsFlashCustomizationDialog =
            NewsFlashCustomizationDialog().apply {
                arguments = params
            }

        const val NEWS_FLASH_ARG_KEY = "news_flash_arg_key"
        private const val POPUP_TAG = "popup_dialog_tag"
        private const val TAG = "NewsFlashCustomizationDialog"
    }
}
