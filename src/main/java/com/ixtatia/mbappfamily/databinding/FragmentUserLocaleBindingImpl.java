/*
 * Binds a locale-selection screen's views to a view model that exposes ten LiveData values:
 * loading, the country and language labels, the two choice lists, two expanded flags, consent,
 * device-info visibility and the next-button state. Each LiveData change sets one bit in the
 * shared mDirtyFlags word under a lock and asks for a rebind. executeBindings later copies and
 * clears that word, rereads only the values whose bits are set, re-registers their observers and
 * writes the results to the views. Input flows the other way: eight callback objects, each built
 * with a numeric source id, route clicks, picker changes and the consent toggle into three
 * _internalCallback methods, which forward to the current model.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Implements the three callback Listener interfaces so that every callback object built in the
 * constructor calls back into this instance with its source id, letting one switch per interface
 * choose the view model method to call.
 */
public class FragmentUserLocaleBindingImpl extends FragmentUserLocaleBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener, com.ixtatia.mbappfamily.generated.callback.OnChangeListener.Listener, com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 14 to 24 of the bindings
     * array; slots 0 to 13 hold the views that do have expressions, and mapBindings uses this
     * table to place the rest so the constructor can read them by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the constructor casts, for example
        // tv_headline goes to slot 15 and is read back as bindings[15].
        sViewsWithIds.put(R.id.tv_headline_container, 14);
        sViewsWithIds.put(R.id.tv_headline, 15);
        sViewsWithIds.put(R.id.location_title, 16);
        sViewsWithIds.put(R.id.divider_center, 17);
        sViewsWithIds.put(R.id.language_title, 18);
        sViewsWithIds.put(R.id.bottom_shadow_2, 19);
        sViewsWithIds.put(R.id.bottom_shadow_3, 20);
        sViewsWithIds.put(R.id.next_container, 21);
        sViewsWithIds.put(R.id.device_locale_info_icon_view, 22);
        sViewsWithIds.put(R.id.device_locale_info_text_view, 23);
        sViewsWithIds.put(R.id.tv_consent_disclaimer, 24);
    }
    /**
     * Bits 0x1 to 0x200 stand for LiveData local ids 0 to 9 (bit = 1 shifted left by the id, so id
     * 4 is 0x10), 0x400 for the model variable and 0x800 for a full invalidation. All access is
     * inside synchronized(this). The constructor's invalidateAll replaces the all-ones starting
     * value with 0x800.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * The number in each callback field name differs from the source id it reports; mCallback23
     * reports 8 and mCallback16 reports 1, so the switch cases follow the constructor argument,
     * not the field name.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    /**
     * The language picker's change listener (source id 6); mCallback18 below is the country
     * picker's (id 3), and both end in onLocaleChanged.
     */
    private final com.ixtatia.mbappfamily.views.ModelNumberPicker.OnChangeListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Only checked-change listener, for the consent checkbox, with source id 7.
     */
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback22;
    private final com.ixtatia.mbappfamily.views.ModelNumberPicker.OnChangeListener mCallback18;

    /**
     * mapBindings walks the root view and fills an array of 25 slots using the layout tags and
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public FragmentUserLocaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of observed local fields, matching ids 0 to 9 used by
     * updateLiveDataRegistration and onFieldChange. Array slots are cast in the superclass
     * constructor's parameter order, not by index; a wrong index here would cast the wrong view.
     */
    private FragmentUserLocaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[13]
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[12]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[23]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView) bindings[18]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView) bindings[16]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[21]
            , (com.ixtatia.mbappfamily.views.ModelNumberPicker) bindings[5]
            , (com.ixtatia.mbappfamily.views.ModelNumberPicker) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[24]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[15]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[14]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find the fourteen views in slots 0 to
        // 13, so no leftover binding tag remains on them.
        this.btnNext.setTag(null);
        this.checkbox.setTag(null);
        this.chooserContainer.setTag(null);
        this.deviceLocaleInfoContainer.setTag(null);
        this.dividerBottom2.setTag(null);
        this.dividerCenter2.setTag(null);
        this.ivArrowCountry.setTag(null);
        this.ivArrowLanguage.setTag(null);
        // Slot 0 is the root layout; the superclass receives no field for it, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickerCountry.setTag(null);
        this.pickerLanguage.setTag(null);
        this.progress.setTag(null);
        this.tvSelectedCountry.setTag(null);
        this.tvSelectedLanguage.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 8);
        // Source ids 1 to 8 tie each listener to one case in the callback switches; every id is
        // unique across all three listener kinds.
        mCallback19 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.ixtatia.mbappfamily.generated.callback.OnChangeListener(this, 6);
        mCallback20 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener(this, 7);
        mCallback18 = new com.ixtatia.mbappfamily.generated.callback.OnChangeListener(this, 3);
        // Runs after every callback field is assigned, so the first binding pass, which wires
        // listeners under bit 0x800, never installs a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelSelectedLanguageDisplayValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNextButtonEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelCountries((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.locale.model.LocaleModel>) object, fieldId);
            case 4 :
                return onChangeModelCountriesExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelLanguagesExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelIsConsentChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelIsDeviceSettingsInfoVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelLanguages((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.locale.model.LocaleModel>) object, fieldId);
            case 9 :
                return onChangeModelSelectedCountryDisplayValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts; any other field id leaves the flags alone and
     * returns false, so no rebind is requested. The handlers below follow the same pattern, each
     * with its own bit.
     */
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectedLanguageDisplayValue(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSelectedLanguageDisplayValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A MediatorLiveData is registered like the plain ones; its bit 0x4 drives only the next
     * button's enabled state.
     */
    private boolean onChangeModelNextButtonEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelNextButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass give the countries list object to pickerCountry again.
     */
    private boolean onChangeModelCountries(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.locale.model.LocaleModel> ModelCountries, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountriesExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCountriesExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes dividerBottom2, the language arrow and pickerLanguage visibility
     * together.
     */
    private boolean onChangeModelLanguagesExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLanguagesExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsConsentChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsConsentChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Read-only LiveData; bit 0x80 drives the visibility of deviceLocaleInfoContainer.
     */
    private boolean onChangeModelIsDeviceSettingsInfoVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsDeviceSettingsInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLanguages(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.locale.model.LocaleModel> ModelLanguages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes both the country picker's initial selection and the country label text.
     */
    private boolean onChangeModelSelectedCountryDisplayValue(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSelectedCountryDisplayValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The model is read once, so every block in this pass works from the same model reference.
        com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSelectedLanguageDisplayValue = null;
        java.lang.String modelSelectedLanguageDisplayValueGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelNextButtonEnabled = null;
        java.lang.Boolean modelNextButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelNextButtonEnabled = false;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.locale.model.LocaleModel> modelCountries = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCountriesExpanded = null;
        java.lang.Boolean modelCountriesExpandedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCountriesExpanded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCountriesExpanded1 = false;
        int modelCountriesExpandedViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLanguagesExpanded = null;
        java.lang.Boolean modelLanguagesExpandedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLanguagesExpanded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLanguagesExpanded1 = false;
        int modelLanguagesExpandedViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsConsentChecked = null;
        java.lang.Boolean modelIsConsentCheckedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsConsentCheckedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsDeviceSettingsInfoVisible = null;
        java.lang.Boolean modelIsDeviceSettingsInfoVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsDeviceSettingsInfoVisible = false;
        int modelIsDeviceSettingsInfoVisibleViewVISIBLEViewGONE = 0;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.locale.model.LocaleModel> modelLanguages = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSelectedCountryDisplayValue = null;
        java.lang.String modelSelectedCountryDisplayValueGetValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xfff covers all twelve defined bits. All needed values are read in this first half;
        // views are written only in the second half.
        if ((dirtyFlags & 0xfffL) != 0) {

                // safeUnbox turns a null Boolean into false, so with no model or no value yet,
                // loading counts as false: the chooser gets true and the progress spinner gets
                // false.
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (model != null) {
                            // read model.loading
                            modelLoading = model.getLoading();
                        }
                        // Registering a null LiveData (when the model is null) removes any earlier
                        // observer for id 0, so a LiveData from a previous model no longer
                        // triggers rebinds; the same holds for ids 1 to 9 below.
                        updateLiveDataRegistration(0, modelLoading);

                        if (modelLoading != null) {
                            // read model.loading.getValue()
                            modelLoadingGetValue = modelLoading.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                        notAndroidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue;
                }
                // The label string stays null when the model or its value is absent, and that null
                // is what reaches setText.
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (model != null) {
                            // read model.selectedLanguageDisplayValue
                            modelSelectedLanguageDisplayValue = model.getSelectedLanguageDisplayValue();
                        }
                        updateLiveDataRegistration(1, modelSelectedLanguageDisplayValue);

                        if (modelSelectedLanguageDisplayValue != null) {
                            // read model.selectedLanguageDisplayValue.getValue()
                            modelSelectedLanguageDisplayValueGetValue = modelSelectedLanguageDisplayValue.getValue();
                        }
                }
                // A null or absent value unboxes to false, which leaves the next button disabled.
                if ((dirtyFlags & 0xc04L) != 0) {

                        if (model != null) {
                            // read model.nextButtonEnabled
                            modelNextButtonEnabled = model.getNextButtonEnabled();
                        }
                        updateLiveDataRegistration(2, modelNextButtonEnabled);

                        if (modelNextButtonEnabled != null) {
                            // read model.nextButtonEnabled.getValue()
                            modelNextButtonEnabledGetValue = modelNextButtonEnabled.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.nextButtonEnabled.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxModelNextButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelNextButtonEnabledGetValue);
                }
                // Only the LiveData object is kept, because setItems receives the list holder
                // itself; the value read here is not stored.
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (model != null) {
                            // read model.countries
                            modelCountries = model.getCountries();
                        }
                        updateLiveDataRegistration(3, modelCountries);

                        if (modelCountries != null) {
                            // read model.countries.getValue()
                            modelCountries.getValue();
                        }
                }
                // Example: countriesExpanded true gives View.VISIBLE for dividerCenter2; false or
                // null gives View.INVISIBLE, which hides the divider but keeps its layout space.
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (model != null) {
                            // read model.countriesExpanded
                            modelCountriesExpanded = model.getCountriesExpanded();
                        }
                        updateLiveDataRegistration(4, modelCountriesExpanded);

                        if (modelCountriesExpanded != null) {
                            // read model.countriesExpanded.getValue()
                            modelCountriesExpandedGetValue = modelCountriesExpanded.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.countriesExpanded.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxModelCountriesExpanded = androidx.databinding.ViewDataBinding.safeUnbox(modelCountriesExpandedGetValue);
                        // The second unboxed copy feeds the arrow rotation, while the first drives
                        // the divider and picker visibility; both come from the same Boolean, so
                        // they never disagree.
                        androidxDatabindingViewDataBindingSafeUnboxModelCountriesExpanded1 = androidx.databinding.ViewDataBinding.safeUnbox(modelCountriesExpandedGetValue);
                        if((dirtyFlags & 0xc10L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxModelCountriesExpanded) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.countriesExpanded.getValue()) ? View.VISIBLE : View.INVISIBLE
                        modelCountriesExpandedViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxModelCountriesExpanded ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                // Same pattern as the countries block, keyed on bit 0x20 and feeding the language
                // divider, arrow and picker.
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (model != null) {
                            // read model.languagesExpanded
                            modelLanguagesExpanded = model.getLanguagesExpanded();
                        }
                        updateLiveDataRegistration(5, modelLanguagesExpanded);

                        if (modelLanguagesExpanded != null) {
                            // read model.languagesExpanded.getValue()
                            modelLanguagesExpandedGetValue = modelLanguagesExpanded.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.languagesExpanded.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxModelLanguagesExpanded = androidx.databinding.ViewDataBinding.safeUnbox(modelLanguagesExpandedGetValue);
                        androidxDatabindingViewDataBindingSafeUnboxModelLanguagesExpanded1 = androidx.databinding.ViewDataBinding.safeUnbox(modelLanguagesExpandedGetValue);
                        if((dirtyFlags & 0xc20L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxModelLanguagesExpanded) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.languagesExpanded.getValue()) ? View.VISIBLE : View.INVISIBLE
                        modelLanguagesExpandedViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxModelLanguagesExpanded ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                // Bit 0x40: the unboxed consent value sets the checkbox state, and null counts as
                // unchecked.
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (model != null) {
                            // read model.isConsentChecked
                            modelIsConsentChecked = model.isConsentChecked();
                        }
                        updateLiveDataRegistration(6, modelIsConsentChecked);

                        if (modelIsConsentChecked != null) {
                            // read model.isConsentChecked.getValue()
                            modelIsConsentCheckedGetValue = modelIsConsentChecked.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.isConsentChecked.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxModelIsConsentCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsConsentCheckedGetValue);
                }
                // False maps to View.GONE rather than INVISIBLE, so the info container gives up
                // its layout space, unlike the two dividers.
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (model != null) {
                            // read model.isDeviceSettingsInfoVisible
                            modelIsDeviceSettingsInfoVisible = model.isDeviceSettingsInfoVisible();
                        }
                        updateLiveDataRegistration(7, modelIsDeviceSettingsInfoVisible);

                        if (modelIsDeviceSettingsInfoVisible != null) {
                            // read model.isDeviceSettingsInfoVisible.getValue()
                            modelIsDeviceSettingsInfoVisibleGetValue = modelIsDeviceSettingsInfoVisible.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.isDeviceSettingsInfoVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxModelIsDeviceSettingsInfoVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelIsDeviceSettingsInfoVisibleGetValue);
                        if((dirtyFlags & 0xc80L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxModelIsDeviceSettingsInfoVisible) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.isDeviceSettingsInfoVisible.getValue()) ? View.VISIBLE : View.GONE
                        modelIsDeviceSettingsInfoVisibleViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxModelIsDeviceSettingsInfoVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0xd00 is 0x100 plus the model and invalidate bits, and selects the languages
                // list.
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (model != null) {
                            // read model.languages
                            modelLanguages = model.getLanguages();
                        }
                        updateLiveDataRegistration(8, modelLanguages);

                        if (modelLanguages != null) {
                            // read model.languages.getValue()
                            modelLanguages.getValue();
                        }
                }
                // 0xe00 is 0x200 plus the model and invalidate bits, and selects the
                // selected-country label.
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (model != null) {
                            // read model.selectedCountryDisplayValue
                            modelSelectedCountryDisplayValue = model.getSelectedCountryDisplayValue();
                        }
                        updateLiveDataRegistration(9, modelSelectedCountryDisplayValue);

                        if (modelSelectedCountryDisplayValue != null) {
                            // read model.selectedCountryDisplayValue.getValue()
                            modelSelectedCountryDisplayValueGetValue = modelSelectedCountryDisplayValue.getValue();
                        }
                }
        }
        // Each view write repeats the mask of the block that computed its value. Without that
        // guard, untouched locals would still hold their defaults (false, null, 0) and would
        // overwrite views whose data did not change.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.btnNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelNextButtonEnabled);
        }
        // Listeners are attached only on a full invalidation, the first of which the constructor
        // triggers. Source ids: next button 8, checkbox 7, country arrow 2, language arrow 5,
        // country picker 3, language picker 6, country label 1, language label 4.
        if ((dirtyFlags & 0x800L) != 0) {

            // The design-kit button and checkbox take their listeners through static binding
            // helpers rather than the standard View setters.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnNext, mCallback23);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, mCallback22);
            this.ivArrowCountry.setOnClickListener(mCallback17);
            this.ivArrowLanguage.setOnClickListener(mCallback20);
            this.pickerCountry.setOnChangeListener(mCallback18);
            this.pickerLanguage.setOnChangeListener(mCallback21);
            this.tvSelectedCountry.setOnClickListener(mCallback16);
            this.tvSelectedLanguage.setOnClickListener(mCallback19);
        }
        // If the model changes isConsentChecked in response to the checkbox callback, that change
        // comes back here through bit 0x40.
        if ((dirtyFlags & 0xc40L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxModelIsConsentCheckedGetValue);
        }
        // chooserContainer and progress receive opposite booleans, so a single loading change
        // switches both in the same pass.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.chooserContainer.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notAndroidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue));
            this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelLoadingGetValue));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The VISIBLE or GONE choice was made in the 0xc80 block above.
            this.deviceLocaleInfoContainer.setVisibility(modelIsDeviceSettingsInfoVisibleViewVISIBLEViewGONE);
        }
        // dividerBottom2 and pickerLanguage follow languagesExpanded, and the language arrow
        // receives the same flag through its second unboxed copy.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.dividerBottom2.setVisibility(modelLanguagesExpandedViewVISIBLEViewINVISIBLE);
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.rotateImageOpposite(this.ivArrowLanguage, androidxDatabindingViewDataBindingSafeUnboxModelLanguagesExpanded1);
            this.pickerLanguage.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelLanguagesExpanded));
        }
        // Same as the language group, for the country divider, arrow and picker under bit 0x10.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.dividerCenter2.setVisibility(modelCountriesExpandedViewVISIBLEViewINVISIBLE);
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.rotateImageOpposite(this.ivArrowCountry, androidxDatabindingViewDataBindingSafeUnboxModelCountriesExpanded1);
            this.pickerCountry.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelCountriesExpanded));
        }
        // The picker gets the LiveData itself for its initial selection, while the label gets only
        // its current String value.
        if ((dirtyFlags & 0xe00L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ModelNumberPickerBindingsKt.setInitialSelection(this.pickerCountry, modelSelectedCountryDisplayValue);
            this.tvSelectedCountry.setText(modelSelectedCountryDisplayValueGetValue);
        }
        // With no model, null is passed as the country list holder.
        if ((dirtyFlags & 0xc08L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ModelNumberPickerBindingsKt.setItems(this.pickerCountry, modelCountries);
        }
        // Same split as for the country: the LiveData goes to the picker, the plain String goes to
        // the label.
        if ((dirtyFlags & 0xc02L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ModelNumberPickerBindingsKt.setInitialSelection(this.pickerLanguage, modelSelectedLanguageDisplayValue);
            this.tvSelectedLanguage.setText(modelSelectedLanguageDisplayValueGetValue);
        }
        // The language list holder goes to pickerLanguage, or null when there is no model.
        if ((dirtyFlags & 0xd00L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ModelNumberPickerBindingsKt.setItems(this.pickerLanguage, modelLanguages);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel model = mModel;



        // The country label (1) and country arrow (2) both call onCountryClicked, the language
        // label (4) and language arrow (5) both call onLanguageClicked, and the next button (8)
        // calls onNextClicked. Any other id does nothing.
        switch(sourceId) {
            case 8: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // With no model set, the click is ignored instead of raising NullPointerException.
                if (modelJavaLangObjectNull) {


                    model.onNextClicked();
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLanguageClicked();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onCountryClicked();
                }
                break;
            }
            // The country arrow shares the country label's action, so tapping either one has the
            // same effect.
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onCountryClicked();
                }
                break;
            }
            // The language arrow shares the language label's action.
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLanguageClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnChange(int sourceId , com.ixtatia.mbappfamily.views.ModelNumberPicker.Pickable pickable) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel model = mModel;



        // The source id is not passed on, so onLocaleChanged receives only the picked Pickable,
        // whether it came from the country picker (3) or the language picker (6).
        switch(sourceId) {
            case 6: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // Without a model the picker change is dropped.
                if (modelJavaLangObjectNull) {



                    model.onLocaleChanged(pickable);
                }
                break;
            }
            // Same forwarding as for the language picker.
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onLocaleChanged(pickable);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean checked) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel model = mModel;



        // model != null
        modelJavaLangObjectNull = (model) != (null);
        // There is no switch on sourceId, because the consent checkbox (id 7) is the only
        // checked-change callback created, so every call comes from it.
        if (modelJavaLangObjectNull) {


            // The new checked state is passed on unchanged; with no model it is dropped.
            model.onCheckedChanged(checked);
        }
    }
}
