/*
 * Binds the valentine's header item: bindView does nothing, so the view shows only its layout,
 * while the inherited onOffsetChanged moves it by half the scroll offset for parallax.
 */
package com.ixtatia.mycar.screen.hometab.header.happyvalentinesday

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mycar.screen.hometab.header.DefaultOffsetChangeListener
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class HappyValentinsDayItemViewBinder : DynamicViewBinder<HappyValentinsDayItem>(),
    DefaultOffsetChangeListener {

    override fun bindView(view: View, item: HappyValentinsDayItem, owner: LifecycleOwner) {}
}
