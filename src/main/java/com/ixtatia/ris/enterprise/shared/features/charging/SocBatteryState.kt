package com.ixtatia.ris.enterprise.shared.features.charging

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R

/**
 * The battery icon for a state of charge, in steps of ten percent (a charge is shown by the next
 * step up, so 1 % to 10 % shows the first one); no known charge shows the icon without infos.
 */
enum class SocBatteryState(@DrawableRes val batteryIconRes: Int) {
    SOC_10(R.drawable.battery_charge_level_state_10),
    SOC_20(R.drawable.battery_charge_level_state_20),
    SOC_30(R.drawable.battery_charge_level_state_30),
    SOC_40(R.drawable.battery_charge_level_state_40),
    SOC_50(R.drawable.battery_charge_level_state_50),
    SOC_60(R.drawable.battery_charge_level_state_60),
    SOC_70(R.drawable.battery_charge_level_state_70),
    SOC_80(R.drawable.battery_charge_level_state_80),
    SOC_90(R.drawable.battery_charge_level_state_90),
    SOC_100(R.drawable.battery_charge_level_state_100),
    UNKNOWN(R.drawable.ic_battery_no_infos);

    companion object {
        fun getSocBatteryState(soc: Int?): SocBatteryState {
            if (soc == null || soc < 0) return UNKNOWN
            val step = ((soc.coerceAtMost(100) + 9) / 10).coerceAtLeast(1)
            return entries[step - 1]
        }
    }
}
