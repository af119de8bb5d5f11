package com.ixtatia.mycar.aftersales.data.domain.model.tyrechange

/**
 * The tyres that a vehicle should change to now, or NONE when no change is due.
 */
enum class TyreChangeSeason {
    WINTER,
    SUMMER,
    NONE;

    companion object {
        /**
         * Any other string, including an empty one, yields NONE.
         */
        fun from(season: String?): TyreChangeSeason = values().firstOrNull { it.name == season } ?: NONE
    }
}
