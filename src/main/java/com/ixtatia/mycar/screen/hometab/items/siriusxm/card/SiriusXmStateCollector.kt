/*
 * Applies each emitted card state to the SiriusXM item's views: the expiration header, the pill,
 * the trial-specific description and any error dialog. SiriusXmViewBinder.bindView creates it and
 * collects the item's view state into it on the owner's lifecycle scope. It calls back into that
 * binder for the description and for the coordinator. It styles the pill first so the binder can
 * override it for an ended trial.
 */
package com.ixtatia.mycar.screen.hometab.items.siriusxm.card

import android.view.View
import com.ixtatia.extension.showErrorDialog
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeSiriusXmBinding
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Popup
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Trial
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.ui.textOrGoneWhenItMayEmpty
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] which updates the View with given [ItemHomeSiriusXmBinding]
 * when new [SiriusXmCardViewState]s are emitted.
 */
internal class SiriusXmStateCollector(
    private val viewBinding: ItemHomeSiriusXmBinding,
    private val view: View,
    private val binder: SiriusXmViewBinder,
) : FlowCollector<SiriusXmCardViewState?> {

    override suspend fun emit(state: SiriusXmCardViewState?) {
        // A null state leaves every view as it was.
        if (state != null) {
            // A null dateFormatted leaves the expiration view untouched rather than clearing it.
            state.dateFormatted?.let {
                // STARTED and ENDING both use the expires wording, and only ENDED uses expired.
                val header = if (state.trial != Trial.ENDED) {
                    view.context.getString(R.string.mystar_home_card_sxm_header_expires, it)
                } else {
                    view.context.getString(R.string.mystar_home_card_sxm_header_expired, it)
                }
                viewBinding.siriusXmExpiration textOrGoneWhenItMayEmpty header
            }
            // The recommended pill is set before setUpEntryPointCardUI runs, so the renew text and
            // colours that method applies for ENDED replace it.
            viewBinding.siriusXmPill textOrGoneWhenItMayEmpty
                    view.context.getString(R.string.mystar_home_card_sxm_recommended)
            if (viewBinding.siriusXmPill.visibility == View.VISIBLE) {
                viewBinding.siriusXmPill.background.setTint(
                    view.context.getColor(R.color.text_accent_primary)
                )
                viewBinding.siriusXmPill.setTextColor(
                    view.context.getColor(R.color.fix_white)
                )
            }
            binder.setUpEntryPointCardUI(state, view.context, viewBinding)
            if ((state.popUp == Popup.GENERIC_ERROR) || (state.popUp == Popup.NETWORK_ERROR)) {
                // With no fragment manager, neither the dialog nor resetPopup runs; with a manager
                // but no fragments, resetPopup still runs and no dialog is shown.
                view.context.getSupportFragmentManager()?.run {
                    fragments.firstOrNull()?.let {
                        it.showErrorDialog(state.popUp.stringRes)
                    }
                    binder.coordinator.resetPopup()
                }
            }
        }
    }
}
