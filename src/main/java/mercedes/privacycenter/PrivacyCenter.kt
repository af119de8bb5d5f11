package mercedes.privacycenter

import android.app.Application
import android.content.Context
import android.content.Intent
import mercedes.privacycenter.config.ApiStage
import mercedes.privacycenter.config.PrivacyCenterArea
import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.di.KoinInitializer
import mercedes.privacycenter.ui.main.PrivacyCenterActivity
import mercedes.privacycenter.ui.main.PrivacyCenterOneDocActivity

object PrivacyCenter {
    /**
     * Both are unset until init runs, and reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var sdkProvider: RisSdkProvider
    internal lateinit var apiStage: ApiStage

    /**
     * Initialize the module
     */
    fun init(
        application: Application,
        sdkProvider: RisSdkProvider,
        apiStage: ApiStage = ApiStage.PROD,
    ) {
        this.sdkProvider = sdkProvider
        this.apiStage = apiStage
        KoinInitializer.init(application)
    }

    /**
     * Get Privacy Center Intent
     *
     * @param area Privacy Center Area to launch
     * @param context context so reference for creation of the intent
     * @return Intent that must be launched
     */
    fun getPrivacyCenterIntent(
        area: PrivacyCenterArea,
        context: Context,
    ): Intent {
        // The when has no else branch, so adding a new area breaks compilation until it is mapped
        // here.
        return when (area) {
            PrivacyCenterArea.MAIN -> {
                Intent(context, PrivacyCenterActivity::class.java)
            }
            PrivacyCenterArea.DOCMS -> {
                Intent(context, PrivacyCenterOneDocActivity::class.java)
            }
        }
    }

    /**
     * Update environment stage
     *
     * @param apiStage new stage to update value
     */
    fun updateStage(apiStage: ApiStage) {
        // Koin is updated only when the stage actually changes. Calling this before init throws,
        // because apiStage is still unset.
        if (this.apiStage != apiStage) {
            this.apiStage = apiStage
            KoinInitializer.update()
        }
    }

    /**
     * Get environment stage
     *
     * @return current type of this stage
     */
    fun getStage(): ApiStage {
        // Throws if init has not run.
        return apiStage
    }
}
