/*
 * Registers a Koin module that builds one ApiClient from the RisSdkProvider, creates each API
 * service interface from it, and wraps those services in network source classes bound to their
 * repository-facing interfaces. Every definition is a single, so each client, service and source
 * is created once on first lookup and then reused. Koin resolves get() lazily, so the order of
 * definitions inside the module doesn't matter. RisSdkProvider is not defined here and must come
 * from another module loaded with this one.
 */
package mercedes.privacycenter.framework.openapi.di

import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.framework.openapi.ApiClientBuilder
import mercedes.privacycenter.framework.openapi.common_data.CommonDataRetrofitSource
import mercedes.privacycenter.framework.openapi.datachoices.DataChoicesRetrofitNetworkSource
import mercedes.privacycenter.framework.openapi.fixed_api.FixedDataChoicesApi
import mercedes.privacycenter.framework.openapi.generated.apis.CommonDataApi
import mercedes.privacycenter.framework.openapi.generated.infrastructure.ApiClient
import mercedes.privacycenter.framework.openapi.pdf.RetrofitPdfSource
import mercedes.privacycenter.framework.repositories.common_data.CommonDataNetworkSource
import mercedes.privacycenter.framework.repositories.data_choices.DataChoicesNetworkSource
import mercedes.privacycenter.framework.repositories.pdf.NetworkPdfSource
import mercedes.privacycenter.network.accesshistory.AccessHistoryApi
import mercedes.privacycenter.network.accesshistory.AccessHistoryNetworkSource
import mercedes.privacycenter.network.accesshistory.AccessHistoryNetworkSourceImpl
import mercedes.privacycenter.network.eudataact.EuDataActApi
import mercedes.privacycenter.network.eudataact.EuDataActDownloadApi
import mercedes.privacycenter.network.eudataact.EuDataActNetworkSource
import mercedes.privacycenter.network.eudataact.EuDataActNetworkSourceImpl
import mercedes.privacycenter.network.privacypolicy.PrivacyPolicyApi
import mercedes.privacycenter.network.privacypolicy.PrivacyPolicyNetworkSource
import mercedes.privacycenter.network.privacypolicy.PrivacyPolicyNetworkSourceImpl
import java.util.concurrent.TimeUnit
import org.koin.dsl.module

object Koin {

	val networkApiModule = module {
		// Every get<ApiClient>() below receives this client; the EU Data Act download service is
		// the one service not built from it.
		single { ApiClientBuilder(get<RisSdkProvider>()).build() }

		single { get<ApiClient>().createService(CommonDataApi::class.java) }

		single<CommonDataNetworkSource> {
			CommonDataRetrofitSource(get<CommonDataApi>())
		}

		// One FixedDataChoicesApi instance feeds both the data choices source and the PDF source.
		single { get<ApiClient>().createService(FixedDataChoicesApi::class.java) }

		single<DataChoicesNetworkSource> {
			DataChoicesRetrofitNetworkSource(get<FixedDataChoicesApi>())
		}

		single<NetworkPdfSource> {
			RetrofitPdfSource(get<FixedDataChoicesApi>())
		}

		single { get<ApiClient>().createService(PrivacyPolicyApi::class.java) }
		single<PrivacyPolicyNetworkSource> {
			PrivacyPolicyNetworkSourceImpl(get<PrivacyPolicyApi>())
		}

		single { get<ApiClient>().createService(AccessHistoryApi::class.java) }
		single<AccessHistoryNetworkSource> {
			AccessHistoryNetworkSourceImpl(get<AccessHistoryApi>())
		}

		single { get<ApiClient>().createService(EuDataActApi::class.java) }
		
		// This second client is never registered itself, so get<ApiClient>() never returns it.
		// TimeUnit.MINUTES.toSeconds(5) passes 300 seconds to build.
		single {
			ApiClientBuilder(get<RisSdkProvider>())
				.build(TimeUnit.MINUTES.toSeconds(5)) // separate client with a five-minute timeout for downloads
				.createService(EuDataActDownloadApi::class.java)
		}
		// Ordinary EU Data Act calls go through the shared client, while downloads use the
		// long-timeout service.
		single<EuDataActNetworkSource> {
			EuDataActNetworkSourceImpl(
				get<EuDataActApi>(),
				get<EuDataActDownloadApi>(),
			)
		}
	}
}
