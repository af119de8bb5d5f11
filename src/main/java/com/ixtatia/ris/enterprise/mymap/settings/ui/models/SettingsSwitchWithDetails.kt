/*
 * Models a toggle with a second line of text that takes part in save and cancel. Its checked state
 * lives in an ObservableField seeded from SettingsPreferences and is written back only by
 * saveToPreference. switchState, toggleChanged and onSettingUpdated let the owner react to edits
 * before they are saved, and hasChanges and reset compare against a fresh preference read.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.models

import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.models.CancelSaveItem
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.models.PreferenceSaveItem
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences

class SettingsSwitchWithDetails(
    private val switchState: MutableLiveData<Boolean>,
    @StringRes val firstText: Int,
    secondText: String,
    private val key: SettingsBooleanKey,
    private val settingsPreferences: SettingsPreferences,
    val bottomExtraSpace: Boolean = false,
    private val toggleChanged: ((Boolean) -> Unit)? = null,
    private val onSettingUpdated: () -> Unit
) : MBBaseRecyclerItem(), PreferenceSaveItem, CancelSaveItem {

    override val layoutRes = R.layout.settings_switch_with_details
    override val modelId = BR.item

    val enabled = ObservableField<Boolean>(true)
    val secondTextDisplay = ObservableField<String>(secondText)

    /**
     * This setter runs only when a new ObservableField is assigned; it posts the inner value to
     * switchState, which LiveData delivers later on the main thread, and then calls
     * onSettingUpdated.
     */
    @Bindable
    var checked = ObservableField<Boolean>(initValue())
        set(value) {
            field = value
            switchState.postValue(value.get())
            onSettingUpdated()
        }

    /**
     * Passes the new toggle state to the optional callback and signals an edit; it does not change
     * checked or the stored preference itself.
     */
    fun onSwitchSettingChanged(isChecked: Boolean) {
        toggleChanged?.invoke(isChecked)
        onSettingUpdated()
    }

    private fun initValue() = settingsPreferences.loadBool(key, false)

    override fun saveToPreference() {
        // A null checked value is saved as false.
        settingsPreferences.saveBoolean(key, checked.get() ?: false)
    }

    /**
     * The preference is read on every call, so this becomes false once saveToPreference has stored
     * the current state.
     */
    override fun hasChanges() = initValue() != checked.get()

    /**
     * This changes the value inside the current ObservableField, so the property setter does not
     * run and neither switchState nor onSettingUpdated is notified.
     */
    override fun reset() = checked.set(initValue())

}
