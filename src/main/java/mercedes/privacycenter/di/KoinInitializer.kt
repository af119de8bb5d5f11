/*
 * Builds an isolated Koin application from the listed modules and keeps it for koinApp, which
 * KoinComponentInitializer uses for injection. init must run first, or reading koinApp throws
 * IllegalStateException; update reloads the modules and does nothing before init.
 */
package mercedes.privacycenter.di

import android.app.Application
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.interactor.usecases.di.Koin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Koin app initializer.
 */
internal object KoinInitializer {
	/**
	 * This is also the list that update unloads and reloads, so a module added here takes part in
	 * both steps.
	 */
	private val modules =
			listOf(
					Koin.useCasesModule,
					mercedes.privacycenter.framework.openapi.di.Koin.networkApiModule,
					mercedes.privacycenter.framework.repositories.Koin.repositoryImplementationModule,
					mercedes.privacycenter.framework.mbappfamily.Koin.mbFamilyModule,
					mercedes.privacycenter.framework.androidpdffiles.Koin.androidFilesModule,
					mercedes.privacycenter.framework.androidconnection.Koin.androidConnectionModule,
					mercedes.privacycenter.viewmodels.di.Koin.viewModelsModule,
					mercedes.privacycenter.config.Koin.privacyCenterModule,
					)

	private var koinAppInstance: KoinApplication? = null

	internal val koinApp: KoinApplication
		get() = koinAppInstance ?: throw IllegalStateException("Koin not yet initialized")

	internal fun init(application: Application) {
		Logger.d("Init koin application", this::class.simpleName)
		koinAppInstance =
				koinApplication {
					androidLogger()
					androidContext(application)
					modules(modules)
				}
	}

	fun update() {
		Logger.d("Update koin application", this::class.simpleName)
		// Unloading drops the instances created from these modules, so after reloading, singles
		// are built again on their next request.
		koinAppInstance?.koin?.unloadModules(modules)
		koinAppInstance?.koin?.loadModules(modules)
	}
}
