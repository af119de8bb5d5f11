/*
 * Turns the layout resource ids listed here into binding objects, and answers the reverse lookups
 * a data binding mapper must provide. A request for a view goes through INTERNAL_LAYOUT_ID_LOOKUP,
 * which turns the resource id into a small private number. A switch on that number then checks the
 * root view's tag and builds the matching binding class. getLayoutId goes the other way, from tag
 * string to resource id, and convertBrIdToString names the binding variable ids.
 * collectDependencies hands back five further mappers, and all lookup tables are static and filled
 * in static initializers.
 */
package mercedesbenz.feature.legal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mercedesbenz.feature.legal.databinding.ActivityHtmlUserAgreementBindingImpl;
import mercedesbenz.feature.legal.databinding.ActivityLegalBindingImpl;
import mercedesbenz.feature.legal.databinding.ActivityLicenseDetailBindingImpl;
import mercedesbenz.feature.legal.databinding.ActivityLicensesBindingImpl;
import mercedesbenz.feature.legal.databinding.FragmentHtmlUserAgreementBindingImpl;
import mercedesbenz.feature.legal.databinding.FragmentLegalBindingImpl;
import mercedesbenz.feature.legal.databinding.ItemLdssoBindingImpl;
import mercedesbenz.feature.legal.databinding.ItemLdssoImprintBindingImpl;
import mercedesbenz.feature.legal.databinding.ItemLicenseBindingImpl;
import mercedesbenz.feature.legal.databinding.FragmentForceToasAgreementsBindingImpl;
import mercedesbenz.feature.legal.databinding.FragmentForceLdssoAgreementsBindingImpl;
import mercedesbenz.feature.legal.databinding.ActivityForceAgreementsBindingImpl;
import mercedesbenz.feature.legal.databinding.ItemForceToasAgreementCaptionBindingImpl;
import mercedesbenz.feature.legal.databinding.ItemForceToasAgreementCheckboxBindingImpl;
import mercedesbenz.feature.legal.databinding.ActivityAgreementsBindingImpl;
import mercedesbenz.feature.legal.databinding.FragmentCodoAgreementsBindingImpl;
import mercedesbenz.feature.legal.databinding.ItemCodoAgreementBindingImpl;
import mercedesbenz.feature.legal.databinding.FragmentNatconBindingImpl;
import mercedesbenz.feature.legal.databinding.ItemNatconBindingImpl;
import mercedesbenz.feature.legal.databinding.FragmentMissingConsentBindingImpl;
import mercedesbenz.feature.legal.databinding.ActivityNewVersionAgreementsBindingImpl;
import mercedesbenz.feature.legal.databinding.FragmentNewVersionAgreementsBindingImpl;

/**
 * Each public method returns null or 0 for input it does not recognize rather than throwing. The
 * exception is a layout this class knows that arrives with a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers for each layout, used only as switch labels and as values of
   * INTERNAL_LAYOUT_ID_LOOKUP. They must stay distinct and above zero. Their order does not follow
   * declaration order, so a new layout needs a number not already taken.
   */
  private static final int LAYOUT_ACTIVITYHTMLUSERAGREEMENT = 3;

  private static final int LAYOUT_ACTIVITYLEGAL = 4;

  private static final int LAYOUT_ACTIVITYLICENSEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYLICENSES = 6;

  private static final int LAYOUT_FRAGMENTHTMLUSERAGREEMENT = 11;

  private static final int LAYOUT_FRAGMENTLEGAL = 12;

  private static final int LAYOUT_ITEMLDSSO = 20;

  private static final int LAYOUT_ITEMLDSSOIMPRINT = 21;

  private static final int LAYOUT_ITEMLICENSE = 22;

  private static final int LAYOUT_FRAGMENTFORCETOASAGREEMENTS = 10;

  private static final int LAYOUT_FRAGMENTFORCELDSSOAGREEMENTS = 9;

  private static final int LAYOUT_ACTIVITYFORCEAGREEMENTS = 2;

  private static final int LAYOUT_ITEMFORCETOASAGREEMENTCAPTION = 18;

  private static final int LAYOUT_ITEMFORCETOASAGREEMENTCHECKBOX = 19;

  private static final int LAYOUT_ACTIVITYAGREEMENTS = 1;

  private static final int LAYOUT_FRAGMENTCODOAGREEMENTS = 8;

  private static final int LAYOUT_ITEMCODOAGREEMENT = 16;

  private static final int LAYOUT_ITEMNATCON = 23;

  private static final int LAYOUT_FRAGMENTMISSINGCONSENT = 13;

  private static final int LAYOUT_FRAGMENTNATCON = 14;

  private static final int LAYOUT_ACTIVITYNEWVERSIONAGREEMENTS = 7;

  private static final int LAYOUT_FRAGMENTNEWVERSIONAGREEMENTS = 15;

  /**
   * Maps an R.layout resource id to its private number. It is sized for 23 entries and filled with
   * 22, one per constant above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs a resource id with its constant. A layout put here but given no case in
    // getDataBinder would pass the null-tag test and then fall out of the switch, returning null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_html_user_agreement, LAYOUT_ACTIVITYHTMLUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legal, LAYOUT_ACTIVITYLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_detail, LAYOUT_ACTIVITYLICENSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_licenses, LAYOUT_ACTIVITYLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_html_user_agreement, LAYOUT_FRAGMENTHTMLUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legal, LAYOUT_FRAGMENTLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ldsso, LAYOUT_ITEMLDSSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ldsso_imprint, LAYOUT_ITEMLDSSOIMPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_license, LAYOUT_ITEMLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_toas_agreements, LAYOUT_FRAGMENTFORCETOASAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_ldsso_agreements, LAYOUT_FRAGMENTFORCELDSSOAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_agreements, LAYOUT_ACTIVITYFORCEAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_force_toas_agreement_caption, LAYOUT_ITEMFORCETOASAGREEMENTCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_force_toas_agreement_checkbox, LAYOUT_ITEMFORCETOASAGREEMENTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreements, LAYOUT_ACTIVITYAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_codo_agreements, LAYOUT_FRAGMENTCODOAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_codo_agreement, LAYOUT_ITEMCODOAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_natcon, LAYOUT_ITEMNATCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missing_consent, LAYOUT_FRAGMENTMISSINGCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_natcon, LAYOUT_FRAGMENTNATCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_version_agreements, LAYOUT_ACTIVITYNEWVERSIONAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_version_agreements, LAYOUT_FRAGMENTNEWVERSIONAGREEMENTS);
  }

  /**
   * Resolves one root view: it looks up the private number, demands a tag on the view, then
   * creates the binding whose expected tag matches. For example, R.layout.activity_legal maps to
   * 4, which selects the LAYOUT_ACTIVITYLEGAL case. With the tag "layout/activity_legal_0" it
   * returns a new ActivityLegalBindingImpl bound to component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why no layout constant may use
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is not in this table, for example a layout resolved by one
    // of the mappers from collectDependencies. In that case all tag checks are skipped and null is
    // returned.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in this table, so views of other layouts are never
      // required to carry one here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag fails with RuntimeException. This differs from the null
        // returned for a layout the table does not hold.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag with the exact string for that layout
      // and returns a fresh binding on a match. Otherwise it throws IllegalArgumentException
      // naming the layout and echoing the received tag. Because equals is called on the string
      // literal, a tag of any other object type just fails to match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHTMLUSERAGREEMENT: {
          if ("layout/activity_html_user_agreement_0".equals(tag)) {
            return new ActivityHtmlUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_html_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEGAL: {
          if ("layout/activity_legal_0".equals(tag)) {
            return new ActivityLegalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSEDETAIL: {
          if ("layout/activity_license_detail_0".equals(tag)) {
            return new ActivityLicenseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSES: {
          if ("layout/activity_licenses_0".equals(tag)) {
            return new ActivityLicensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_licenses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHTMLUSERAGREEMENT: {
          if ("layout/fragment_html_user_agreement_0".equals(tag)) {
            return new FragmentHtmlUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_html_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEGAL: {
          if ("layout/fragment_legal_0".equals(tag)) {
            return new FragmentLegalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLDSSO: {
          if ("layout/item_ldsso_0".equals(tag)) {
            return new ItemLdssoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ldsso is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLDSSOIMPRINT: {
          if ("layout/item_ldsso_imprint_0".equals(tag)) {
            return new ItemLdssoImprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ldsso_imprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLICENSE: {
          if ("layout/item_license_0".equals(tag)) {
            return new ItemLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_license is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORCETOASAGREEMENTS: {
          if ("layout/fragment_force_toas_agreements_0".equals(tag)) {
            return new FragmentForceToasAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_force_toas_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORCELDSSOAGREEMENTS: {
          if ("layout/fragment_force_ldsso_agreements_0".equals(tag)) {
            return new FragmentForceLdssoAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_force_ldsso_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCEAGREEMENTS: {
          if ("layout/activity_force_agreements_0".equals(tag)) {
            return new ActivityForceAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORCETOASAGREEMENTCAPTION: {
          if ("layout/item_force_toas_agreement_caption_0".equals(tag)) {
            return new ItemForceToasAgreementCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_force_toas_agreement_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORCETOASAGREEMENTCHECKBOX: {
          if ("layout/item_force_toas_agreement_checkbox_0".equals(tag)) {
            return new ItemForceToasAgreementCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_force_toas_agreement_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENTS: {
          if ("layout/activity_agreements_0".equals(tag)) {
            return new ActivityAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODOAGREEMENTS: {
          if ("layout/fragment_codo_agreements_0".equals(tag)) {
            return new FragmentCodoAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_codo_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCODOAGREEMENT: {
          if ("layout/item_codo_agreement_0".equals(tag)) {
            return new ItemCodoAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_codo_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATCON: {
          if ("layout/item_natcon_0".equals(tag)) {
            return new ItemNatconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_natcon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSINGCONSENT: {
          if ("layout/fragment_missing_consent_0".equals(tag)) {
            return new FragmentMissingConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_missing_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATCON: {
          if ("layout/fragment_natcon_0".equals(tag)) {
            return new FragmentNatconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_natcon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVERSIONAGREEMENTS: {
          if ("layout/activity_new_version_agreements_0".equals(tag)) {
            return new ActivityNewVersionAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_version_agreements is invalid. Received: " + tag);
        }
        // A new layout needs a case here, the import of its binding class, a constant and entries
        // in both lookup tables.
        case  LAYOUT_FRAGMENTNEWVERSIONAGREEMENTS: {
          if ("layout/fragment_new_version_agreements_0".equals(tag)) {
            return new FragmentNewVersionAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_version_agreements is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids, and for a known number that no case lists.
    return null;
  }

  /**
   * Variant for a layout that yields several root views; only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and zero test as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed. For a layout in the table, the method throws if the first view has no
      // tag and otherwise falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: the tag string a layout's root carries becomes its
   * R.layout id. For example, "layout/item_natcon_0" gives R.layout.item_natcon.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading InnerLayoutIdLookup, so such a call does not trigger
    // that holder's static initialization.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. That becomes 0 here, the same not-found value
    // the layout lookup uses, instead of a NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get gives null for any id not put in InnerBrLookup, and that null is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call. It holds the base adapters mapper of the androidx data binding
   * library first, then the mappers of four other packages, in insertion order. The initial
   * capacity of 5 matches the number added, and the class does not read this list itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString reads sKeys, not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four ids put below; SparseArray grows if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids run without gaps from 0 to 3, each mapped to the variable name returned by
      // convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder class for getLayoutId, initialized lazily in the same way. Its keys are the exact tag
   * strings that getDataBinder compares against, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 22 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of
     * resource id; 23 is only an initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", matching the literal
      // tested in the corresponding switch case.
      sKeys.put("layout/activity_html_user_agreement_0", R.layout.activity_html_user_agreement);
      sKeys.put("layout/activity_legal_0", R.layout.activity_legal);
      sKeys.put("layout/activity_license_detail_0", R.layout.activity_license_detail);
      sKeys.put("layout/activity_licenses_0", R.layout.activity_licenses);
      sKeys.put("layout/fragment_html_user_agreement_0", R.layout.fragment_html_user_agreement);
      sKeys.put("layout/fragment_legal_0", R.layout.fragment_legal);
      sKeys.put("layout/item_ldsso_0", R.layout.item_ldsso);
      sKeys.put("layout/item_ldsso_imprint_0", R.layout.item_ldsso_imprint);
      sKeys.put("layout/item_license_0", R.layout.item_license);
      sKeys.put("layout/fragment_force_toas_agreements_0", R.layout.fragment_force_toas_agreements);
      sKeys.put("layout/fragment_force_ldsso_agreements_0", R.layout.fragment_force_ldsso_agreements);
      sKeys.put("layout/activity_force_agreements_0", R.layout.activity_force_agreements);
      sKeys.put("layout/item_force_toas_agreement_caption_0", R.layout.item_force_toas_agreement_caption);
      sKeys.put("layout/item_force_toas_agreement_checkbox_0", R.layout.item_force_toas_agreement_checkbox);
      sKeys.put("layout/activity_agreements_0", R.layout.activity_agreements);
      sKeys.put("layout/fragment_codo_agreements_0", R.layout.fragment_codo_agreements);
      sKeys.put("layout/item_codo_agreement_0", R.layout.item_codo_agreement);
      sKeys.put("layout/item_natcon_0", R.layout.item_natcon);
      sKeys.put("layout/fragment_missing_consent_0", R.layout.fragment_missing_consent);
      sKeys.put("layout/fragment_natcon_0", R.layout.fragment_natcon);
      sKeys.put("layout/activity_new_version_agreements_0", R.layout.activity_new_version_agreements);
      sKeys.put("layout/fragment_new_version_agreements_0", R.layout.fragment_new_version_agreements);
    }
  }
}
