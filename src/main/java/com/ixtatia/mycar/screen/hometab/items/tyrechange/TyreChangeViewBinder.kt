/*
 * Binds the home-tab tyre change card. Each bind starts collecting the item's view state, and
 * every non-null emission redraws the image, texts, button label and click handlers. Clicks become
 * three boolean events that are observed once per lifecycle, and they act on the most recently
 * bound item and view, which are kept in fields. The contact button starts the contact flow on a
 * background scope and reports the tap to the tracker. The close and remind-me buttons update the
 * item and are tracked as well.
 */
package com.ixtatia.mycar.screen.hometab.items.tyrechange

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabEntryPoint
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.databinding.ItemHomeTyreChangeCardBinding
import com.ixtatia.mycar.screen.hometab.items.tyrechange.tracking.TyreChangeCampaignTracker
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.textOrGoneWhenItMayEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class TyreChangeViewBinder(
    private val coordinator: ContactServiceCoordinator,
    private val tracker: TyreChangeCampaignTracker,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : DynamicViewBinder<TyreChangeItem>(), KoinComponent, DefaultLifecycleObserver {

    private val startCall = SingleLiveEvent<Boolean>()
    private val remindMeLater = SingleLiveEvent<Boolean>()
    private val remindMeNextSeason = SingleLiveEvent<Boolean>()

    /**
     * Every bindView writes these, and the event observers read them, so a click is handled
     * against whichever item and view were bound last, not the ones bound when the observers were
     * registered.
     */
    private var boundItem: TyreChangeItem? = null
    private var boundView: View? = null
    private var observerLifecycle: Lifecycle? = null
    private var viewStateJob: Job? = null

    override fun bindView(view: View, item: TyreChangeItem, owner: LifecycleOwner) {
        val viewBinding = getOrCreateViewBinding(view) { ItemHomeTyreChangeCardBinding.bind(it) }
        boundItem = item
        boundView = view
        // Stops collection for the previously bound item, so two flows cannot both render into the
        // same recycled view.
        viewStateJob?.cancel()
        viewStateJob = owner.lifecycleScope.launch {
            // Re-render the card whenever the item's state changes
            item.viewState.collect { tyreChangeViewState ->
                if (tyreChangeViewState == null) return@collect
                val context = view.context
                setupCardContent(tyreChangeViewState, context, viewBinding)
                setupCardButton(tyreChangeViewState, context, viewBinding)
                // Click listeners are attached again on every emission, tied to the owner passed
                // to bindView.
                setupCardAction(viewBinding, owner)
            }
        }
        // Observers are added only when the owner's lifecycle differs from the one last seen;
        // rebinding under the same lifecycle returns here, so one click does not reach several
        // observers.
        if (observerLifecycle === owner.lifecycle) return
        observerLifecycle = owner.lifecycle
        startCall.observe(owner) {
            val item = boundItem ?: return@observe
            val view = boundView ?: return@observe
            // A tap that arrives before any non-null state exists is ignored, and nothing is
            // launched or tracked.
            val tyreChangeViewState = item.viewState.value ?: return@observe
            val ctaContactSupport = tyreChangeViewState.ctaContactSupport

            // The contact call runs on the injected scope, and the tracking call below does not
            // wait for it to finish.
            coroutineScope.launch {
                coordinator.contactService(view.context, ctaContactSupport, OabEntryPoint.TIRE_CHANGE)
            }
            tracker.trackCTAClick(
                ctaContactSupport,
                tyreChangeViewState.tyreChangeSeason,
                view.context.getCtaText(ctaContactSupport)
            )
        }
        remindMeLater.observe(owner) {
            val item = boundItem ?: return@observe
            val view = boundView ?: return@observe
            item.remindMeLater()
            val remindMeLaterButton = view.context.getString(R.string.mystar_home_card_tyre_change_remind_me_later_button)
            tracker.trackRemindMeLaterClick(remindMeLaterButton)
        }
        remindMeNextSeason.observe(owner) {
            val item = boundItem ?: return@observe
            item.remindMeNextSeason()
            // The state is read after remindMeNextSeason() has run, so the tracked season is
            // whatever the state holds at that moment.
            val tyreChangeViewState = item.viewState.value ?: return@observe
            tyreChangeViewState.tyreChangeSeason?.let { tracker.trackDiscardClick(it) }
        }
    }

    fun setupCardContent(
        tyreChangeViewState: TyreChangeViewState,
        context: Context,
        viewBinding: ItemHomeTyreChangeCardBinding
    ) {
        when (tyreChangeViewState.tyreChangeSeason) {
            TyreChangeSeason.WINTER -> {
                viewBinding.tyreChangeImage.setSrcImageDrawable(R.drawable.bg_tyre_change_winter)
                viewBinding.tyreChangeTitle.textOrGoneWhenItMayEmpty(
                    context.getString(R.string.mystar_home_card_tyre_change_title_winter)
                )
                viewBinding.tyreChangeDescription.textOrGoneWhenItMayEmpty(
                    context.getString(R.string.mystar_home_card_tyre_change_description_winter)
                )
            }
            TyreChangeSeason.SUMMER -> {
                viewBinding.tyreChangeImage.setSrcImageDrawable(R.drawable.bg_tyre_change_summer)
                viewBinding.tyreChangeTitle.textOrGoneWhenItMayEmpty(
                    context.getString(R.string.mystar_home_card_tyre_change_title_summer)
                )
                viewBinding.tyreChangeDescription.textOrGoneWhenItMayEmpty(
                    context.getString(R.string.mystar_home_card_tyre_change_description_summer)
                )
            }
            // For NONE, the image, title and description are left as they were.
            TyreChangeSeason.NONE -> Unit
        }
    }

    fun setupCardButton(
        tyreChangeViewState: TyreChangeViewState,
        context: Context,
        viewBinding: ItemHomeTyreChangeCardBinding
    ) {
        // The same mapping produces the text sent to the tracker on click, so the button label and
        // the tracked text always match.
        val buttonText = context.getCtaText(tyreChangeViewState.ctaContactSupport)
        viewBinding.tyreChangeContactServicePartnerButton.textOrGoneWhenItMayEmpty(buttonText)
    }

    fun setupCardAction(viewBinding: ItemHomeTyreChangeCardBinding, viewLifecycleOwner: LifecycleOwner) {
        viewBinding.closeButton.setOnClickListenerWithLifecycleOwner(viewLifecycleOwner) {
            remindMeNextSeason.send(true)
        }
        viewBinding.tyreChangeRemindMeButton.setOnClickListenerWithLifecycleOwner(viewLifecycleOwner) {
            remindMeLater.send(true)
        }
        viewBinding.tyreChangeContactServicePartnerButton.setOnClickListenerWithLifecycleOwner(viewLifecycleOwner) {
            startCall.send(true)
        }
    }

    /**
     * Maps each of the three CTA values to its own button string resource, and the when must cover
     * every value.
     */
    private fun Context.getCtaText(cta: CtaContactSupport) = when (cta) {
        CtaContactSupport.CONTACT_SUPPORT -> this.getString(R.string.mystar_home_card_tyre_change_contact_ssupport_button)
        CtaContactSupport.CONTACT_PARTNER_DEALER -> this.getString(R.string.mystar_home_card_tyre_change_contact_service_partner_button)
        CtaContactSupport.BOOKING_APPOINTMENT -> this.getString(R.string.mystar_home_card_tyre_change_book_appointment_button)
    }
}
