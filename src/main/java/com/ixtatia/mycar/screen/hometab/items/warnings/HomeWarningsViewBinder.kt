/*
 * Binds one home-screen warning card. It watches the item's icon, two text parts and priority, and
 * redraws the matching views whenever any of them changes. A tap on the card becomes a navigation
 * command on the shared queue. The text comes from update, which rebuilds the whole line from both
 * text values, and the colors come from setupColors, which applies one complete color scheme per
 * priority.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeWarningsBinding
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.tracking.homecards.StatusWarningEvent
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

/**
 * This class only sends to commandQueue, putting the item's navigation command on it when the card
 * is tapped; performing the navigation is left to whoever receives from the queue.
 */
class HomeWarningsViewBinder(
    private val commandQueue: SingleLiveEvent<Command>
) : DynamicViewBinder<HomeWarningItem>() {

    /**
     * The binding comes from getOrCreateViewBinding, which is given ItemHomeWarningsBinding.bind
     * as the way to make one for this view; all observers and the click listener are registered
     * with owner.
     */
    override fun bindView(view: View, item: HomeWarningItem, owner: LifecycleOwner) {
        with(getOrCreateViewBinding(view) { ItemHomeWarningsBinding.bind(view) }) {
            item.icon.observe(owner) { icon.setImageResource(it) }
            // Title and more both call update, which reads the current value of both, so a change
            // to either one redraws the whole line; neither observer uses the value it is handed.
            item.title.observe(owner) { update(item, this) }
            item.more.observe(owner) { update(item, this) }
            // Colors depend only on priority, so they are redrawn only when priority changes, not
            // when the text does.
            item.priority.observe(owner) { setupColors(it, this, view) }

            // A tap does nothing when the item has no leafPageNavigationCommand; otherwise the
            // click is tracked first and the command is then sent.
            contentContainer.setOnClickListenerWithLifecycleOwner(owner) {
                item.leafPageNavigationCommand?.let {
                    item.trackClickEvent()
                    commandQueue.send(it)
                    // Only a remote software update command also logs a separate warning-clicked
                    // event, with "software-update" as the warning and "home" as the screen, in
                    // addition to the item's own click tracking.
                    if (it is Command.Navigation.LeafPage.RemoteSoftwareUpdate) {
                        StatusWarningEvent.StatusWarningClicked(
                            "software-update",
                            "home"
                        ).trackEvent()
                    }
                }
            }
        }
    }

    /**
     * Builds the line as title, one space, then more in bold, and sets it on the title view as
     * spannable text so the bold style is kept.
     */
    private fun update(item: HomeWarningItem, viewBinding: ItemHomeWarningsBinding) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(item.title.value)
        spannableStringBuilder.append(" ")
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Example: title "Tire pressure low" and more "Check now" give "Tire pressure low Check
        // now" with only "Check now" bold; SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading
        // to text inserted right before or after it.
        spannableStringBuilder.append(item.more.value, boldSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.title.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Every branch sets the same four things: icon tint, chevron tint, card background and title
     * text color. A view that was colored for another priority therefore keeps none of its old
     * colors.
     */
    private fun setupColors(
        priority: HomeWarningPriority?,
        viewBinding: ItemHomeWarningsBinding,
        view: View
    ){
        when (priority) {
            // Level 0 is the only case that colors the card itself: a white icon, chevron and text
            // on the status warning background.
            HomeWarningPriority.CRITICAL_LEVEL0 -> {
                viewBinding.icon.setTintColor(R.color.fix_white)
                viewBinding.chevron.setTintColor(R.color.fix_white)
                viewBinding.contentContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.status_warning
                    )
                )
                viewBinding.title.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.fix_white
                    )
                )
            }

            // Levels 1 and 2 look the same: a red icon on the neutral surface with primary-colored
            // chevron and text.
            HomeWarningPriority.CRITICAL_LEVEL1,
            HomeWarningPriority.CRITICAL_LEVEL2 -> {
                viewBinding.icon.setTintColor(R.color.error_red)
                viewBinding.chevron.setTintColor(R.color.text_primary)
                viewBinding.contentContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.surface_2
                    )
                )
                viewBinding.title.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.text_primary
                    )
                )
            }

            // Info differs from levels 1 and 2 only in the accent icon tint.
            HomeWarningPriority.INFO -> {
                viewBinding.icon.setTintColor(R.color.accent_primary)
                viewBinding.chevron.setTintColor(R.color.text_primary)
                viewBinding.contentContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.surface_2
                    )
                )
                viewBinding.title.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.text_primary
                    )
                )
            }

            else -> {
                // Any other priority, null included, gets a yellow icon on the neutral surface.
                viewBinding.icon.setTintColor(R.color.mb_loading_bar_yellow)
                viewBinding.chevron.setTintColor(R.color.text_primary)
                viewBinding.contentContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.surface_2
                    )
                )
                viewBinding.title.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.text_primary
                    )
                )
            }
        }
    }
}
