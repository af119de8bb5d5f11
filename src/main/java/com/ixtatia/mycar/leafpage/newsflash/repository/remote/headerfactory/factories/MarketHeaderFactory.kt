/*
 * Returns the market header value straight from the build configuration's region, with no user
 * lookup.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories

import com.ixtatia.mycar.core.contract.buildinfo.BuildConfigEvaluator

internal class MarketHeaderFactory(
    private val buildConfigEvaluator: BuildConfigEvaluator
) : HeaderFactory() {

    override suspend fun create(): String = buildConfigEvaluator.region()
}
