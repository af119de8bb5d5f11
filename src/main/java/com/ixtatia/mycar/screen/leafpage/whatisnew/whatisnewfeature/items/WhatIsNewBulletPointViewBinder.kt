/*
 * Fills the plain bullet-point layout from the item's config with title text, description text and
 * icon image. The divider's visibility follows the item's hasDivider LiveData for as long as
 * owner's lifecycle lets the observer run.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.items

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtatia.mycar.databinding.ItemWhatIsNewBulletPointBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class WhatIsNewBulletPointViewBinder :
    DynamicViewBinder<WhatIsNewBulletPointItem.WhatIsNewBulletPointNotClickableItem>() {

    override fun bindView(
        view: View,
        item: WhatIsNewBulletPointItem.WhatIsNewBulletPointNotClickableItem,
        owner: LifecycleOwner
    ) {
        with(getOrCreateViewBinding<ItemWhatIsNewBulletPointBinding>(view, { ItemWhatIsNewBulletPointBinding.bind(view) })) {
            item.hasDivider.observe(owner, Observer { show ->
                divider.visibility = if (show) View.VISIBLE else View.GONE
            })
            title.setText(item.config.titleRes)
            description.setText(item.config.descriptionRes)
            icon.setImageResource(item.config.icon)
        }
    }
}
