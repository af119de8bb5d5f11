/*
 * Shows the charging limitation screen in a leaf page dialog that can be swiped closed and is
 * drawn with Compose. The isSubLeafPage flag travels in the arguments bundle to dialogParams,
 * which passes it both to the view model built by Koin and to the screen. The view model's state
 * drives the screen. The info popup is kept in local composition state and is opened from the end
 * icon.
 */
package com.ixtatia.mycar.leafpage.charginglimitation

import androidx.compose.ui.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.charginglimitation.compose.ChargingLimitationScreen
import com.ixtatia.mycar.leafpage.charginglimitation.compose.ShowInfoPopup
import com.ixtatia.mycar.screen.leafpage.shared.components.EndActionIcon
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChargingLimitationDialog : LeafPageDialogFragment() {

    private val viewModel: ChargingLimitationViewModel by viewModel { parametersOf(dialogParams.isSubLeafPage) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                val viewState = viewModel.viewState
                val popupConfig = remember { mutableStateOf<PopupConfig?>(null) }
                // Reading viewState.value here makes the screen recompose whenever the view model
                // replaces the state. The icon copies the popup config that is current at tap
                // time, and the popup is composed while that copy is non-null.
                ChargingLimitationScreen(viewState.value, dialogParams.isSubLeafPage,
                    icon = EndActionIcon(R.drawable.ic_info_blue_20dp) { popupConfig.value = viewState.value.popupConfig },
                    backgroundColor = Color.Transparent, onCloseClick = { dismissAllowingStateLoss() })
                if (popupConfig.value != null) ShowInfoPopup(popupConfig)
            }
        }
    }.also { setSwipeToCloseView(it) }

    companion object {
        fun newInstance(isSubLeafPage: Boolean): ChargingLimitationDialog =
            ChargingLimitationDialog().apply {
                arguments = Bundle().apply {
                    DialogParams.create(isSubLeafPage = isSubLeafPage, bundle = this)
                }
            }
    }
}
