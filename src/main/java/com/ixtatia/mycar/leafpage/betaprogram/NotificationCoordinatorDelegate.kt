/*
 * Handles the two actions of a beta-program notification popup shown over a program list. A terms
 * tap looks up the program last interacted with in the view model's current state and reports the
 * click. It then navigates to the web view dialog with a title, that program's terms URL and the
 * TERMS type. A close tap reports the close and redraws one list row.
 */
package com.ixtatia.mycar.leafpage.betaprogram

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramListViewModel
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramRecyclerViewAdapterV2
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams

class NotificationCoordinatorDelegate(
    private val viewModel: BetaProgramListViewModel,
    private val navigator: UiNavigator,
    private val adapter: BetaProgramRecyclerViewAdapterV2,
    private val activity: FragmentActivity,
    private val id: Int
) : BetaProgramNotificationCoordinator {

    override fun onTermsClicked() {
        // Nothing happens when no program was last interacted with. If that id is no longer in the
        // list, program is null, so the dialog opens with a null URL and loads no page.
        viewModel.viewState.value.lastBetaProgramInteracted?.run {
            val program = viewModel.viewState.value.betaPrograms?.find { this == it.id }
            viewModel.betaProgramPopupTermsAndConditionsClicked()
            val params = NavigationParams(
                NavigationDestination.BETA_PROGRAM_WEB_VIEW.destinationString,
                bundle = DialogParams.create(
                    true,
                    true,
                    bundle = Bundle().apply {
                        putString(
                            BetaProgramWebViewContainerDialog.BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE,
                            activity.getString(R.string.mystar_leafpage_beta_program_toc_link)
                        )
                        putSerializable(
                            BetaProgramWebViewContainerDialog.BETA_PROGRAM_WEB_VIEW_CONTAINER_TYPE,
                            BetaProgramWebViewType.TERMS
                        )
                        putString(
                            BetaProgramWebViewContainerDialog.BETA_PROGRAM_WEB_VIEW_CONTAINER_URL,
                            program?.termsAndConditionsUrl
                        )
                    }
                )
            )
            navigator.navigateTo(params, activity)
        }
    }

    override fun onCloseClicked() {
        viewModel.betaProgramPopupCloseClicked()
        // id is passed as the adapter position, so only that one row is rebound.
        adapter.notifyItemChanged(id)
    }
}
