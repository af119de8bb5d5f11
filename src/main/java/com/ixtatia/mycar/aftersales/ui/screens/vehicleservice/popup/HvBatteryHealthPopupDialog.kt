/*
 * Shows a battery health popup as a generic design-kit dialog and adds a Compose view above its
 * message. The builder stores the health value on the fragment. createViewModel then passes that
 * value, with the tile's title string, to a view model that Koin resolves, and the Compose content
 * draws that view model's view state. A button click runs the button's own click action with Unit.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.popup

import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBGenericDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.HvBatteryHealth
import com.ixtatia.mycar.core.ui.theme.AppTheme
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * The popup of the high-voltage battery tile: the state of health, when it was last updated, the
 * reserve capacity and what they mean.
 */
internal class HvBatteryHealthPopupDialog : MBGenericDialogFragment<HvBatteryHealthViewModel>() {

    /**
     * A plain field that stays null until the builder sets it. The view model gets whatever value
     * it holds at the moment the view model is created.
     */
    private var hvBatteryHealth: HvBatteryHealth? = null

    /**
     * Koin gets two parameters in this order: the localized title, then the stored health, which
     * may be null.
     */
    override fun createViewModel(): HvBatteryHealthViewModel =
        get { parametersOf(getString(R.string.mystar_leafpage_vehiclebattery_infotile_batteryhealth_title), hvBatteryHealth) }

    /**
     * Keeps the base behaviour, then appends a Compose view to the root it is given.
     */
    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        root.addView(ComposeView(root.context).apply {
            setContent {
                AppTheme {
                    // Collecting the view state as Compose state makes the texts recompose each
                    // time the view model emits a new state.
                    val state by viewModel.viewState.collectAsState()
                    Column {
                        Text(text = state.health, style = AppTheme.typography.headline5Serif, color = AppTheme.colors.textPrimary)
                        Text(text = state.updated, style = AppTheme.typography.body2, color = AppTheme.colors.textSecondary)
                        // The capacity line appears only when the state has one; the health,
                        // updated and description lines always show.
                        state.capacity?.let {
                            Text(text = it, style = AppTheme.typography.body2, color = AppTheme.colors.textSecondary)
                        }
                        Text(text = state.description, style = AppTheme.typography.body1, color = AppTheme.colors.textPrimary)
                    }
                }
            }
        })
    }

    /**
     * The cast to T is unchecked at run time. Unit is passed whatever T is, which matches the Unit
     * type arguments of the builder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // A button without a click action does nothing.
        button.clickAction?.invoke(Unit as T)
    }

    /**
     * Builds the popup; it closes by back or a tap outside.
     */
    class Builder : BaseDialogBuilder<Unit, Unit>() {

        /**
         * Bundle and buttons come from the builder's settings; the health is assigned straight to
         * the field afterwards.
         */
        fun build(hvBatteryHealth: HvBatteryHealth): HvBatteryHealthPopupDialog =
            HvBatteryHealthPopupDialog().also { fragment ->
                applyBundleToFragment(fragment)
                // The buttons are applied after the bundle.
                applyButtonsToFragment(fragment)
                fragment.hvBatteryHealth = hvBatteryHealth
            }
    }

    companion object {
        /**
         * Uses a fresh builder, so only its default settings are applied.
         */
        fun newInstance(hvBatteryHealth: HvBatteryHealth): HvBatteryHealthPopupDialog =
            Builder().build(hvBatteryHealth)
    }
}
