package com.ixtatia.mycar.app;

import androidx.annotation.Nullable;

import org.koin.core.module.Module;

/**
 * The Koin module of a build variant's features, loaded after all others by KoinInitializer when
 * it is not null.
 */
public interface IFeatureModuleConfig {

    @Nullable
    Module getModule();
}
