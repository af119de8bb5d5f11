package mercedes.privacycenter.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Ensures access to an essential property of the koin app instance for the actual intended
 * dependency injection.
 */
interface KoinComponentInitializer : KoinComponent {
	/**
	 * Throws IllegalStateException until KoinInitializer.init has run.
	 */
	override fun getKoin(): Koin = KoinInitializer.koinApp.koin
}
