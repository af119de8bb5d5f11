/*
 * Builds the home tab's item list from a context shared by all items.
 */
package com.ixtatia.mycar.screen.hometab

import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemContext

interface HomeItemFactory {

    fun create(homeItemContext: HomeItemContext): List<BaseHomeItem>
}
