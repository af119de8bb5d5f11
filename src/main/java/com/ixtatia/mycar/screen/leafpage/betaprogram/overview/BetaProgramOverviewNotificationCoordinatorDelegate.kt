/*
 * Routes beta program notification clicks for the overview screen. Each click is reported to the
 * view model first. A terms click then opens a terms web view, using the URL from the view model's
 * current state.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.overview

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.navigation.LeafPageNavigator

class BetaProgramOverviewNotificationCoordinatorDelegate(
        private val context: Context,
        private val viewModel: BetaProgramOverviewViewModel,
        private val leafPageNavigator: LeafPageNavigator
) : BetaProgramNotificationCoordinator {

    override fun onTermsClicked() {
        viewModel.termsAndConditionsClicked()
        val title = context.getString(R.string.mystar_leafpage_beta_program_toc_link)
        // The URL is read from the view state at click time rather than captured at construction,
        // so the link that opens is the one present when tapped.
        val url = (viewModel.viewState.value as BetaProgramOverviewViewState).termsAndConditionsUrl
        // Nothing is opened while no terms URL is set.
        if (url.isNullOrEmpty()) return
        leafPageNavigator.navigateToBetaProgramWebViewScreen(
                title,
                url,
                BetaProgramWebViewType.TERMS
        )
    }

    override fun onCloseClicked() {
        viewModel.closeClicked()
    }
}
