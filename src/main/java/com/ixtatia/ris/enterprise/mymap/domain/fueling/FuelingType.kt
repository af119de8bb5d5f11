package com.ixtatia.ris.enterprise.mymap.domain.fueling

import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.R

/**
 * The fuel types the map shows station prices for. [id] is the identifier of the fueling
 * backend and of the country data (assets/fueling/country_data.json), [nameResId] the name shown
 * with a price. The declaration order is the order prices are listed in.
 */
enum class FuelingType(val id: String, @StringRes val nameResId: Int) {
    SUPER_E5("e5", R.string.mymap_fueling_fuel_type_super_e5),
    SUPER_E10("e10", R.string.mymap_fueling_fuel_type_super_e10),
    DIESEL("diesel", R.string.mymap_fueling_fuel_type_diesel);

    companion object {
        /**
         * The type with [id]; null for a null or unknown id.
         */
        fun get(id: String?): FuelingType? = entries.firstOrNull { it.id == id }
    }
}
