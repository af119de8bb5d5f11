/*
 * Provides a PictureGalleryViewModel to Koin with no dependencies.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PictureGalleryViewModelDefinition :
    Function2<Scope, ParametersHolder, PictureGalleryViewModel> {

    /**
     * Scope and parameters go unused; every call returns a newly constructed ViewModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PictureGalleryViewModel()
}
