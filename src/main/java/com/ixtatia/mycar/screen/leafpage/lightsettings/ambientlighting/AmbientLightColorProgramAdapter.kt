/*
 * Shows ambient light color programs as a single-choice list, each row with a localized name, a
 * preview image, and a check mark and accent stroke on the chosen row. The chosen index is kept in
 * selectedPosition, which the binding step reads and the click handler in each view holder writes.
 * A tap stores the new index, passes the chosen program to selectedCallback and rebinds every row.
 * Name and image come from two `when` mappings over the program type that have no else branch, so
 * a new enum value needs an entry in both before the code compiles.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemColorProgramBinding
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType
import com.google.android.material.card.MaterialCardView

/**
 * Rows appear in list order and selectedPosition indexes into list. With the default 0 the first
 * row starts checked. A value outside 0 until list.size, such as -1 or any value with an empty
 * list, leaves no row checked. selectedCallback runs only after a tap, never for the starting
 * selection. Assigning selectedPosition from outside redraws nothing until the adapter is
 * notified.
 */
class AmbientLightColorProgramAdapter(
    val list: List<AmbientLightColorProgramType>,
    var selectedPosition: Int = 0,
    val selectedCallback: (AmbientLightColorProgramType) -> Unit
) : RecyclerView.Adapter<AmbientLightColorProgramAdapter.AmbientLightColorProgramViewHolder>() {

    /**
     * Inner, so the holder can read and write the adapter's selectedPosition, list and callback,
     * and call notifyDataSetChanged.
     */
    inner class AmbientLightColorProgramViewHolder(val viewBinding: ItemColorProgramBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        // Selects the clicked item, reports it and redraws the check marks
        private val clickHandler: (View) -> Unit = {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The index is stored before the callback runs, so code reached from the callback
                // that reads selectedPosition already sees the new choice.
                selectedPosition = position
                selectedCallback(list[selectedPosition])
                // The previously checked row is not tracked separately, so every row is rebound.
                // Moving the selection from 0 to 3 refreshes row 0 (check mark hidden) and row 3
                // (check mark shown).
                notifyDataSetChanged()
            }
        }

        /**
         * The listener is attached once per holder when it is created. Binding never replaces it,
         * because the handler looks up its row on each tap.
         */
        init {
            // Only taps on topView select a row.
            viewBinding.topView.setOnClickListener { clickHandler(it) }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself. Passing parent still
     * lets the item layout's root resolve its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmbientLightColorProgramViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemTimerBinding: ItemColorProgramBinding =
            ItemColorProgramBinding.inflate(layoutInflater, parent, false)
        return AmbientLightColorProgramViewHolder(itemTimerBinding)
    }

    /**
     * The check mark and the stroke are set in both branches, so a recycled holder never keeps the
     * previous row's selected look.
     */
    override fun onBindViewHolder(holder: AmbientLightColorProgramViewHolder, position: Int) {
        val isChecked = position == selectedPosition

        holder.viewBinding.ivCheckmark.visibility = if (isChecked) View.VISIBLE else View.GONE

        // Selected rows get the accent stroke and all others the inverted contrast color. The same
        // card is the click target.
        holder.viewBinding.topView.strokeColor = if (isChecked) {
            ContextCompat.getColor(holder.itemView.context, R.color.accent_primary)
        } else {
            ContextCompat.getColor(holder.itemView.context, R.color.contrast_color_inverted)
        }

        holder.viewBinding.tvColorProgramName.text = mapOptionToText(list[position], holder.itemView.context)

        holder.viewBinding.ivColorProgramPreview.setImageResource(mapOptionToImage(list[position]))
        // A color resource passed to getDrawable yields a solid color drawable, here transparent.
        // This replaces whatever background the view had before.
        holder.viewBinding.ivColorProgramPreview.background =
            ResourcesCompat.getDrawable(holder.itemView.resources, R.color.transparent, null)

        val topView: MaterialCardView = holder.viewBinding.topView
    }

    /**
     * Returns the localized display name. Some programs share a label: PURPLE_SKY and ROYAL_PURPLE
     * both use the royal purple string, and ENERGY_SHINE and ENERGY_SHINE_NTG7 both use the energy
     * shine string.
     */
    private fun mapOptionToText(option: AmbientLightColorProgramType, context: Context): String {
        return when (option) {
            // PURPLE_SKY is shown with the royal purple label, the same one ROYAL_PURPLE uses
            // below.
            AmbientLightColorProgramType.PURPLE_SKY -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_royal_purple_label)
            AmbientLightColorProgramType.OCEAN_BLUE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_ocean_blue_label)
            AmbientLightColorProgramType.RED_MOON -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_red_moon_label)
            AmbientLightColorProgramType.FIRE_RED -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_fire_red_label)
            AmbientLightColorProgramType.DAWN_BLUE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_dawn_blue_label)
            // SUN_YELLOW and SUNSET_YELLOW use different strings here but share one preview image.
            AmbientLightColorProgramType.SUN_YELLOW -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_sunset_yellow_label)
            AmbientLightColorProgramType.SUNSET_YELLOW -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_sunset_yellow_label_ntg5)
            AmbientLightColorProgramType.JUNGLE_GREEN -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_jungle_green_label)
            AmbientLightColorProgramType.GLACIER_BLUE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_glacier_blue_label)
            AmbientLightColorProgramType.COLOR_FLASH -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_color_flash_label)
            // COLOR_MIX and MULTI_COLOR use different strings but share the multi color image.
            AmbientLightColorProgramType.COLOR_MIX -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_multi_color_label)
            AmbientLightColorProgramType.MULTI_COLOR -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_multi_color_label_ntg5)
            AmbientLightColorProgramType.MIAMI_ROSE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_miami_rose_label)
            AmbientLightColorProgramType.MALIBU_SUNSET -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_malibu_sunset_label)
            AmbientLightColorProgramType.BURNING_BLUE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_burning_blue_label)
            AmbientLightColorProgramType.VENICE_PINK -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_venice_pink_label)
            AmbientLightColorProgramType.CHROME_SHINE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_chrome_shine_label)
            AmbientLightColorProgramType.ULTRAMARIN -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_ultra_marin_label)
            AmbientLightColorProgramType.FRESH_CYAN -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_fresh_cyan_label)
            AmbientLightColorProgramType.OCEAN_BLUE_NTG7 -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_ocean_blue_ntg7_label)
            AmbientLightColorProgramType.ROYAL_PURPLE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_royal_purple_label)
            AmbientLightColorProgramType.RED_MOON_NTG7 -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_red_moon_ntg7_label)
            AmbientLightColorProgramType.JUNGLE_GREEN_NTG_7 -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_jungle_green_ntg7_label)
            AmbientLightColorProgramType.RACING_YELLOW -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_racing_yellow_label)
            AmbientLightColorProgramType.RACING_ORANGE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_racing_orange_label)
            AmbientLightColorProgramType.AMETHYST_GLOW -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_amethyst_glow_label)
            AmbientLightColorProgramType.ROSE_GOLD_WHITE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_rose_gold_white_label)
            AmbientLightColorProgramType.ENERGY_SHINE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_energy_shine_label)
            // Same string as ENERGY_SHINE above.
            AmbientLightColorProgramType.ENERGY_SHINE_NTG7 -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_energy_shine_label)
        }
    }

    /**
     * Returns the drawable id that onBindViewHolder hands to setImageResource. Pairs that share an
     * image are SUN_YELLOW and SUNSET_YELLOW, COLOR_MIX and MULTI_COLOR, PURPLE_SKY and
     * ROYAL_PURPLE, and ENERGY_SHINE and ENERGY_SHINE_NTG7.
     */
    private fun mapOptionToImage(option: AmbientLightColorProgramType): Int {
        return when (option) {
            AmbientLightColorProgramType.PURPLE_SKY -> R.drawable.ambient_lighting_color_program_royal_purple
            AmbientLightColorProgramType.OCEAN_BLUE -> R.drawable.ambient_lighting_color_program_ocean_blue
            AmbientLightColorProgramType.RED_MOON -> R.drawable.ambient_lighting_color_program_red_moon
            AmbientLightColorProgramType.FIRE_RED -> R.drawable.ambient_lighting_color_program_fire_red
            AmbientLightColorProgramType.DAWN_BLUE -> R.drawable.ambient_lighting_color_program_dawn_blue
            AmbientLightColorProgramType.SUN_YELLOW -> R.drawable.ambient_lighting_color_program_sunset_yellow
            AmbientLightColorProgramType.SUNSET_YELLOW -> R.drawable.ambient_lighting_color_program_sunset_yellow
            AmbientLightColorProgramType.JUNGLE_GREEN -> R.drawable.ambient_lighting_color_program_jungle_green
            AmbientLightColorProgramType.GLACIER_BLUE -> R.drawable.ambient_lighting_color_program_glacier_blue
            AmbientLightColorProgramType.COLOR_FLASH -> R.drawable.ambient_lighting_color_program_color_flash
            AmbientLightColorProgramType.COLOR_MIX -> R.drawable.ambient_lighting_color_program_multi_color
            AmbientLightColorProgramType.MULTI_COLOR -> R.drawable.ambient_lighting_color_program_multi_color
            AmbientLightColorProgramType.MIAMI_ROSE -> R.drawable.ambient_lighting_color_program_miami_rose
            AmbientLightColorProgramType.MALIBU_SUNSET -> R.drawable.ambient_lighting_color_program_malibu_sunset
            AmbientLightColorProgramType.BURNING_BLUE -> R.drawable.ambient_lighting_color_program_burning_blue
            AmbientLightColorProgramType.VENICE_PINK -> R.drawable.ambient_lighting_color_program_venice_pink
            AmbientLightColorProgramType.CHROME_SHINE -> R.drawable.ambient_lighting_color_program_chrome_shine
            AmbientLightColorProgramType.ULTRAMARIN -> R.drawable.ambient_lighting_color_program_ultramarin
            AmbientLightColorProgramType.FRESH_CYAN -> R.drawable.ambient_lighting_color_program_fresh_cyan
            AmbientLightColorProgramType.OCEAN_BLUE_NTG7 -> R.drawable.ambient_lighting_color_program_ocean_blue_ntg7
            AmbientLightColorProgramType.ROYAL_PURPLE -> R.drawable.ambient_lighting_color_program_royal_purple
            AmbientLightColorProgramType.RED_MOON_NTG7 -> R.drawable.ambient_lighting_color_program_red_moon_ntg7
            AmbientLightColorProgramType.JUNGLE_GREEN_NTG_7 -> R.drawable.ambient_lighting_color_program_jungle_green_ntg7
            AmbientLightColorProgramType.RACING_YELLOW -> R.drawable.ambient_lighting_color_program_racing_yellow
            AmbientLightColorProgramType.RACING_ORANGE -> R.drawable.ambient_lighting_color_program_racing_orange
            AmbientLightColorProgramType.AMETHYST_GLOW -> R.drawable.ambient_lighting_color_program_amethyst_glow
            AmbientLightColorProgramType.ROSE_GOLD_WHITE -> R.drawable.ambient_lighting_color_program_rose_gold_white
            AmbientLightColorProgramType.ENERGY_SHINE -> R.drawable.ambient_lighting_color_program_energy_shine
            AmbientLightColorProgramType.ENERGY_SHINE_NTG7 -> R.drawable.ambient_lighting_color_program_energy_shine
        }
    }
}
