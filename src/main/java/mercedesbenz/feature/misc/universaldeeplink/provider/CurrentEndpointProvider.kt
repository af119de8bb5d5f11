package mercedesbenz.feature.misc.universaldeeplink.provider

import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/**
 * The endpoint (region and stage) the app currently talks to; universal links are checked against it.
 */
interface CurrentEndpointProvider {
    fun currentEndpoint(): Endpoint

    fun provideCurrentRegion(): Region = currentEndpoint().region

    fun provideCurrentStage(): Stage = currentEndpoint().stage
}
