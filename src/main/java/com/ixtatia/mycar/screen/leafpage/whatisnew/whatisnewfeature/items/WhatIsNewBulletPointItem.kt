/*
 * Builds the recycler rows for one bullet point from a WhatIsNewBulletPoint config, in two kinds:
 * a plain row and an arrow row whose binder is given the item's click callback. Each kind supplies
 * its own layout resource and creates the binder that fills that layout. Divider visibility lives
 * in a NonNullableLiveData, so binders can observe it and update the view after binding.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.items

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewBulletPoint
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.HighlightType
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

sealed class WhatIsNewBulletPointItem(
    val config: WhatIsNewBulletPoint,
    hasDivider: Boolean = true
) : DynamicRecyclerItem() {

    val hasDivider = NonNullableLiveData(hasDivider)

    override fun getIdentifier(): Int {
        return config.hashCode()
    }

    /**
     * Identity and content hash are both config.hashCode(). hasDivider feeds neither, so changing
     * it leaves both values the same, and its LiveData carries the change to bound views instead.
     */
    override fun contentHash(): Int {
        return config.hashCode()
    }

    class WhatIsNewBulletPointNotClickableItem(
        config: WhatIsNewBulletPoint,
        hasDivider: Boolean = true
    ) : WhatIsNewBulletPointItem(config, hasDivider) {

        override fun createViewBinder(): WhatIsNewBulletPointViewBinder =
            WhatIsNewBulletPointViewBinder()

        override fun getLayoutRes(): Int {
            return R.layout.item_what_is_new_bullet_point
        }

    }

    class WhatIsNewBulletPointClickableItem(
        config: WhatIsNewBulletPoint,
        hasDivider: Boolean = true,
        val action: (HighlightType) -> Unit
    ) : WhatIsNewBulletPointItem(config, hasDivider) {

        /**
         * The binder takes the same action this item was built with, so a tap on the row reaches
         * the callback passed in here.
         */
        override fun createViewBinder(): WhatIsNewClickableBulletPointViewBinder =
            WhatIsNewClickableBulletPointViewBinder(action)

        override fun getLayoutRes(): Int {
            return R.layout.item_what_is_new_bullet_point_with_arrow
        }
    }
}
