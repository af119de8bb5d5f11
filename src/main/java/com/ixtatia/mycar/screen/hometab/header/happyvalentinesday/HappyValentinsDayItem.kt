/*
 * A static home header item of type INFO that shows the valentine's header layout and uses a
 * binder that binds no item data.
 */
package com.ixtatia.mycar.screen.hometab.header.happyvalentinesday

import androidx.annotation.LayoutRes

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType

class HappyValentinsDayItem : BaseHomeItem() {

    override fun createViewBinder() = HappyValentinsDayItemViewBinder()

    override val type = HomeItemType.INFO

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_home_header_happy_valentines_day
}
