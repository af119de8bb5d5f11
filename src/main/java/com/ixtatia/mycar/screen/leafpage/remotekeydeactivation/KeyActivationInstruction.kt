/*
 * Lists the three key activation instruction cases, including when none is needed.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

enum class KeyActivationInstruction {
    NOT_NEEDED,
    PHYSICAL_WITH_METAL_KEY,
    PHYSICAL_ONLY
}
