/*
 * Shows a dialog where the user types a reference, shares a wallbox and then finishes, drawing
 * everything from a view model. The wallbox comes from the arguments bundle as a Parcelable and
 * reaches the view model through Koin parameters. Text changes and button taps go to the view
 * model. It sends back a view state (popup, action button, whether a sharing code is ready) and
 * one-off events that start an external text share or close the page. Error popups are shown in
 * the parent fragment manager under one fixed tag, and dismissPopup finds them again by that tag.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.databinding.DialogWallboxUserManagementAddSharedUserBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WallboxAddSharedUserDialog : LeafPageDialogFragment() {

    /**
     * Set in onCreateView; reading viewBinding before then throws, because of the non-null
     * assertion.
     */
    private var _viewBinding: DialogWallboxUserManagementAddSharedUserBinding? = null
    val viewBinding: DialogWallboxUserManagementAddSharedUserBinding
        get() = _viewBinding!!

    /**
     * API 33 and later use the typed getParcelable; older APIs cast the result. A null bundle, a
     * missing key or another type throws on first access.
     */
    @Suppress("DEPRECATION")
    private val wallbox: MyWallBox by lazy {
        val box = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_WALLBOX, MyWallBox::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_WALLBOX) as? MyWallBox
            }
        }
        box ?: throw RuntimeException("WallboxAddSharedUserDialog requires a wallbox")
    }

    /**
     * Building the view model reads the wallbox property, so a missing wallbox argument fails
     * here, on the first use of viewModel.
     */
    private val viewModel: WallboxAddSharedUserViewModel by viewModel { parametersOf(wallbox) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = DialogWallboxUserManagementAddSharedUserBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.header.apply {
            setHeaderType(LeafPageHeaderType.BACK_BUTTON_ONLY_ICON)
            setOnCloseClickListener { onClose() }
        }
        setSwipeToCloseView(viewBinding.header)
        // Input stays editable only while no sharing code is ready and no request is loading; for
        // example, Enabled with isSharingCodeReady false leaves it editable.
        viewModel.viewState.observe(viewLifecycleOwner) {
            handlePopupState(it.popupState)
            handleButtonState(it.buttonState, it.isSharingCodeReady)
            viewBinding.referenceInput.isEnabled = !it.isSharingCodeReady &&
                it.buttonState !is WallboxAddSharedUserActionButtonState.Loading
        }
        viewModel.shareExternalEvent.observe(viewLifecycleOwner) { shareExternal(it) }
        viewModel.closeLeafPageEvent.observe(viewLifecycleOwner) { onClose() }
        viewBinding.btnShareWallbox.setOnClickListener {
            // The text is read from the field at tap time, so what gets shared is whatever the
            // field holds right then.
            viewModel.onActionButtonClicked(viewBinding.referenceInput.text.toString())
        }
        viewBinding.btnDone.setOnClickListener {
            viewModel.onDoneClicked()
        }

        // Only afterTextChanged forwards anything; it passes the full current text on each edit.
        viewBinding.referenceInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onReferenceInputChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    internal fun onClose() {
        animateClose()
    }

    private fun handlePopupState(popupState: WallboxAddSharedUserPopupState) {
        when (popupState) {
            WallboxAddSharedUserPopupState.NoPopup -> dismissPopup()
            is WallboxAddSharedUserPopupState.ShowGeneralError -> showGeneralError(popupState)
        }
    }

    private fun handleButtonState(buttonState: WallboxAddSharedUserActionButtonState, isSharingCodeReady: Boolean) {
        when (buttonState) {
            is WallboxAddSharedUserActionButtonState.Disabled -> {
                viewBinding.btnShareWallbox.isProcessing = false
                viewBinding.btnShareWallbox.isEnabled = false
            }

            is WallboxAddSharedUserActionButtonState.Enabled -> {
                viewBinding.btnShareWallbox.isProcessing = false
                viewBinding.btnShareWallbox.isEnabled = true
                // The new label and the Done visibility are applied 200 ms later, using the values
                // from this state even if a newer state arrives in between.
                viewBinding.btnShareWallbox.postDelayed({
                    viewBinding.btnShareWallbox.text = buttonState.buttonText
                    viewBinding.btnDone.isVisible = isSharingCodeReady
                }, 200)
            }

            is WallboxAddSharedUserActionButtonState.Loading -> {
                // Loading only turns on the processing indicator; the enabled flag stays as the
                // previous state left it.
                viewBinding.btnShareWallbox.isProcessing = true
            }
        }
    }

    private fun showGeneralError(details: WallboxAddSharedUserPopupState.ShowGeneralError) {
        val alertDialog = MBDialogFragment.Builder().apply {
            withTitle(details.title)
            withMessage(details.text)
            withPositiveButton(details.closeButtonText)
        }.build()
        // Uses POPUP_TAG, the tag dismissPopup later looks up.
        alertDialog.showOrReplace(parentFragmentManager, POPUP_TAG)
    }

    private fun dismissPopup() {
        // If nothing is registered under the tag, or it is not a DialogFragment, this does
        // nothing. dismissAllowingStateLoss also works after the state has been saved.
        val popup = parentFragmentManager.findFragmentByTag(POPUP_TAG) as? DialogFragment
        popup?.dismissAllowingStateLoss()
    }

    private fun shareExternal(message: String) {
        ShareIntentHandler.shareAsText(requireContext(), message)
    }

    companion object {
        private const val ARG_WALLBOX = "arg.wallbox"
        private const val TAG = "WallboxAddSharedUserDialog"
        private const val POPUP_TAG = "wallbox_user_management_add_shared_user_dialog_tag"

        fun newInstance(wallbox: MyWallBox) = WallboxAddSharedUserDialog().apply {
            arguments = DialogParams.create(
                bundle = createNavigationBundle(wallbox)
            )
        }

        /**
         * Builds a bundle with only the wallbox under ARG_WALLBOX; createCommandNavigationParam
         * reads it back.
         */
        fun createNavigationBundle(wallbox: MyWallBox): Bundle {
            return Bundle().apply { putParcelable(ARG_WALLBOX, wallbox) }
        }

        @Suppress("DEPRECATION")
        fun createCommandNavigationParam(bundle: Bundle?): MyWallBox {
            val box = bundle?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable(ARG_WALLBOX, MyWallBox::class.java)
                } else {
                    it.getParcelable<Parcelable>(ARG_WALLBOX) as? MyWallBox
                }
            }
            return box ?: throw RuntimeException("WallboxAddSharedUserDialog requires a wallbox")
        }
    }
}
