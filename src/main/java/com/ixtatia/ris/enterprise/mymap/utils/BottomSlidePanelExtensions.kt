/*
 * Extension functions that configure the map's bottom slide panel through a View. Most store a
 * single setting as a view tag under a bottom_sheet resource id. Two register global-layout
 * listeners that push height or anchor changes to the shared MapBottomSlidePanelManager panel. The
 * button helpers inflate a binding and give its root to the navigator as sticky bottom content.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig
import com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemBottomSheetActionButtonBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemBottomSheetActionPrimAndSecBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager

fun View.setBottomSheetEnableHalfExpandedState(state: Boolean) {
    this.setTag(R.id.bottom_sheet_enable_half_expanded_state, state)
}

fun View.setBottomSheetCollapseAnchor(anchor: Int) {
    // anchor is a dimension resource id. It is resolved to whole pixels for the current display
    // and then stored as a Float.
    val anchorValue = resources.getDimensionPixelSize(anchor).toFloat()
    setBottomSheetCollapseAnchor(anchorValue)
}

fun View.setBottomSheetCollapseAnchor(anchor: Float) {
    setTag(R.id.bottom_sheet_collapse_to_anchor, anchor)
}

fun View.setInitialSlide(initialSlide: Float) {
    setTag(R.id.bottom_sheet_initial_slide, initialSlide)
}

fun View.setBottomSheetExpandState(state: BottomSheetState) {
    setTag(R.id.bottom_sheet_expand_state, state)
}

fun View.setBottomSheetScrollableContent(viewRes: Int) {
    setTag(R.id.bottom_sheet_scrollable_content, viewRes)
}

fun View.setBottomSheetApplyGesturesToViews(vararg viewRes: Int) {
    // The tag holds a boxed Array<Int>, not the IntArray the vararg arrives as.
    setTag(R.id.bottom_sheet_translate_by_touch, viewRes.toTypedArray())
}

// Keeps the panel's content height in sync with this view's height after every layout pass
fun View.setBottomSheetDynamicContentHeight() {
    // Each call adds another listener, and none is removed here.
    viewTreeObserver.addOnGlobalLayoutListener {
        val previousHeight = getTag(R.id.bottom_sheet_container_height) as? Int ?: 0
        val currentHeight = height

        // Because previousHeight defaults to 0, a view that measures 0 never triggers an update.
        // Going from 0 to 480 stores 480 and sends 480 to the panel.
        if (currentHeight != previousHeight) {
            // The tag is updated even when no panel view exists, so the same height is not sent
            // again on a later pass.
            setTag(R.id.bottom_sheet_container_height, currentHeight)

            val v = MapBottomSlidePanelManager.mapBottomSlidePanelView
            if (v != null) {
                v.setContentHeight(currentHeight)
                v.updateCurrentState()
            }
        }
    }
}

// Anchors the panel to this view's top edge (plus an offset) after every layout pass
fun View.setBottomSheetDynamicAnchorToTop(additionalOffset: Int = 0) {
    viewTreeObserver.addOnGlobalLayoutListener {
        // With top 120 and additionalOffset 16, the anchor is 136f. An anchor of exactly 0f
        // matches the default and is skipped.
        val currentAnchor = (top + additionalOffset).toFloat()
        val previousAnchor = getTag(R.id.bottom_sheet_current_anchor) as? Float ?: 0f
        if (previousAnchor == currentAnchor) return@addOnGlobalLayoutListener
        setTag(R.id.bottom_sheet_current_anchor, currentAnchor)

        val v = MapBottomSlidePanelManager.mapBottomSlidePanelView
        if (v != null) {
            v.setAnchor(currentAnchor)
            v.updateCurrentState()
        }
    }
}

fun View.setBottomSheetDisableDragging(state: Boolean = true) {
    setTag(R.id.bottom_sheet_disable_dragging, state)
}

fun View.setBottomSheetActionButton(
    config: SimpleActionButtonConfig,
    navigator: MapNavigator,
    owner: LifecycleOwner,
) {
    // The binding is inflated with no parent and not attached. The receiver view is used only for
    // its context.
    val binding = ItemBottomSheetActionButtonBinding.inflate(LayoutInflater.from(context), null, false)
    binding.config = config
    // The lifecycle owner lets LiveData bound from config update the inflated button.
    binding.lifecycleOwner = owner

    navigator.setStickyBottomContent(binding.root)
}

fun View.setBottomSheetActionDoubleButtons(
    config: DoubleActionButtonConfig,
    navigator: MapNavigator,
    owner: LifecycleOwner,
) {
    val binding = ItemBottomSheetActionPrimAndSecBinding.inflate(LayoutInflater.from(context), null, false)
    binding.config = config
    binding.lifecycleOwner = owner

    navigator.setStickyBottomContent(binding.root)
}
