/*
 * Deprecated base for leaf-page dialogs that have a save action. It uses a header with text
 * buttons and switches it between the back or close icon and the cancel and save buttons as the
 * view model's editMode changes. Header clicks go to the matching BaseSaveActionDialogViewModel
 * handlers, except back, which closes the dialog directly.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone

import com.ixtatia.mycar.shared.extension.observeFilterNotNull

@Deprecated(message = "This class is deprecated and will be removed in the future in favor of LeafPageDialogFragment.", replaceWith = ReplaceWith(expression = "LeafPageDialogFragment"))
abstract class BaseSaveActionDialogFragment<VM : BaseSaveActionDialogViewModel> : BaseActionDialogFragment<VM>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        initUi(BaseDialogFragment.HeaderType.NEGATIVE_POSITIVE_TEXT_BUTTONS)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Comparing against true makes a null edit mode act as false: icon shown, cancel and save
        // hidden.
        viewModel.editMode.observeFilterNotNull(viewLifecycleOwner) { isEditMode ->
            if (isSubLeafPage) {
                baseViewBinding.layoutHeader.btnBackIcon.isGone = isEditMode == true
            } else {
                baseViewBinding.layoutHeader.btnCloseIcon.isGone = isEditMode == true
            }
            baseViewBinding.layoutHeader.btnCancelText.isGone = isEditMode != true
            baseViewBinding.layoutHeader.btnSaveText.isGone = isEditMode != true
        }
    }

//region GenericDialogFragment
    override fun onBackClicked() {
        // Back closes the dialog without telling the view model, so edit mode is not reset here.
        onCloseButtonClicked(false)
    }

    override fun onCancelClicked() {
        viewModel.onCancelButtonClicked()
    }

    override fun onSaveClicked() {
        viewModel.onSaveButtonClicked()
    }
//endregion
}
