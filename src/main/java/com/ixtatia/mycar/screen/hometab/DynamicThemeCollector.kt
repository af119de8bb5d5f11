/*
 * Applies the dynamic background theme to the brand background view and keeps the fragment's
 * background meta info and offset in step with it.
 */
package com.ixtatia.mycar.screen.hometab

import com.ixtatia.mycar.dynamicbackground.MyStarDynamicTheme
import com.ixtatia.mycar.screen.hometab.shared.dynamicbackground.BackgroundMetaInfo
import com.branovex.mbuidesignkit.interoperability.components.background.MBBrandBackgroundView
import kotlinx.coroutines.flow.FlowCollector

internal class DynamicThemeCollector(private val fragment: HomeFragment, private val view: MBBrandBackgroundView) :
    FlowCollector<MyStarDynamicTheme?> {

    override suspend fun emit(value: MyStarDynamicTheme?) {
        when {
            // A theme counts as present only when its image path is set, so a null value and a
            // null path both take the reset branch.
            value?.backgroundImagePath != null -> {
                // The meta info is stored before the offset is calculated, because the calculation
                // reads that stored value.
                fragment.currentBackgroundMetaInfo = BackgroundMetaInfo.createByDynamicMetaInfo(value.metaInfo)
                fragment.calculateBackgroundOffset(fragment.currentBackgroundMetaInfo)
                view.setDynamicTheme(value.mapToSdkTheme())
            }
            else -> {
                // With no argument, this builds default meta info, so the offset falls back to its
                // default too.
                fragment.currentBackgroundMetaInfo = BackgroundMetaInfo.createByDynamicMetaInfo()
                fragment.calculateBackgroundOffset(fragment.currentBackgroundMetaInfo)
                view.removeDynamicTheme()
            }
        }
    }
}
