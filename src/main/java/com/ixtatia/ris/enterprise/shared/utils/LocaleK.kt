package com.ixtatia.ris.enterprise.shared.utils

import java.util.Locale

/**
 * Class to handle the locale.
 * It is requested that during code refactoring we use
 * [LocaleWrapper.getDefaultLocale] whenever you want to get the current default locale.
 */
@Deprecated(message = "LocaleK object should not be used as it is not test friendly and contributes to make TimeUtils a god object."+
                      "It will be removed in future, so please use LocaleWrapper instead.",
                        replaceWith = ReplaceWith("LocaleWrapper",
                        "com.ixtatia.ris.enterprise.shared.utils"))
object LocaleK {

    /**
     * Returns the current default locale.
     * It is requested that, instead of this method, [LocaleWrapper.getDefaultLocale] should be used
     * during code refactoring.
     */
    @Deprecated(message = "LocaleK object is now deprecated",
                replaceWith = ReplaceWith("LocaleWrapper.getDefaultLocale",
                "com.ixtatia.ris.enterprise.shared.utils"))
    /**
     * Each call builds a new LocaleWrapper. The result is whatever
     * LocaleWrapper.getDefaultLocale() returns, so moving callers to LocaleWrapper keeps their
     * behaviour.
     */
    fun getDefault(): Locale = LocaleWrapper().getDefaultLocale()

}
