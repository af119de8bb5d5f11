/*
 * Names the four states a car row in the list can be shown in.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog

enum class CarItemState {
    ACTIVE,
    NO_CAPABILITIES,
    NOT_ACTIVATED,
    NOT_SUPPORTED
}
