package com.ixtatia.mycar.leafpage.betaprogram.model

data class BetaProgram(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val isEnabled: Boolean? = false,
    val termsAndConditionsUrl: String? = null,
    val detailsUrl: String? = null,
    val imageUrl: String? = null,
    val labels: List<String>? = listOf("chatGPT", "myAI"),
    val sundown: BetaProgramSundown? = null,
    val startDate: String? = null,
    val deactivationDate: String? = null
)
