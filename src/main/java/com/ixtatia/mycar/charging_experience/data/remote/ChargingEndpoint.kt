package com.ixtatia.mycar.charging_experience.data.remote

import mercedesbenz.data.common.configuration.Stage

/**
 * The charging experience backend of a region; its base URL depends on the selected stage (LOCAL
 * uses the non-prod host).
 */
enum class ChargingEndpoint(private val host: String) {
    ECE("charging-experience%s.query.api.dvb.backend-host.net.example"),
    ;

    fun getStageBaseUrl(stage: Stage): String {
        val suffix = when (stage) {
            Stage.LOCAL, Stage.NON_PROD -> "-nonprod"
            Stage.PROD -> ""
        }
        return "https://" + host.format(suffix) + "/"
    }
}
