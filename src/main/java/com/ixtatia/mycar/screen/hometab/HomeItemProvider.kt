package com.ixtatia.mycar.screen.hometab

import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemContext
import com.ixtatia.mycar.screen.hometab.shared.ItemProvider

class HomeItemProvider(private val homeItemFactory: HomeItemFactory) : ItemProvider() {

    /**
     * Built once, on first access; the context captures this provider's event callbacks, queue,
     * scope and request holder as they stand at that moment.
     */
    override val allItems: List<BaseHomeItem> by lazy {
        homeItemFactory.create(
            HomeItemContext(
                { showEvent(it) },
                { removeEvent(it) },
                commandQueue,
                scope,
                mutableCarCommandRequest,
                onLoadImage
            )
        )
    }
}
