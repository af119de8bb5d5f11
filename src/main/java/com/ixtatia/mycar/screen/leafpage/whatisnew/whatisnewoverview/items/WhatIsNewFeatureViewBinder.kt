/*
 * Fills an item_what_is_new_feature row from a WhatIsNewFeatureItem: title, description, optional
 * thumbnail, a divider observed from the item, and seen or unseen styling. The seen state comes
 * from the store, keyed by the feature key. A tap first saves the feature as seen, then restyles
 * the row, then hands off to the item for tracking and navigation.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.items

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemWhatIsNewFeatureBinding
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences.OverviewWhatIsNewSeenVisibility
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

class WhatIsNewFeatureViewBinder(
    private val overviewWhatIsNewSeenVisibility: OverviewWhatIsNewSeenVisibility
) : DynamicViewBinder<WhatIsNewFeatureItem>() {

    override fun bindView(view: View, item: WhatIsNewFeatureItem, owner: LifecycleOwner) {
        // Reuses the binding cached for this view, so a recycled row does not bind its layout
        // again.
        val binding = getOrCreateViewBinding(view) { ItemWhatIsNewFeatureBinding.bind(view) }
        item.hasDivider.observe(owner) { hasDivider ->
            binding.divider.setVisibleOrInvisible(hasDivider)
        }
        binding.title.setText(item.config.titleRes)
        binding.description.setText(item.config.descriptionRes)
        // Seen state is read once per bind and not observed, so a change made elsewhere shows only
        // on the next bind.
        updateSeenItem(binding, overviewWhatIsNewSeenVisibility.isWhatIsNewFeatureSeen(item.config.feature.key))
        // The image is set only when the config has a thumbnail.
        item.config.thumbnailPicture?.let { binding.thumb.setImageResource(it) }

        binding.root.setOnClickListenerWithLifecycleOwner(owner) {
            overviewWhatIsNewSeenVisibility.setWhatIsNewFeatureSeen(true, item.config.feature.key)
            // The stored flag is not observed, so the row is restyled directly to drop the badge
            // at once.
            updateSeenItem(binding, true)
            item.onClick()
        }
    }

    /**
     * Seen hides the badge and uses secondary text colour, and unseen shows it with primary
     * colour. Both branches set both properties, so a recycled row never keeps the previous item's
     * styling.
     */
    private fun updateSeenItem(viewBinder: ItemWhatIsNewFeatureBinding, isSeen: Boolean) {
        viewBinder.badge.visibility = if (isSeen) View.GONE else View.VISIBLE
        if (isSeen) {
            viewBinder.title.setTextColor(ContextCompat.getColor(viewBinder.root.context, R.color.text_secondary))
            viewBinder.description.setTextColor(ContextCompat.getColor(viewBinder.root.context, R.color.text_secondary))
        } else {
            viewBinder.title.setTextColor(ContextCompat.getColor(viewBinder.root.context, R.color.text_primary))
            viewBinder.description.setTextColor(ContextCompat.getColor(viewBinder.root.context, R.color.text_primary))
        }
    }
}
