/*
 * Decides from the activated service ids whether aux heat or preconditioning is active, each by
 * checking against its own fixed set of ids.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.service

import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class AuxHeatServiceChecker {

    // Active if any of the listed service ids is activated

    fun isAuxHeatServiceActive(activatedServices: List<Int>): Boolean {
        return activatedServices.containsAnyOf(
            intArrayOf(22, 751, 573)
        )
    }

    /**
     * Same check as the aux heat one, with a separate id list.
     */
    fun isPrecondServiceActive(activatedServices: List<Int>): Boolean {
        return activatedServices.containsAnyOf(
            intArrayOf(23, 535, 540, 686, 694, 731, 752)
        )
    }
}
