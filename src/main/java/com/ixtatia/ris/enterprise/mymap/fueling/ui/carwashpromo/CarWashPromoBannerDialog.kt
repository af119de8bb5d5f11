/*
 * Shows the car wash promo banner as a modal dialog whose view is a Compose view drawing
 * CarWashPromoBannerScreen in a centered Popup under AppTheme. Back presses and outside touches
 * are blocked on both the Popup and the underlying Dialog, so the screen's callback, which calls
 * dismissAllowingStateLoss, is the way this code offers to close it.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.carwashpromo

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.fragment.app.DialogFragment
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * Shows the car wash promo banner
 */
class CarWashPromoBannerDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Popup(
                        alignment = Alignment.Center,
                        properties = PopupProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false
                        ),
                    ) {
                        // The screen closes the dialog through this callback; the state-loss
                        // variant does not throw if dismissal happens after the fragment's state
                        // was saved.
                        CarWashPromoBannerScreen(
                            dismissAllowingStateLoss = {
                                dismissAllowingStateLoss()
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            // Returning true for the back key consumes it, so back never cancels the Dialog.
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }
}
