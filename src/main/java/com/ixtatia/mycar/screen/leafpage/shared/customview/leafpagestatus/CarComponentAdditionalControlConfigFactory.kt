/*
 * Turns a CarComponent into a warning-row AdditionalControlConfig, or returns null so that
 * AdditionalControlView.setup hides the row.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isWarning
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isNoValue
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isInvalid
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.titleTextRes
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.valueTextRes

class CarComponentAdditionalControlConfigFactory {

    /**
     * Returns null for invalid components and for components without a warning. Otherwise it
     * builds a warning row whose title falls back to the component's title resource and whose
     * value comes from its value resource. isLoading shows progress instead of the value, and
     * action is passed through unchanged.
     */
    fun createAdditionalControlConfigForCarComponent(
        component: CarComponent<*>,
        context: Context,
        action: AdditionalControlConfig.Action? = null,
        title: String? = null,
        isLoading: Boolean = false,
        valueHasMargin: Boolean = true
    ): AdditionalControlConfig? {
        return when {
            !component.isInvalid && component.isWarning -> {
                AdditionalControlConfig(
                    title = title
                        ?: context.getString(component.titleTextRes),
                    value = context.getString(component.valueTextRes),
                    isWarning = component.isWarning || component.isNoValue,
                    isLoading = isLoading,
                    valueHasMargin = valueHasMargin,
                    action = action
                )
            }
            else -> null
        }
    }
}
