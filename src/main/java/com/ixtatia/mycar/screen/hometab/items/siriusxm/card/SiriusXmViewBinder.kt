/*
 * Binds a SiriusXmItem to its home card view. It collects the item's view state into a
 * SiriusXmStateCollector, opens an options dialog from the more button and forwards card taps to
 * the coordinator. The dialog body depends on the trial read from item.viewState.value at tap
 * time, not on the last state the collector received. Each dialog button logs a popup event, and
 * the first two also tell the coordinator to remind in a week or to hide the card. The collector
 * calls setUpEntryPointCardUI after setting the default pill, so the ENDED styling applied there
 * takes precedence.
 */
package com.ixtatia.mycar.screen.hometab.items.siriusxm.card

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeSiriusXmBinding
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Trial
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.ui.textOrGoneWhenItMayEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * coordinator is internal so the collector can call resetPopup on it.
 */
class SiriusXmViewBinder(internal val coordinator: SiriusXmCoordinator) :
    DynamicViewBinder<SiriusXmItem>(),
    KoinComponent,
    DefaultLifecycleObserver {

    /**
     * Only one job is kept per binder, so binding a second view with the same binder cancels the
     * first view's updates.
     */
    private var viewStateJob: Job? = null

    override fun bindView(view: View, item: SiriusXmItem, owner: LifecycleOwner) {

        val viewBinding = getOrCreateViewBinding(view) { ItemHomeSiriusXmBinding.bind(it) }

        // Collection runs in the owner's lifecycleScope, so it stops when the owner is destroyed;
        // each bindView call cancels the previous collector and starts another.
        viewStateJob?.cancel()
        viewStateJob = owner.lifecycleScope.launch {
            item.viewState
                .collect(
                    SiriusXmStateCollector(
                        viewBinding = viewBinding,
                        view = view,
                        binder = this@SiriusXmViewBinder
                    )
                )
        }
        // When viewState holds null, the tap does nothing and no event is logged.
        viewBinding.moreButton.setOnClickListenerWithLifecycleOwner(owner) {
            val state = item.viewState.value
            if (state != null)
                showSiriusXMTrialPopup(state.trial, view.context)
        }
        // A tap on the card itself goes straight to the coordinator, with no event logged here.
        view.setOnClickListenerWithLifecycleOwner(owner) { coordinator.onCardClicked() }
    }

    /**
     * The open-menu event is logged before the dialog is built, even if no fragment manager is
     * found and nothing appears.
     */
    private fun showSiriusXMTrialPopup(siriusXmTrial: Trial, context: Context) {
        SiriusXmEvent.HomeSiriusXmCard(SiriusXmEvent.EVENT_LINK_OPEN_MENU).trackEvent()
        // Each trial value selects its own body string, while the title and buttons are the same
        // for all three.
        when (siriusXmTrial) {
            Trial.STARTED -> showDialogFragment(
                context,
                context.getString(R.string.mystar_home_card_sxm_dismiss_body)
            )
            Trial.ENDING -> showDialogFragment(
                context,
                context.getString(R.string.mystar_home_card_sxm_dismiss_body_2)
            )
            Trial.ENDED -> showDialogFragment(
                context,
                context.getString(R.string.mystar_home_card_sxm_dismiss_body_3)
            )
        }
    }

    private fun showDialogFragment(context: Context, msg: String) {
        val dialogTitle = context.getString(R.string.mystar_home_card_sxm_dismiss_header)
        val positiveButtonText =
            context.getString(R.string.mystar_home_card_sxm_dismiss_option1)
        val neutralButtonText1 = context.getString(R.string.mystar_home_card_sxm_dismiss_option2)
        val neutralButtonText2 = context.getString(R.string.mystar_generic_cancel)
        // When the context yields no fragment manager, no dialog is built.
        val fragmentManager = context.getSupportFragmentManager()
        fragmentManager?.let {
            MBDialogFragment.Builder().apply {
                withTitle(dialogTitle)
                withMessage(msg)
                setUpButtons(this, positiveButtonText, neutralButtonText1, neutralButtonText2)
                // Buttons are stacked vertically, and the dialog is shown under a fixed tag.
                withOrientation(DialogButtonOrientation.VERTICAL)
            }.build().show(fragmentManager, "tag.dialog.generic")
        }
    }

    private fun setUpButtons(
        builder: MBDialogFragment.Builder,
        positiveButtonText: String,
        neutralButtonText1: String,
        neutralButtonText2: String,
    ) {
        // Positive button: logs remind_in_a_week, then asks the coordinator to remind the user in
        // a week.
        builder.withPositiveButton(positiveButtonText) {
            SiriusXmEvent.HomeSiriusXmPopup(SiriusXmEvent.EVENT_LINK_REMIND_IN_A_WEEK).trackEvent()
            coordinator.remindMeInAWeek()
        }
        // First neutral button: logs hide_from_screen, then asks the coordinator to hide the card
        // for good.
        builder.addNeutralButton(
            neutralButtonText1,
            DialogButtonStyle.SECONDARY
        ) {
            SiriusXmEvent.HomeSiriusXmPopup(SiriusXmEvent.EVENT_LINK_HIDE_FROM_SCREEN).trackEvent()
            coordinator.hideForever()
        }
        // Second neutral button: only logs cancel and makes no coordinator call.
        builder.addNeutralButton(neutralButtonText2, DialogButtonStyle.SECONDARY) {
            SiriusXmEvent.HomeSiriusXmPopup(SiriusXmEvent.EVENT_LINK_CANCEL).trackEvent()
        }
    }

    /**
     * Sets the description for every trial, but only ENDED replaces the pill text and colours; for
     * STARTED and ENDING the pill keeps what the collector set.
     */
    internal fun setUpEntryPointCardUI(
        state: SiriusXmCardViewState,
        context: Context,
        viewBinding: ItemHomeSiriusXmBinding,
    ) {
        when (state.trial) {
            Trial.STARTED -> viewBinding.siriusXmDescription textOrGoneWhenItMayEmpty
                    context.getString(R.string.mystar_home_card_sxm_body_1)
            Trial.ENDING -> viewBinding.siriusXmDescription textOrGoneWhenItMayEmpty
                    context.getString(R.string.mystar_home_card_sxm_body_2)
            Trial.ENDED -> {
                viewBinding.siriusXmDescription textOrGoneWhenItMayEmpty
                        context.getString(R.string.mystar_home_card_sxm_body_3)
                viewBinding.siriusXmPill textOrGoneWhenItMayEmpty
                        context.getString(R.string.mystar_home_card_sxm_renew)
                // Tinting happens only if the pill is still visible after the renew text has been
                // applied.
                if (viewBinding.siriusXmPill.visibility == View.VISIBLE) {
                    viewBinding.siriusXmPill.background.setTint(
                        context.getColor(R.color.ris_yellow_darkbackground)
                    )
                    viewBinding.siriusXmPill.setTextColor(context.getColor(R.color.ris_black))
                }
            }
        }
    }
}
