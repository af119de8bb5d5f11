/*
 * Shows the five-star rating screen as a Compose popup inside a dialog fragment that cannot be
 * closed by the back key or an outside tap. newInstance puts the transaction id into the
 * arguments. onCreateView reads it, passes it to the view model and starts the template load
 * before building the Compose content. The screen closes the dialog itself through the dismiss
 * reference it is given.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.fivestarrating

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

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FiveStarRatingDialog : DialogFragment() {

    private val viewModel: FiveStarRatingViewModel by viewModel()
    /**
     * Lazy, so the arguments are read on first use only; a missing id becomes an empty string, but
     * missing arguments throw.
     */
    private val transactionId by lazy { requireArguments().getString(TRANSACTION_ID).orEmpty() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The id is set before the template load starts, and both run again on every view
        // creation.
        viewModel.transactionId = transactionId
        viewModel.loadRatingTemplate()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The popup turns off back-press and outside-click dismissal, matching the
                    // dialog's own blocking of those.
                    Popup(
                        alignment = Alignment.Center,
                        properties = PopupProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false
                        ),
                    ) {
                        FiveStarRatingScreen(
                            dismissAllowingStateLoss = ::dismiss,
                            viewModel = viewModel
                        )
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        // Returning true for back key events consumes them so the dialog stays open; other keys
        // return false and pass on.
        dialog.setOnKeyListener { _,  keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    companion object {
        private const val TRANSACTION_ID = "transaction_id"

        fun newInstance(transactionId: String) = FiveStarRatingDialog().apply {
            arguments = Bundle().apply {
                putString(
                    TRANSACTION_ID,
                    transactionId
                )
            }
        }
    }
}
