/*
 * Shows a leaf-page dialog with a fixed title that closes with an animation. newInstance stores
 * the sub-leaf-page flag in the arguments through DialogParams. onCreateView renders the Compose
 * content inside AppTheme. onViewCreated then attaches swipe-to-close to the view it returned.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment

internal class NacsWebViewScreen : LeafPageDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // Keyed on this fragment instance, so the same close lambda is reused across
                // recompositions instead of being rebuilt each time.
                val onCloseButtonClicked = remember(this@NacsWebViewScreen) { { animateClose() } }

                // The close button is hidden, yet the close callback is still passed in.
                LeafPageView(
                    title = TITLE,
                    showCloseButton = false,
                    onCloseClick = onCloseButtonClicked
                ) {
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view = view)
    }

    companion object {
        private const val TITLE = "automaker.example"

        /**
         * Arguments must be set here, before the fragment is attached, which is why creation goes
         * through this factory.
         */
        fun newInstance(isSubLeafPage: Boolean = false) = NacsWebViewScreen().apply {
            arguments = DialogParams.create(
                isSubLeafPage = isSubLeafPage
            )
        }
    }
}
