/*
 * Lists the home-card popup kinds, each with an optional message string resource; NONE has none.
 */
package com.ixtatia.mycar.screen.hometab.items.siriusxm.models

import com.ixtatia.mycar.R

enum class Popup (
    val stringRes: Int? = null
) {
    NONE,
    GENERIC_ERROR(R.string.mystar_generic_error_message),
    NETWORK_ERROR(R.string.mystar_rcp_general_error_network_popup_message)
}
