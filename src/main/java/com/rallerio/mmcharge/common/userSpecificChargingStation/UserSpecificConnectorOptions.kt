package com.rallerio.mmcharge.common.userSpecificChargingStation

/**
 * The connector of a station that a user added: its plug type and power in kW.
 */
data class UserSpecificConnectorOptions(val plugType: String, val maxPower: Int?)
