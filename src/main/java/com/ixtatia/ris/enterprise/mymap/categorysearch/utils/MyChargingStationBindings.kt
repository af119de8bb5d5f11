/*
 * Data binding adapters for the charging-station screens map a plug type to its icon and label, a
 * charging speed to one of four speed icons, and an error flag to the field background and hint
 * colours, and they load a location preview through Glide. Two adapters connect edit texts and
 * switches to an interacting-fields tracker, which counts only focused typing or pressed toggles.
 * The switch adapter also mirrors the switch state into a NonNullableLiveData. The adapters are
 * @JvmStatic members of an object, so generated binding classes call them as static methods, and
 * they share no state other than the two constants.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.ixtatia.mbuikit.utils.extensions.afterTextChanged
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.JvmStatic

@Suppress("TooManyFunctions")
object MyChargingStationBindings {

    /**
     * Multiplier that turns the bound speed into the value tested against the watt ranges in
     * setChargingSpeed; for example, 50 becomes 50000.
     */
    private const val KILO = 1000
    /**
     * Substitute for a null speed: multiplied by KILO it gives -1000, which matches no range and
     * selects the mini_0 icon.
     */
    private const val INVALID_CHARGING_SPEED = -1

    @JvmStatic
    @BindingAdapter("plugTypeIconByType")
    fun ImageView.plugTypeIconByType(plugType: PlugType?) {
        // A null plug type makes let yield null, so also is skipped and the view keeps whatever
        // image it already had.
        plugType?.let {
            // The when has no else branch, so adding a PlugType entry stops this from compiling
            // until the new entry gets an icon.
            when (it) {
                PlugType.TYPE_1 -> R.drawable.ic_plug_type1
                PlugType.TYPE_2 -> R.drawable.ic_plug_type2
                PlugType.TYPE_3 -> R.drawable.ic_plug_type3
                PlugType.DOMESTIC -> R.drawable.ic_plug_domestic
                PlugType.CHA_DEMO -> R.drawable.ic_plug_chademo
                PlugType.CCS -> R.drawable.ic_plug_ccs
                PlugType.OTHERS -> R.drawable.ic_plug_other
            }
        }?.also {
            this.setImageResource(it)
        }
    }

    @JvmStatic
    @BindingAdapter("plugTypeTextByType")
    fun TextView.plugTypeTextByType(plugType: PlugType?) {
        // As with the icon, a null plug type leaves the current text untouched.
        plugType?.let {
            when (it) {
                PlugType.TYPE_1 ->
                    R.string.mystar_emsp_my_charging_stations_plug_type_1
                PlugType.TYPE_2 ->
                    R.string.mystar_emsp_my_charging_stations_plug_type_2
                PlugType.TYPE_3 ->
                    R.string.mystar_emsp_my_charging_stations_plug_type_3
                PlugType.DOMESTIC ->
                    R.string.mystar_emsp_my_charging_stations_plug_domestic
                PlugType.CHA_DEMO ->
                    R.string.mystar_emsp_my_charging_stations_plug_chademo
                PlugType.CCS ->
                    R.string.mystar_emsp_my_charging_stations_plug_ccs
                PlugType.OTHERS ->
                    R.string.mystar_emsp_my_charging_stations_plug_others
            }
        }?.also {
            this.setText(it)
        }
    }

    @JvmStatic
    @BindingAdapter("showError")
    fun TextView.showError(showError: Boolean) {
        // Replaces the whole background drawable with the error or normal edit-text background on
        // every binding pass.
        background = ContextCompat.getDrawable(
            context,
            if (showError) {
                R.drawable.mb_edittext_background_error
            } else {
                R.drawable.mb_edittext_background
            }
        )

        (parent.parent as? TextInputLayout)?.let { inputLayout ->
            inputLayout.defaultHintTextColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        inputLayout.context,
                        if (showError) {
                            R.color.mb_edittext_error_text_color
                        } else {
                            R.color.mb_edittext_hint_color_unfocused
                        }
                    )
                )
            // Only the unfocused hint switches to the error colour, because the focused hint is
            // always set to accent_primary; if the view two parents up is not a TextInputLayout,
            // all colour changes are skipped.
            inputLayout.hintTextColor =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        inputLayout.context,
                        R.color.accent_primary
                    )
                )
        }

        // Recomputes the drawable state so the newly assigned background picks up the view's
        // current state.
        refreshDrawableState()
    }

    @JvmStatic
    @BindingAdapter(value = ["setChargingSpeed"])
    fun ImageView.setChargingSpeed(chargingSpeed: Int?) {
        // A null speed becomes INVALID_CHARGING_SPEED before scaling, and any negative input also
        // falls outside every range.
        val chargingSpeedInWatt = (chargingSpeed ?: INVALID_CHARGING_SPEED) * KILO

        val chargingImage: Int =
            when {
                // The ranges share their endpoints and when takes the first match, so 50 (50000)
                // picks mini_1, 150 (150000) picks mini_2, and 0 falls in the slowest valid band.
                chargingSpeedInWatt in 0..50000 -> R.drawable.ic_chargingstation_mini_1
                chargingSpeedInWatt in 50000..150000 -> R.drawable.ic_chargingstation_mini_2
                chargingSpeedInWatt in 150000..Int.MAX_VALUE -> R.drawable.ic_chargingstation_mini_3
                else -> R.drawable.ic_chargingstation_mini_0
            }

        this.setImageResource(chargingImage)
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "trackFieldInteractionWith",
            "interactingFieldsTracker"
        ],
        requireAll = true
    )
    fun MBEditText.trackFieldInteraction(
        interactingField: MyChargingStationEvents.InteractingField,
        interactingFieldsTracker: MyChargingStationEvents.InteractingFieldsTracker
    ) {
        this.afterTextChanged {
            // Only edits made while the field has focus count as interaction, so text that binding
            // pushes into an unfocused field is not reported.
            if (hasFocus()) {
                interactingFieldsTracker.markFieldAsInteracted(interactingField)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "isCheckedState",
            "trackFieldInteractionWith",
            "interactingFieldsTracker"
        ],
        requireAll = true
    )
    fun MBSwitch.actionWithTrackFieldInteractionToggles(
        isCheckedState: NonNullableLiveData<Boolean>,
        interactingField: MyChargingStationEvents.InteractingField,
        interactingFieldsTracker: MyChargingStationEvents.InteractingFieldsTracker
    ) {
        // Seeds the switch from the LiveData before the listener below is installed.
        this.isChecked = isCheckedState.value
        // Every change, whether pressed or programmatic, is written back to the LiveData.
        this.setOnCheckedChangeListener { it, isChecked ->
            isCheckedState.value = isChecked
            // isPressed limits tracking to user taps; programmatic toggles still update the
            // LiveData but are not reported to the tracker.
            if (it.isPressed) {
                interactingFieldsTracker.setToggleValue(interactingField, isChecked)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "locationImageUrl",
            "placeholder"
        ],
        requireAll = true
    )
    fun ImageView.bindLocationImagePreview(
        url: String,
        placeholder: Drawable
    ) {
        // Glide shows the placeholder until the image at url has loaded, and the request is tied
        // to the view's context.
        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .into(this)
    }
}
