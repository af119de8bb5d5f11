/*
 * Data binding adapters for map controls. Two tint adapters share setTintByFollowState to colour a
 * floating button by whether the map follows the vehicle or the device. A switch adapter forwards
 * only the checked changes that a touch set off.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.widget.CompoundButton
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.google.android.material.floatingactionbutton.FloatingActionButton

object CustomBindings {

    @BindingAdapter("tintByFollowStateVehicle", "isActive", requireAll = true)
    @JvmStatic
    fun tintByFollowStateVehicle(
        button: FloatingActionButton,
        followOnMap: FollowOnMap,
        isActive: Boolean
    ) {
        setTintByFollowState(button, followOnMap, FollowOnMap.VEHICLE, isActive)
    }

    @BindingAdapter("tintByFollowStateDevice", "isActive", requireAll = true)
    @JvmStatic
    fun tintByFollowStateDevice(
        button: FloatingActionButton,
        followOnMap: FollowOnMap,
        isActive: Boolean
    ) {
        setTintByFollowState(button, followOnMap, FollowOnMap.DEVICE, isActive)
    }

    private fun setTintByFollowState(
        button: FloatingActionButton,
        followOnMapState: FollowOnMap,
        followType: FollowOnMap,
        isActive: Boolean
    ) {
        button.setTintColor(
            if (isActive) {
                // For example, with isActive true and state VEHICLE, the vehicle button gets
                // accent_primary and the device button gets contrast_color. Inactive buttons are
                // grey whatever the state.
                if (followOnMapState == followType) R.color.accent_primary else R.color.contrast_color
            } else {
                R.color.grey_2_5
            }
        )
    }

    /**
     * Custom binding for MBSwitch that forwards checked changes to the listener
     * only when they were triggered by a touch of the user.
     */
    @BindingAdapter("onUserCheckedChanged")
    @JvmStatic
    fun bindOnCheckedChanged(
        switch: MBSwitch,
        listener: CompoundButton.OnCheckedChangeListener?
    ) {
        // The touch sets the tag flag before the checked change fires, so the change that follows
        // is read as coming from the user.
        switch.setOnTouchListener { _, _ ->
            switch.tag = true
            // false because we want to forward the event to OnCheckedChangeListener
            false
        }

        switch.setOnCheckedChangeListener { buttonView, isChecked ->
            val fromUser = switch.tag == true
            // Clearing the flag means a later setChecked call made without a touch is not
            // forwarded. This overwrites any other value stored in the view's tag.
            switch.tag = false
            listener?.takeIf { fromUser }?.onCheckedChanged(buttonView, isChecked)
        }
    }


}
