/*
 * Declares a Koin module that registers the wallbox form validation and input-processing use cases
 * as singletons. Koin builds each definition on first request and then reuses it, and every get()
 * inside a definition is resolved from the parameter type of the constructor it feeds, so those
 * types must be registered in some loaded module.
 */
package com.ixtatia.mycar.charging_experience.di

import com.ixtatia.mycar.charging_experience.domain.model.validations.WallboxFormValidator
import com.ixtatia.mycar.charging_experience.domain.usecases.ConfirmPasswordUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ProcessMaxChargingPowerUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ProcessPriceUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ValidateFieldForBlankUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ValidateWallboxMaxChargingPowerUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ValidateWallboxNameUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ValidateWallboxPasswordUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ValidateWallboxPriceUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.WallboxFormValidationUseCase
import com.ixtatia.mycar.charging_experience.ui.common.helpers.PriceInputProcessor
import org.koin.dsl.module

val validationUseCaseModule = module {

    // --- Validation Use Cases ---
    single { ValidateFieldForBlankUseCase() }

    single { ValidateWallboxNameUseCase() }

    single { ValidateWallboxPriceUseCase() }

    // Arguments in order: blank-field, name, price, password, confirm-password and max-charging-power validators
    single {
        // The get() calls are resolved by type, so a constructor parameter added to this use case
        // needs another get() here.
        WallboxFormValidationUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single { ProcessPriceUseCase(get()) }

    single { ValidateWallboxPasswordUseCase() }

    single { ConfirmPasswordUseCase() }

    single { ValidateWallboxMaxChargingPowerUseCase() }

    single { ProcessMaxChargingPowerUseCase(get()) }

    single { WallboxFormValidator(get()) }

    // There is no constructor call here: the definition returns the object that
    // PriceInputProcessor names, so every injection receives that same instance.
    single { PriceInputProcessor }
}
