package com.ixtatia.mycar.screen.hometab

import com.ixtatia.mycar.di.HOME_TAB_ITEMS_DI_QUALIFIER
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemContext
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class HomeItemFactoryImpl : HomeItemFactory, KoinComponent {

    /**
     * Each call looks up the qualified list in the root scope instead of any narrower scope.
     */
    override fun create(homeItemContext: HomeItemContext) =
        getKoin().scopeRegistry.rootScope.get<List<BaseHomeItem>>(qualifier = HOME_TAB_ITEMS_DI_QUALIFIER) {
            // Passing the context as a parameter lets each item definition receive the same
            // callbacks, queue and scope.
            parametersOf(homeItemContext)
        }
}
