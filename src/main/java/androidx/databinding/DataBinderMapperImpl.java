// Written by hand: stands where the data binding compiler would generate this class (no annotation processor runs in this build).
package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it merges the mappers of the app's
 * modules. The app module's own mapper (com.ixtatia.mycar, compiled in the build's second step) is added by name,
 * as a feature module's is: it is loaded when no mapper added here knows a layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    addMapper(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    addMapper(new mercedesbenz.feature.common.DataBinderMapperImpl());
    addMapper(new mercedesbenz.feature.misc.DataBinderMapperImpl());
    addMapper(new mercedesbenz.feature.settings.DataBinderMapperImpl());
    addMapper(new mercedesbenz.feature.legal.DataBinderMapperImpl());
    addMapper(new com.ixtatia.mbreachmekit.DataBinderMapperImpl());
    addMapper(new com.drasazo.android.DataBinderMapperImpl());
    addMapper(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    addMapper(new mercedesbenz.feature.digitalextras.DataBinderMapperImpl());
    addMapper(new mercedesbenz.feature.garage.DataBinderMapperImpl());
    addMapper("com.ixtatia.mycar");
  }
}
