/*
 * Hosts the tutorial screen in a dialog fragment whose content is a ComposeView showing
 * AdditionalTutorialScreen inside a centered Popup. On view creation it reports the opening
 * through the view model, then observes closeScreen and dismisses when it emits true. The Popup
 * and the dialog both ignore outside touches and the back key, so closing is left to closeScreen.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.fragment.app.DialogFragment

import com.ixtatia.mycar.core.ui.theme.AppTheme

import org.koin.androidx.viewmodel.ext.android.viewModel

class AdditionalTutorialFragment : DialogFragment() {
    /**
     * Koin resolves this lazily, on its first use in onCreateView.
     */
    internal val viewModel: AdditionalTutorialViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every view creation, so a recreated view reports the opening again.
        viewModel.trackScreenOpening()
        viewModel.closeScreen.observe(this) {
            // A false or null emission leaves the dialog open. dismissAllowingStateLoss still
            // dismisses after the state has been saved.
            if (it == true) {
                dismissAllowingStateLoss()
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // With onDismissRequest null and both dismiss flags off, the Popup never
                    // closes itself. Because it is not focusable, key events stay with the dialog.
                    Popup(
                        alignment = Alignment.Center,
                        offset = IntOffset(x = 0, y = 0),
                        onDismissRequest = null,
                        properties =
                        PopupProperties(
                            focusable = false,
                            dismissOnClickOutside = false,
                            dismissOnBackPress = false
                        )
                    ) {
                        AdditionalTutorialScreen(
                            additionalTutorialViewState = viewModel.createViewState()
                        )
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The key listener returns false for every other key, so those keys reach their normal
        // handling.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            // Consume the back key so the dialog cannot be dismissed with it
            dialog.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }
}
