/*
 * Data binding adapters for cards. Badge count and badge visibility are forwarded to
 * MBBasicCardV2, and tag and badge property objects are assigned to MBImageCard.
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter

import com.branovex.mbuidesignkit.interoperability.components.cards.MBBasicCardV2
import com.branovex.mbuidesignkit.interoperability.components.cards.MBImageCard
import com.branovex.mbuidesignkit.utils.MBBadgeProperties
import com.branovex.mbuidesignkit.utils.MBTagProperties

@BindingAdapter("badgeCount")
fun MBBasicCardV2.setBadgeCount(badgeCount :Int){
    // The member takes precedence over this same-named extension when the card declares
    // setBadgeCount(Int).
    setBadgeCount(badgeCount)
}

@BindingAdapter("showBadge")
fun MBBasicCardV2.showBadge(showBadge: Boolean){
    // The showBadge attribute maps onto setBadgeDisplayed, so the layout name differs from the
    // widget's setter.
    setBadgeDisplayed(showBadge)
}

@BindingAdapter(value = ["tagProperties"])
fun MBImageCard.setTagProperties(tagProperties: MBTagProperties){
    this.tagProperties = tagProperties
}

@BindingAdapter(value = ["badgeProperties"])
fun MBImageCard.setBadgeProperties(badgeProperties: MBBadgeProperties){
    this.badgeProperties = badgeProperties
}
