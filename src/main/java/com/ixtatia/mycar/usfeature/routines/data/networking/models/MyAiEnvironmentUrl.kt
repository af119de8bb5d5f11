/*
 * Maps three regions, each paired with a production and a non-production stage, to the base URL of
 * the MyAI query service. The data class works as a composite key because its generated equals and
 * hashCode compare both region and stage.
 */
package com.ixtatia.mycar.usfeature.routines.data.networking.models

import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

data class MyAiEnvironmentUrl(val region: Region, val stage: Stage)

/**
 * Any region and stage pair missing from these six entries makes get return null, so callers need
 * to handle a null result.
 */
val baseUrlMap: Map<MyAiEnvironmentUrl, String> = mapOf(
    MyAiEnvironmentUrl(Region.ECE, Stage.PROD) to "https://myai.query.api.backend.example/",
    MyAiEnvironmentUrl(Region.ECE, Stage.NON_PROD) to "https://myai-nonprod.query.api.backend.example/",
    MyAiEnvironmentUrl(Region.CN, Stage.PROD) to "https://myai.query.api.backend-cn.example/",
    MyAiEnvironmentUrl(Region.CN, Stage.NON_PROD) to "https://myai-nonprod.query.api.backend-cn.example/",
    MyAiEnvironmentUrl(Region.AMAP, Stage.PROD) to "https://myai.query.api.am.backend.example/",
    MyAiEnvironmentUrl(Region.AMAP, Stage.NON_PROD) to "https://myai-nonprod.query.api.am.backend.example/",
)
