/*
 * Turns each emitted view state into UI by showing a general backend error dialog in the
 * fragment's child fragment manager when the state asks for it. After that request it notifies the
 * fragment's view model through dialogErrorShown, so acknowledging the request is left to that
 * call.
 */
package com.drasazo.android.controllers.shared.addstoredasset.modal

import androidx.fragment.app.DialogFragment
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.drasazo.android.controllers.shared.addstoredasset.AddStoredAssetViewState
import com.drasazo.android.utils.text.CCStringProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the view state of the [AddStoredAssetFragment] and shows an error dialog when requested.
 */
internal class AddStoredAssetFragmentCollector(
    private val fragment: AddStoredAssetFragment,
    private val stringProvider: CCStringProvider
) : FlowCollector<AddStoredAssetViewState> {

    override suspend fun emit(value: AddStoredAssetViewState) {
        // States without the error flag cause no action.
        if (value.shouldShowDialogError) {
            MBDialogFragment.Builder()
                .withMessage(stringProvider.getBackendGeneralError())
                .withPositiveButton(fragment.getString(android.R.string.ok)) { }
                .build().also { dialog ->
                    val childFragmentManager = fragment.childFragmentManager
                    // Every dialog of this class in the child manager shares this tag, so at most
                    // one of them is shown at a time.
                    val dialogTag = MBDialogFragment::class.java.name
                    val existing = childFragmentManager.findFragmentByTag(dialogTag)
                    val existingDialog = existing as? DialogFragment
                    // Only show a new dialog if none with this tag is visible; drop a hidden stale one first
                    if (existingDialog?.isVisible != true) {
                        // Removal commits synchronously so the stale dialog is gone before show
                        // adds the new one under the same tag.
                        if (existingDialog != null) {
                            childFragmentManager
                                .beginTransaction()
                                .remove(existingDialog)
                                .commitNowAllowingStateLoss()
                        }
                        dialog.show(childFragmentManager, dialogTag)
                    }
                }
            // Runs even when a visible dialog suppressed the new one.
            fragment.viewModel.dialogErrorShown()
        }
    }
}
