package com.ixtatia.ris.enterprise.mymap.ui.models

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.models.PreferenceSaveItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SettingsSwitchWithDetails(private val switchState: MutableLiveData<Boolean>,
    val firstText: Int,
    secondText: String,
    val secondTextColor: Int,
    private val key: SettingsBooleanKey,
    val bottomExtraSpace: Boolean = false,
    private val toggleChanged: ((Boolean) -> Unit)? = null) : MBBaseRecyclerItem(), PreferenceSaveItem, KoinComponent {

    private val settingsPreferences: SettingsPreferences by lazy { get() }


    @Bindable
    var checked: ObservableField<Boolean> = ObservableField(settingsPreferences.loadBool(key, false))
        set(value) {
            field = value
            // Runs only when the whole ObservableField is replaced, not when its value is set in
            // place. postValue delivers later on the main thread.
            switchState.postValue(value.get())
        }

    fun onSwitchSettingChanged(isChecked: Boolean) {
        // Only notifies the callback. Neither checked nor the stored preference changes here.
        toggleChanged?.invoke(isChecked)
    }

    val enabled: ObservableField<Boolean> = ObservableField(true)
    val secondTextDisplay: ObservableField<String> = ObservableField(secondText)
    override val layoutRes: Int
        get() = R.layout.settings_switch_with_details
    override val modelId: Int
        get() = BR.item

    override fun saveToPreference() {
        // A null value is stored as false.
        settingsPreferences.saveBoolean(key, checked.get() ?: false)
    }
}
