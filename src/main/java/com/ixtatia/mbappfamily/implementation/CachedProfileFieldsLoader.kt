package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.ProfileFieldsLoader
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.interactor.ProfileFieldsInteractor
import mercedesbenz.feature.common.interactor.ProfileFieldsInteractorImpl

/**
 * The profile fields from the ingress kit's cache, fetched from the user backend when the cache has none (feature
 * common's [ProfileFieldsInteractorImpl]).
 */
class CachedProfileFieldsLoader :
    ProfileFieldsLoader,
    ProfileFieldsInteractor by ProfileFieldsInteractorImpl(MBIngressKit.userDataRepository())
