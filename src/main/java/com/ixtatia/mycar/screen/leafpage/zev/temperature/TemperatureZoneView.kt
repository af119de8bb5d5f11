package com.ixtatia.mycar.screen.leafpage.zev.temperature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewTemperatureZoneBinding

/**
 * Circle showing one temperature zone. Its colour and text come from the selected dial index,
 * looked up in temperatureValues and in the dialog's displayed values.
 */
class TemperatureZoneView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    lateinit var zone: TemperatureZone
        private set

    private val viewBinding = ViewTemperatureZoneBinding.inflate(LayoutInflater.from(ctx), this)
    private lateinit var temperatureValues: List<Double>
    private lateinit var zoneConfig: TemperatureZoneConfig
    private var indexFirst = 0
    private var indexLast = 0
    private val shadow by lazy { resources.getDimension(R.dimen.image_temperature_zone_elevation) }

    /**
     * Initializes the view with zone data, configuration, available temperature values,
     * and whether the vehicle is an MMA vehicle. Hides the view if no configuration is given.
     */
    fun setup(
        zone: TemperatureZone,
        zoneConfig: TemperatureZoneConfig?,
        temperatureValues: List<Double>,
        isMmaVehicle: Boolean
    ) {
        // With no configuration the view is hidden and zone and zoneConfig stay uninitialized.
        // isZoneInitialized then returns false, and onSave would throw on the lateinit access.
        if (zoneConfig == null) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        this.zone = zone
        this.zoneConfig = zoneConfig
        this.temperatureValues = temperatureValues
        // indexLast is the last dial position, e.g. 5 displayed values give 4. indexFirst stays 0.
        indexLast = zoneConfig.dialogConfig.displayedValues.size - 1

        // Must run after temperatureValues and indexLast are assigned, because the colour lookup
        // reads both.
        val color = getColorFromTemperatureIndex(
            index = zoneConfig.valueIndex,
            active = zoneConfig.isActive,
            isMmaVehicle = isMmaVehicle
        )

        // set the label
        viewBinding.txtLabel.setText(zoneConfig.label)

        // set the temperature circle
        viewBinding.txtTemperature.background = ContextCompat.getDrawable(context, getOutlineCircle(color))
        // set the text color
        viewBinding.txtTemperature.setTextColor(getTextColor(color))
        // set the value
        viewBinding.txtTemperature.text = getFormattedValue(
            index = zoneConfig.valueIndex,
            active = zoneConfig.isActive,
            displayValue = zoneConfig.displayValue,
            isMmaVehicle = isMmaVehicle
        )
    }

    /**
     * @return valueIndex represents the selected/target value of the dial inside the dialog:
     *           - 0 means dial is in first position
     *           - the number of displayed values - 1 means last position
     *         when no value index is set, the index of the standard temperature is returned
     */
    fun getValueIndex(): Int =
        (if (this::zoneConfig.isInitialized) zoneConfig.valueIndex else null)
            ?: temperatureValues.indexOf(TEMPERATURE_STANDARD_VALUE)

    fun isZoneInitialized() = this::zone.isInitialized

    fun onSave(valueIndex: Int) {
        zoneConfig.dialogOnSaveCallback.invoke(zone, valueIndex)
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the value circle reacts to enabling: no shadow and 0.4 alpha when disabled. super
        // is not called, so the view's own enabled state is unchanged.
        viewBinding.txtTemperature.elevation = if (enabled) shadow else NO_SHADOW
        viewBinding.txtTemperature.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selection dims the whole view, the reverse of enabling: selected gives 0.4 alpha,
        // unselected gives 1.
        alpha = if (selected) DISABLED_ALPHA else ENABLED_ALPHA
    }

    private fun getOutlineCircle(color: Color) = when (color) {
        Color.BLUE -> R.drawable.bg_circle_white_stroke_blue
        Color.GREY -> R.drawable.bg_circle_white_stroke_grey
        Color.RED -> R.drawable.bg_circle_white_stroke_red
    }

    private fun getTextColor(color: Color) = when (color) {
        Color.BLUE -> R.color.text_accent_primary
        Color.GREY -> R.color.grey_2
        Color.RED -> R.color.status_warning
    }.let { color -> ContextCompat.getColor(context, color) }

    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    private fun getColorFromTemperatureIndex(
        index: Int?,
        active: TemperatureZoneActiveState,
        isMmaVehicle: Boolean
    ) = when {
        // for non-MMA vehicles an inactive zone is shown as grey circle
        index != null && active == TemperatureZoneActiveState.INACTIVE && !isMmaVehicle -> Color.GREY
        // Order matters: the end positions are checked before the thresholds. The first index is
        // always blue and the last always red, whatever their values. With a single value both
        // indices are 0, so it is blue.
        index == null -> Color.GREY
        index == indexFirst -> Color.BLUE
        // Precondition: a non-null index must lie within temperatureValues, or the lookup throws.
        // Example: 20.5 is blue, 22.0 is grey, 24.0 is red.
        temperatureValues[index] < TEMPERATURE_THRESHOLD_COLD -> Color.BLUE
        index == indexLast -> Color.RED
        temperatureValues[index] >= TEMPERATURE_THRESHOLD_HOT -> Color.RED
        else -> Color.GREY
    }

    private fun getFormattedValue(
        index: Int?,
        active: TemperatureZoneActiveState,
        displayValue: String?,
        isMmaVehicle: Boolean
    ) = when {
        // if we are in the legacy case and the value is currently off, we force the "seat off" string
        !(isMmaVehicle) && active == TemperatureZoneActiveState.INACTIVE ->
            context.getString(R.string.mystar_leafpage_temperature_settings_seat_off)
        // if a target value is set, we take the display value from the dialog configuration if available,
        // otherwise we fall back to the display value set in the zone
        index != null ->
            zoneConfig.dialogConfig.displayedValues.getOrNull(index)
                ?: displayValue
                ?: context.getString(R.string.placeholder_value)
        // if none of the above are fulfilled, we fall back to the display value set in the zone
        else -> displayValue ?: context.getString(R.string.placeholder_value)
    }

    private enum class Color {
        BLUE, RED, GREY
    }

    companion object {
        const val TEMPERATURE_THRESHOLD_COLD = 21.0
        const val TEMPERATURE_THRESHOLD_HOT = 24.0
        /**
         * Fallback used by getValueIndex when no index is configured. indexOf yields -1 if 20.0 is
         * not among temperatureValues.
         */
        const val TEMPERATURE_STANDARD_VALUE = 20.0
        const val NO_SHADOW = 0F
        const val DISABLED_ALPHA = 0.4F
        const val ENABLED_ALPHA = 1f
    }
}
