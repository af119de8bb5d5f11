package com.ixtatia.ris.enterprise.profilemanagement.network.model

import java.util.Calendar

/**
 * When the vehicle's profiles were last synchronized.
 */
data class ApiLastSync(val dateTime: Calendar?)
