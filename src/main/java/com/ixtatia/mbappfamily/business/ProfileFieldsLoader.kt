package com.ixtatia.mbappfamily.business

import mercedesbenz.feature.common.interactor.ProfileFieldsInteractor

/**
 * Loads the profile fields of a country and language (which of the user's data a screen shows and asks for): the
 * family's name for feature common's [ProfileFieldsInteractor].
 */
interface ProfileFieldsLoader : ProfileFieldsInteractor
