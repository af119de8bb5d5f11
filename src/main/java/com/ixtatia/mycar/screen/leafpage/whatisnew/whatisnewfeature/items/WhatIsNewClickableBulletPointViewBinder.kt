/*
 * Fills the arrow bullet-point layout the same way the plain binder does, with title, description,
 * icon and a divider that follows hasDivider. It also makes the whole row respond to taps. A tap
 * hands the item's config.type to the action this binder was constructed with.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.items

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtatia.mycar.databinding.ItemWhatIsNewBulletPointWithArrowBinding
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.HighlightType
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class WhatIsNewClickableBulletPointViewBinder(
    val action: (HighlightType) -> Unit
) : DynamicViewBinder<WhatIsNewBulletPointItem.WhatIsNewBulletPointClickableItem>() {

    override fun bindView(
        view: View,
        item: WhatIsNewBulletPointItem.WhatIsNewBulletPointClickableItem,
        owner: LifecycleOwner
    ) {
        with(
            getOrCreateViewBinding<ItemWhatIsNewBulletPointWithArrowBinding>(
                view,
                { ItemWhatIsNewBulletPointWithArrowBinding.bind(view) }
            )
        ) {
            item.hasDivider.observe(owner, Observer { show ->
                divider.visibility = if (show) View.VISIBLE else View.GONE
            })
            title.setText(item.config.titleRes)
            description.setText(item.config.descriptionRes)
            icon.setImageResource(item.config.icon)
            // The listener sits on root, so a tap anywhere on the row counts. It reports the type
            // of the item from the latest bind, because each bind replaces the previous listener.
            root.setOnClickListener {
                action.invoke(item.config.type)
            }
        }
    }
}
