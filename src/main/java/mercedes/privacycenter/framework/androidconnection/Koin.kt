/*
 * Registers Koin singletons that expose the platform connectivity service and build a
 * ConnectionStateProvider on top of it.
 */
package mercedes.privacycenter.framework.androidconnection

import android.content.Context
import android.net.ConnectivityManager
import mercedes.privacycenter.interactor.repositories.ConnectionStateProvider
import org.koin.dsl.module

/**
 * Androidロジックを格納し、Koinへ依存登録を行う
 */
internal object Koin {
    val androidConnectionModule = module {
        // Requires a Context binding elsewhere in the Koin graph.
        single<ConnectivityManager> { get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        single<ConnectionStateProvider> { AndroidConnectionStateProvider(get()) }
    }
}
