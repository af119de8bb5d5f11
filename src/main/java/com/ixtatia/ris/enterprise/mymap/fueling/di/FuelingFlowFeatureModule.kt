/*
 * Plugs the fueling flow into the feature system. It supplies a Koin module that includes the
 * flow's singleton and view-model modules, and it creates new leaf pages for the filter details
 * and the tooltip.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.di

import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.TooltipLeafPage
import com.ixtatia.ris.enterprise.mymap.fueling.ui.filter.FuelingFilterDetailsLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import org.koin.core.module.Module
import org.koin.dsl.module

class FuelingFlowFeatureModule : FeatureModule(), FuelingFeature {

    /**
     * Each read of this getter builds a new Module, because module {} runs every time.
     */
    override val dependencyInjectionModule: Module
        get() = module {
            includes(fuelingFlowSingleModule + fuelingFlowViewModelModule)
        }

    override fun getFilterFragment(): LeafPage = FuelingFilterDetailsLeafPage.newInstance()

    override fun getTooltipFragment(isFromSettings: Boolean?): LeafPage =
        TooltipLeafPage.newInstance(isFromSettings)
}
