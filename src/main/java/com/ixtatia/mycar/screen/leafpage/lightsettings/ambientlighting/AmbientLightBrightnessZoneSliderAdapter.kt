/*
 * Feeds a RecyclerView with one slider row per ambient-lighting brightness zone, each showing the
 * zone's label and its brightness between the slider's min and max markers. The adapter owns a
 * mutable item list that binding reads and the sliders write. update() replaces that list and the
 * shared maximum. Each holder installs one listener at creation that writes user-changed progress
 * into the item at its current position and passes that item to the callback.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemBrightnessZoneSliderBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.SimpleOnSeekBarChangeListener
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbLightBrightnessZoneType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessZoneItem

/**
 * items is the caller's list object mutated in place by update() and by slider drags, so any other
 * holder of that reference sees the same changes; maxBrightness is shared by every row.
 */
class AmbientLightBrightnessZoneSliderAdapter(
    private val items: MutableList<AmbientLightingBrightnessZoneItem>,
    private var maxBrightness: Int,
    private val brightnessChangeCallback: (AmbientLightingBrightnessZoneItem) -> Unit
) : RecyclerView.Adapter<AmbientLightBrightnessZoneSliderAdapter.BrightnessZoneSliderViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Lets callers index the adapter directly, for example adapter[0] for the first zone.
     */
    operator fun get(position: Int): AmbientLightingBrightnessZoneItem = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrightnessZoneSliderViewHolder {
        val from = LayoutInflater.from(parent.context)
        val viewBinding = ItemBrightnessZoneSliderBinding.inflate(from, parent, false)
        return BrightnessZoneSliderViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: BrightnessZoneSliderViewHolder, position: Int) {
        // The item is looked up by bindingAdapterPosition while the divider below uses the
        // position argument.
        val zone = items[holder.bindingAdapterPosition]
        val slider = holder.viewBinding.slider
        // A zone with no brightness yet starts its slider at DEFAULT_BRIGHTNESS_VALUE.
        val brightnessValue = zone.brightnessValue ?: DEFAULT_BRIGHTNESS_VALUE
        slider.apply {
            // The maximum is assigned before the progress, so setProgress runs against this bind's
            // maximum rather than one left on a recycled view.
            max = maxBrightness
            setProgress(brightnessValue)
            minMarkerLabel = context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zones_slider_min_label)
            maxMarkerLabel = context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zones_slider_max_label)
            showProgressLabel = false
        }
        // Only the last row hides its divider: with three zones, position 2 equals lastIndex and
        // gets GONE, positions 0 and 1 stay VISIBLE.
        holder.viewBinding.divider0.setVisibility(if (position == items.lastIndex) View.GONE else View.VISIBLE)
        // A null zoneType skips the mapping and leaves the label text null.
        holder.viewBinding.tvBrightnessZoneName.text = items[holder.bindingAdapterPosition].zoneType?.let {
            mapZoneTypeToText(
                holder.itemView.context,
                it
            )
        }
    }

    /**
     * The when is an exhaustive expression over the enum, so adding a zone type will not compile
     * until it gets a label branch here.
     */
    private fun mapZoneTypeToText(context: Context, type: AmbLightBrightnessZoneType): String = when (type) {
        AmbLightBrightnessZoneType.ALL -> context.getString(R.string.empty_string)
        AmbLightBrightnessZoneType.VENTS -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_vents_label)
        AmbLightBrightnessZoneType.AMBIENT -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_ambiance_label)
        AmbLightBrightnessZoneType.ACCENT -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_accent_label)
        AmbLightBrightnessZoneType.ROOF -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_roof_label)
        AmbLightBrightnessZoneType.REAR -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_rear_label)
        AmbLightBrightnessZoneType.NOZZLE -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_nozzle_label)
        AmbLightBrightnessZoneType.DISPLAY -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_display_label)
        AmbLightBrightnessZoneType.INTERIOR -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_interior_label)
        AmbLightBrightnessZoneType.FRONT -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_front_label)
        AmbLightBrightnessZoneType.SILHOUETTE -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_silhouette_label)
        AmbLightBrightnessZoneType.FOCUS -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_focus_label)
        AmbLightBrightnessZoneType.IMPRESSION -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_impression_label)
        AmbLightBrightnessZoneType.EMPHASIS -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_emphasis_label)
        AmbLightBrightnessZoneType.LIGHT_BAND -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_light_band_label)
        AmbLightBrightnessZoneType.DIRECT -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_direct_label)
        AmbLightBrightnessZoneType.INDIRECT -> context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zone_indirect_label)
    }

    /**
     * The adapter sends no change notification itself, so the new zones and maximum appear only
     * after the caller triggers a rebind.
     */
    fun update(brightnessZones: List<AmbientLightingBrightnessZoneItem>, maxBrightness: Int) {
        items.apply {
            clear()
            addAll(brightnessZones)
        }
        this.maxBrightness = maxBrightness
    }

    inner class BrightnessZoneSliderViewHolder(
        val viewBinding: ItemBrightnessZoneSliderBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The listener is attached once per holder and resolves bindingAdapterPosition at
            // event time, so a recycled holder updates whichever zone it currently shows.
            viewBinding.slider.seekBarChangeListener = (object :
                SimpleOnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress changes not made by the user, such as those from setProgress during
                    // binding, neither modify the item nor fire the callback.
                    if (fromUser) {
                        items[bindingAdapterPosition].brightnessValue = progress
                        brightnessChangeCallback(items[bindingAdapterPosition])
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Slider position used for zones whose brightnessValue is null.
         */
        private const val DEFAULT_BRIGHTNESS_VALUE = 0
    }
}
