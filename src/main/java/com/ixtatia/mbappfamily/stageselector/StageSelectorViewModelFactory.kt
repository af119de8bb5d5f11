/*
 * Builds the stage selector view model on an SDK-backed stage selector made from the app's mobile
 * SDK settings.
 */
package com.ixtatia.mbappfamily.stageselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.StageSelector
import com.ixtatia.mbappfamily.implementation.SDKStageSelector
import com.ixtatia.mbappfamily.stageselector.interactor.StageSelectionInteractorImpl

class StageSelectorViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stageSelector: StageSelector = SDKStageSelector(MBAppFamily.mobileSdkSettings())
        // Each create call makes a new selector and registers the app-wide observer on it before
        // the view model uses it.
        stageSelector.registerStageSelectionObserver(MBAppFamily.stageSelectionObserver)

        // The cast assumes modelClass is StageSelectorViewModel, since modelClass itself is never
        // checked.
        return StageSelectorViewModel(StageSelectionInteractorImpl(stageSelector)) as T
    }
}
