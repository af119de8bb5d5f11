package mercedesbenz.feature.settings.units

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingScreen
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.enums.MBTrackingScreenName
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.settings.BR
import mercedesbenz.feature.settings.R
import mercedesbenz.feature.settings.configuration.MBSettings
import mercedesbenz.feature.settings.databinding.ActivityUnitSettingsBinding

class UnitSettingsActivity :
    MBToolbarActivity<ActivityUnitSettingsBinding, UnitSettingsViewModel>(),
    MBTrackingScreen {

    companion object {
        fun getStartIntent(
            context: Context,
            singleTop: Boolean = false
        ): Intent {
            // With singleTop, FLAG_ACTIVITY_CLEAR_TOP is added, so activities above an existing
            // instance of this screen in the task are cleared.
            val intent = Intent(context, UnitSettingsActivity::class.java)
            if (singleTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            return intent
        }
    }

    /**
     * This name is reported by onResume.
     */
    override val screenName: String = MBTrackingScreenName.UNITS.value

    override fun getToolbarTitle(): String = getString(R.string.setting_units_title)

    override fun getInitialStartButtonType() = ButtonType.BACK

    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        // If no external navigator is set, tapping the end button does nothing.
        MBSettings.externalNavigator?.openLegal(this)
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_unit_settings

    override fun getContentModelId(): Int = BR.model

    override fun createViewModel(): UnitSettingsViewModel {
        val unitSettingsViewModelFactory = UnitSettingsViewModelFactory(this)
        // ViewModelProvider returns the existing view model across configuration changes, and the
        // factory is used only when none exists yet.
        return ViewModelProvider(this, unitSettingsViewModelFactory).get(UnitSettingsViewModel::class.java)
    }

    override fun onContentBindingCreated(binding: ActivityUnitSettingsBinding) {
        super.onContentBindingCreated(binding)
        // Each emission of unitPreferences rebuilds every radio group from scratch.
        viewModel.unitPreferences.observe(this, onUnitPreferencesLoaded())
        viewModel.errorEvent.observe(this, onErrorEvent())
        setContentDescriptionForStartButton(R.string.mystar_accessibility_back_button)
        setContentDescriptionForEndButton(R.string.menu_legal)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs in onResume, so every return to this screen counts as a new view.
        MBTrackingService.trackScreen(screenName)
    }

    private fun onErrorEvent(): LiveEventObserver<String> = simpleTextObserver(this)

    /**
     * Each group gets its options, its preselection and its listener again on every emission.
     */
    private fun onUnitPreferencesLoaded() = Observer<UnitPreferences> {
        setupSpeedDistance(it.speedDistance)
        setupConsumption(it.consumptionCo, it.consumptionEv, it.consumptionGas)
        setupTirePressure(it.tirePressure)
        setupTemperature(it.temperature)
        setupTimeSettings(it.clockHours)
        setupMeasurementSystem(it.unitOfLength)
    }

    private fun setupSpeedDistance(value: UnitPreferences.SpeedDistanceUnits) {
        // linkedMapOf keeps insertion order, which sets both the order shown on screen and the
        // index each key maps to. Reordering the entries reorders the options.
        val speedDistanceOptions = linkedMapOf(
            UnitPreferences.SpeedDistanceUnits.KILOMETERS to getString(R.string.setting_units_kilometers_per_hour_distance),
            UnitPreferences.SpeedDistanceUnits.MILES to getString(R.string.setting_units_miles_per_hour_distance)
        )

        setupRadioGroup(value, speedDistanceOptions, contentBinding.radioGroupSpeedDistance) {
            viewModel.setSpeedDistanceUnit(it)
        }
    }

    private fun setupConsumption(
        co: UnitPreferences.ConsumptionCoUnits,
        ev: UnitPreferences.ConsumptionEvUnits,
        gas: UnitPreferences.ConsumptionGasUnits
    ) {
        // Petrol, electric and gas each have their own section binding, so each is set up
        // separately.
        setupConsumptionCo(co)
        setupConsumptionEv(ev)
        setupConsumptionGas(gas)
    }

    private fun setupConsumptionCo(value: UnitPreferences.ConsumptionCoUnits) {
        val consumptionCoOptions = linkedMapOf(
            UnitPreferences.ConsumptionCoUnits.LITERS_PER_100_KILOMETERS to getString(R.string.setting_units_liters_per_100_kilometers),
            UnitPreferences.ConsumptionCoUnits.KILOMETERS_PER_LITER to getString(R.string.setting_units_kilometers_per_liter),
            UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_UK to getString(R.string.setting_units_miles_per_gallon_uk),
            UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_US to getString(R.string.setting_units_miles_per_gallon_us),
        )
        val sectionPetrolBinding = contentBinding.sectionPetrol
        setupRadioGroup(value, consumptionCoOptions, sectionPetrolBinding.radioGroupPetrolConsumption) {
            viewModel.setConsumptionCoUnit(it)
        }
    }

    private fun setupConsumptionEv(value: UnitPreferences.ConsumptionEvUnits) {
        val consumptionEvOptions = linkedMapOf(
            UnitPreferences.ConsumptionEvUnits.KILOMETERS_PER_KILOWATT_HOUR to getString(R.string.setting_units_kilometers_per_kilowatt_hour),
            UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_KILOMETERS to getString(R.string.setting_units_kilowatt_hours_per_100_kilometers),
            UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_MILES to getString(R.string.setting_units_kilowatt_hours_per_100_miles),
            UnitPreferences.ConsumptionEvUnits.MILES_PER_GALLON_GASOLINE_EQUIVALENT to getString(R.string.setting_units_miles_per_gallon_gasoline_equivalent),
            UnitPreferences.ConsumptionEvUnits.MILES_PER_KILOWATT_HOUR to getString(R.string.setting_units_miles_per_kilowatt_hour)
        )
        val sectionElectricBinding = contentBinding.sectionElectric
        setupRadioGroup(value, consumptionEvOptions, sectionElectricBinding.radioGroupElectricConsumption) {
            viewModel.setConsumptionEvUnit(it)
        }
    }

    private fun setupConsumptionGas(value: UnitPreferences.ConsumptionGasUnits) {
        val consumptionGasOptions = linkedMapOf(
            UnitPreferences.ConsumptionGasUnits.KILOGRAM_PER_100_KILOMETERS to getString(R.string.setting_units_kilogram_per_100_kilometers),
            UnitPreferences.ConsumptionGasUnits.KILOMETERS_PER_KILOGRAM to getString(R.string.setting_units_kilometers_per_kilogram),
            UnitPreferences.ConsumptionGasUnits.MILES_PER_KILOGRAM to getString(R.string.setting_units_miles_per_kilogram),
        )
        val sectionGasBinding = contentBinding.sectionGas
        setupRadioGroup(value, consumptionGasOptions, sectionGasBinding.radioGroupGasConsumption) {
            viewModel.setConsumptionGasUnit(it)
        }
    }

    private fun setupTirePressure(value: UnitPreferences.TirePressureUnits) {
        val tirePressureOptions = linkedMapOf(
            UnitPreferences.TirePressureUnits.KILOPASCAL to getString(R.string.setting_units_kilopascal),
            UnitPreferences.TirePressureUnits.BAR to getString(R.string.setting_units_bar),
            UnitPreferences.TirePressureUnits.POUNDS_PER_SQUARE_INCH to getString(R.string.setting_units_pounds_per_square_inch),
        )

        setupRadioGroup(value, tirePressureOptions, contentBinding.radioGroupTirePressure) {
            viewModel.setTirePressure(it)
        }
    }

    private fun setupTemperature(value: UnitPreferences.TemperatureUnits) {
        val temperatureOptions = linkedMapOf(
            UnitPreferences.TemperatureUnits.CELSIUS to getString(R.string.setting_units_celsius),
            UnitPreferences.TemperatureUnits.FAHRENHEIT to getString(R.string.setting_units_fahrenheit),
        )

        setupRadioGroup(value, temperatureOptions, contentBinding.radioGroupTemperature) {
            viewModel.setTemperatureUnit(it)
        }
    }

    private fun setupTimeSettings(value: UnitPreferences.ClockHoursUnits) {
        val timeSettingOptions = linkedMapOf(
            UnitPreferences.ClockHoursUnits.TYPE_24H to getString(R.string.setting_units_24h),
            UnitPreferences.ClockHoursUnits.TYPE_12H to getString(R.string.setting_units_12h)
        )

        setupRadioGroup(value, timeSettingOptions, contentBinding.radioGroupTime) {
            viewModel.setTimeUnit(it)
        }
    }

    private fun setupMeasurementSystem(value: UnitPreferences.LengthUnit) {
        val measurementSystemOptions = linkedMapOf(
            UnitPreferences.LengthUnit.CM to getString(R.string.setting_units_cm),
            UnitPreferences.LengthUnit.INCH to getString(R.string.setting_units_inch)
        )

        setupRadioGroup(value, measurementSystemOptions, contentBinding.radioGroupMeasurementSystem) {
            viewModel.setLengthUnit(it)
        }
    }

    /**
     * Option order and key order come from the same map, so index i on screen always maps back to
     * the i-th key. For example, index 1 in the tire pressure group is BAR.
     */
    private fun <T> setupRadioGroup(
        initialValue: T,
        values: LinkedHashMap<T, String>,
        group: MBRadioGroup,
        action: (T) -> Unit
    ) {
        // The options must be set before the preselection, because the index refers to this list.
        group.setRadioOptions(values.values.toList())
        // If the current value is not one of the keys, indexOf gives -1 and that is passed on
        // unchanged.
        group.preSelectedIndex = values.keys.indexOf(initialValue)
        // A new key list is built on each selection, so the lookup always follows the map as it
        // was passed in.
        group.setOnOptionSelectedListener { index ->
            val value = values.keys.toList().getOrNull(index)
            // getOrNull returns null for an index outside the option list, and no action is fired
            // for it.
            if (value != null) {
                action(value)
            }
        }
    }
}
