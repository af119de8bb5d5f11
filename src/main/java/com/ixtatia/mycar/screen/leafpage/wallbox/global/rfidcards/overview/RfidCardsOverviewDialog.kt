/*
 * Shows the list of RFID cards for one wallbox inside a dialog and redraws it from each state the
 * view model emits. A loading state shows an overlay and disables the add and explanation
 * controls. A card-list state sends the list to a recycler adapter, then cross-fades between the
 * list layout and the empty layout, and only hides loading once the fade-in ends. The first fetch
 * starts in onDialogLoaded, and card-added or card-updated leaf page events trigger a refetch.
 * viewBinding is lateinit, so onVisualAreaCreated must have run before onViewCreated uses it.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxRfidCardsOverviewBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview.adapter.RfidItemCard
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerListAdapter
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class RfidCardsOverviewDialog : BaseDialogFragment<RfidCardsOverviewViewModel>() {

    companion object {

        const val ARG_WALLBOX_ID = "ARG_WALLBOX_ID"

        /**
         * Always create the dialog through this factory: it puts the wallbox id into the arguments
         * bundle, which a recreated dialog reads back, and sets it on the instance.
         */
        fun newInstance(isSubLeafPage: Boolean, wallboxId: String): RfidCardsOverviewDialog {
            return RfidCardsOverviewDialog().apply {
                arguments = DialogParams.create(isSubLeafPage)
                arguments?.putString(ARG_WALLBOX_ID, wallboxId)
                this.wallbox = wallboxId
            }
        }
    }

    override fun createViewModel() = getViewModel<RfidCardsOverviewViewModel>()
    override fun getLayoutRes() = R.layout.dialog_wallbox_rfid_cards_overview
    override val titleRes = R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_title

    private lateinit var viewBinding: DialogWallboxRfidCardsOverviewBinding
    /**
     * Set by newInstance on a fresh instance, or from the arguments in onViewCreated after
     * recreation; reading it before either throws UninitializedPropertyAccessException.
     */
    private lateinit var wallbox: String

    /**
     * Null until setupUi runs; updateRfidCardsList uses a safe call, so a list arriving earlier
     * would be dropped rather than crash.
     */
    private var adapter: DynamicRecyclerListAdapter<RfidItemCard>? = null
    override var hasShadowUnderStatusLine: Boolean = false

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxRfidCardsOverviewBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a non-null argument overwrites the field, so an instance without the key keeps the
        // id that newInstance set directly.
        arguments?.getString(ARG_WALLBOX_ID)?.let { wallbox = it }
        viewModel.apply {
            // Handed over before the state observer is attached and before the click listeners
            // that pass the same id are set.
            wallboxId = wallbox
        }
        setupUi()
        // Each card-list state both refreshes the list and toggles the add possibility, e.g.
        // showAddButton false hides the add action and shows the limit-reached group.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            when (viewState) {
                is RfidCardsOverviewViewState.Loading -> showLoading(viewState.fullScreen)
                is RfidCardsOverviewViewState.ShowRfidCards -> {
                    updateRfidCardsList(viewState.rfidCardList, viewState.scrollToTop)
                    showHideAddCardPossibility(viewState.showAddButton)
                }
            }
        }
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        viewModel.fetchAndUpdateAllWallboxToken()
    }

    override fun onLeafPageEvent(event: Command.Navigation.LeafPageEvent) {
        when (event) {
            Command.Navigation.LeafPageEvent.RfidCardAddedEvent -> {
                // Only the added event passes true; updated events use the call's default
                // argument.
                viewModel.fetchAndUpdateAllWallboxToken(true)
            }
            Command.Navigation.LeafPageEvent.RfidCardUpdatedEvent -> viewModel.fetchAndUpdateAllWallboxToken()
            else -> Unit
        }
    }

    private fun setupUi() {
        // Tied to viewLifecycleOwner rather than the fragment, so it follows the view's lifetime.
        adapter = DynamicRecyclerListAdapter(owner = viewLifecycleOwner)
        viewBinding.recyclerRfidCards.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerRfidCards.adapter = adapter

        viewBinding.actionAddRfid.setOnClickListener {
            viewModel.openAddRfidCardManually(wallbox)
        }

        viewBinding.textServiceExplanation.setOnClickListener {
            viewModel.openRfidCardsIntro(wallbox)
        }
    }

    private fun updateRfidCardsList(rfidCardList: List<RfidItemCard>, scrollToTop: Boolean) {
        // toList hands the adapter a separate list from the one held in the view state; the scroll
        // runs in the commit callback, so it starts after the new items are in place.
        adapter?.submitList(rfidCardList.toList()) {
            if (scrollToTop) {
                viewBinding.recyclerRfidCards.smoothScrollToPosition(0)
            }
        }

        // The layout choice uses the passed list directly, without waiting for the adapter to
        // commit it.
        if (rfidCardList.isEmpty()) {
            showNoRfidCards()
        } else {
            showRfidCards()
        }
    }

    private fun showRfidCards() {
        viewBinding.root.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_5
            )
        )
        // The button label and GONE are set only after the empty layout has faded out, then the
        // list fades in, and only after that is loading hidden with a fade.
        AnimationUtils.fadeOutView(viewBinding.layoutNoRfidCards, onAnimationFinished = {
            viewBinding.actionAddRfid.setText(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_add_card)
            viewBinding.layoutNoRfidCards.visibility = View.GONE
            AnimationUtils.fadeInView(viewBinding.layoutRfidCards, onAnimationFinished = {
                hideLoading(true)
            })
        })
    }

    private fun showNoRfidCards() {
        viewBinding.root.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.ris_surface_color
            )
        )
        // Mirror of showRfidCards, except the loading overlay is hidden at once instead of fading,
        // since hideLoading gets false.
        AnimationUtils.fadeOutView(viewBinding.layoutRfidCards, onAnimationFinished = {
            viewBinding.actionAddRfid.setText(R.string.mystar_leafpage_global_wallbox_rfid_cards_intro_add_new_card_button_title)
            viewBinding.layoutRfidCards.visibility = View.GONE
            AnimationUtils.fadeInView(viewBinding.layoutNoRfidCards, onAnimationFinished = {
                hideLoading(false)
            })
        })
    }

    private fun showHideAddCardPossibility(showAddButton: Boolean) {
        viewBinding.actionAddRfid.isVisible = showAddButton
        // isGone mirrors isVisible, so exactly one of the add action and the limit-reached group
        // is shown.
        viewBinding.groupRfidCardLimitReached.isGone = showAddButton
    }

    private fun showLoading(fullScreen: Boolean) {
        // Restored to full opacity because hideLoading can fade this view out before making it
        // GONE.
        viewBinding.loadingRfidCards.alpha = 1f
        viewBinding.loadingRfidCards.visibility = View.VISIBLE
        // fullScreen true gives an opaque surface_1 backdrop that covers the content; false keeps
        // it transparent so the current list stays visible beneath the indicator.
        viewBinding.loadingRfidCards.setBackgroundColor(if (fullScreen) ContextCompat.getColor(requireContext(), R.color.surface_1) else Color.TRANSPARENT)
        viewBinding.actionAddRfid.isEnabled = false
        viewBinding.textServiceExplanation.isEnabled = false
        viewBinding.textServiceExplanation.alpha = 0.3f
    }

    private fun hideLoading(withFadeoutAnimation: Boolean) {
        // With the fade, the overlay becomes GONE only when the animation ends, but the controls
        // below are re-enabled straight away.
        if (withFadeoutAnimation) {
            AnimationUtils.fadeOutView(viewBinding.loadingRfidCards, onAnimationFinished = {
                viewBinding.loadingRfidCards.visibility = View.GONE
            })
        } else {
            viewBinding.loadingRfidCards.visibility = View.GONE
        }
        viewBinding.actionAddRfid.isEnabled = true
        viewBinding.textServiceExplanation.isEnabled = true
        viewBinding.textServiceExplanation.alpha = 1f
    }
}
