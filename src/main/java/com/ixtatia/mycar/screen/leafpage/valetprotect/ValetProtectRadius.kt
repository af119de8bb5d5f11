/*
 * Defines three preset radii, each stored in both kilometres and miles, and picks a preset from a
 * radio button id or from a raw distance.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectDistanceUnit

enum class ValetProtectRadius(val radiusInKm: Double, val radiusInMi: Double) {
    SMALL(1.0, 0.5),
    MEDIUM(1.5, 1.0),
    LARGE(5.0, 3.0);

    /**
     * Any unit other than MI gets the kilometre value.
     */
    fun getRadius(unit: ValetProtectDistanceUnit): Double {
        return if (unit == ValetProtectDistanceUnit.MI) radiusInMi else radiusInKm
    }

    companion object {
        /**
         * Any id other than the second and third buttons, unknown ids included, falls back to
         * SMALL.
         */
        fun from(radioButtonId: Int): ValetProtectRadius {
            return when (radioButtonId) {
                R.id.radio_radius_second -> MEDIUM
                R.id.radio_radius_third -> LARGE
                else -> SMALL
            }
        }

        /**
         * Matches by exact Double equality, and any unit other than KM compares miles. 1.0 with KM
         * gives SMALL, 1.0 with MI gives MEDIUM, and null or 1.2 gives null.
         */
        fun from(radiusValue: Double?, unit: ValetProtectDistanceUnit): ValetProtectRadius? {
            return ValetProtectRadius.values()
                .find { radius ->
                    radiusValue == if (unit == ValetProtectDistanceUnit.KM) radius.radiusInKm else radius.radiusInMi
                }
        }
    }
}
