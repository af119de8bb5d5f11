/*
 * Shows a wallbox's shared users in a dialog with a counter, an empty state and an add-user
 * button, all driven by the view model. newInstance stores the wallbox in the fragment arguments.
 * The dialog reads it back from there and passes it to the view model as a Koin parameter.
 * onCreateView must inflate the binding before onViewCreated uses it. Each viewState emission then
 * redraws the list, the visibilities and the error popup, while each navigation emission is handed
 * to the navigator.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.databinding.DialogWallboxUserManagementBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.adapter.WallboxUserManagementAdapter
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.adapter.WallboxUserManagementItemDiffCallback
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WallboxUserManagementDialog : LeafPageDialogFragment() {
    private val navigator: UiNavigator by inject()

    /**
     * Reads the wallbox lazily from the arguments under ARG_WALL_BOX. From API 33 the typed
     * getParcelable is used, and below that an untyped read with a safe cast. The result is null
     * when there are no arguments or the stored value is not a MyWallBox.
     */
    private val wallbox: MyWallBox? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_WALL_BOX, MyWallBox::class.java)
            } else {
                args.getParcelable<android.os.Parcelable>(ARG_WALL_BOX) as? MyWallBox
            }
        }
    }
    /**
     * Because wallbox is lazy, the arguments are first read when the view model is first accessed,
     * which here is the viewState observer in onViewCreated.
     */
    private val viewModel: WallboxUserManagementViewModel by viewModel { parametersOf(wallbox) }
    /**
     * Lazy because requireContext throws until the fragment is attached; the first access happens
     * in onViewCreated.
     */
    private val adapter by lazy {
        WallboxUserManagementAdapter(diffCallback = WallboxUserManagementItemDiffCallback(), context = requireContext())
    }

    private var _viewBinding: DialogWallboxUserManagementBinding? = null
    /**
     * Only valid between onCreateView and the view's destruction; reading it while _viewBinding is
     * null throws a NullPointerException.
     */
    val viewBinding: DialogWallboxUserManagementBinding get() = _viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = DialogWallboxUserManagementBinding.inflate(inflater)
        viewBinding.btnActionPrimary.apply {
            slideButtonBinding.slideButtonText.setText(R.string.mystar_leafpage_global_wallbox_shared_users_management_add_user_button_title)
            setState(State.ENABLED)
            // The click goes to the inner primary button of the slide button, not to
            // btnActionPrimary itself, and only tells the view model; any resulting screen change
            // arrives through navigation.
            slideButtonBinding.sliderPrimaryButton
                .setOnClickListener {
                    viewModel.onAddSharedUserButtonClicked()
                }
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.header.setHeaderType(LeafPageHeaderType.BACK_BUTTON_ONLY_ICON)
        viewBinding.header.setOnCloseClickListener(::onClose)
        setSwipeToCloseView(viewBinding.header)
        viewBinding.rvUserManagement.adapter = adapter
        // Each emission redraws everything. The list and counter show exactly when the empty view
        // is hidden, and the add button shows exactly when the info text and icon are hidden. For
        // example, three shared users and no empty state give a visible list and a counter filled
        // with the localized "3".
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            adapter.submitList(viewState.sharedUsers)
            viewBinding.tvNumberOfSharedUsers.isVisible = !viewState.shouldShowEmptyState
            viewBinding.tvNumberOfSharedUsers.text = requireContext()
                .getString(
                    R.string.mystar_leafpage_global_wallbox_shared_users_management_users_counter_text,
                    viewState.sharedUsers.size.toLocalizedString()
                )
            viewBinding.rvUserManagement.isVisible = !viewState.shouldShowEmptyState
            viewBinding.emptyView.emptyView.isVisible = viewState.shouldShowEmptyState
            viewBinding.btnActionPrimary.isVisible = !viewState.shouldDisableAddButton
            viewBinding.actionInfoText.isVisible = viewState.shouldDisableAddButton
            viewBinding.actionInfoIcon.isVisible = viewState.shouldDisableAddButton
            // Runs on every emission, so a NoPopup state closes any error popup that is still
            // open.
            handlePopupState(viewState.popupState)
        }
        // Each navigation value is forwarded with the hosting activity, which requireActivity
        // requires to be attached.
        viewModel.navigation.observe(viewLifecycleOwner) { navigationParams ->
            navigator.navigateTo(navigationParams, requireActivity())
        }
    }

    private fun handlePopupState(popupState: WallboxUserManagementPopupState) {
        // Covers both subtypes of the sealed WallboxUserManagementPopupState.
        when (popupState) {
            is WallboxUserManagementPopupState.NoPopup ->
                dismissPopup()
            is WallboxUserManagementPopupState.ShowGeneralError ->
                showGeneralError(popupState)
        }
    }

    private fun showGeneralError(details: WallboxUserManagementPopupState.ShowGeneralError) {
        // The positive button closes this whole dialog, not only the popup. POPUP_TAG lets
        // dismissPopup find the popup again in parentFragmentManager.
        MBDialogFragment.Builder()
            .withTitle(details.title)
            .withMessage(details.text)
            .withPositiveButton(details.closeButtonText) { onClose() }
            .build()
            .showOrReplace(parentFragmentManager, POPUP_TAG)
    }

    private fun dismissPopup() {
        // If nothing carries the tag, or it is not a DialogFragment, nothing happens;
        // dismissAllowingStateLoss also works after the state has been saved.
        val fragment = parentFragmentManager.findFragmentByTag(POPUP_TAG) as? DialogFragment
        fragment?.dismissAllowingStateLoss()
    }

    private fun onClose() {
        animateClose()
    }

    companion object {
        private const val TAG = "WallboxUserManagementDialog"
        private const val POPUP_TAG = "wallbox_user_management_dialog_tag"
        /**
         * Shared by newInstance, which writes the wallbox, and the wallbox property, which reads
         * it.
         */
        private const val ARG_WALL_BOX = "arg.wallBox"

        fun newInstance(wallbox: MyWallBox): WallboxUserManagementDialog =
            WallboxUserManagementDialog().apply {
                arguments = DialogParams.create(
                    bundle = bundleOf(
                        ARG_WALL_BOX to wallbox
                    )
                )
            }
    }
}
