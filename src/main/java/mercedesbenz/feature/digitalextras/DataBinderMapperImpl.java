/*
 * Turns an inflated view and its layout resource id into the matching typed binding object for
 * this module's 25 layouts. getDataBinder first maps the resource id to a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against one exact expected
 * string before it constructs the binding. getLayoutId works the other way, from a tag string back
 * to the resource id, and convertBrIdToString turns a property id into its name.
 * collectDependencies returns five further mapper instances, and all lookup tables are static and
 * filled once during class initialization.
 */
package mercedesbenz.feature.digitalextras;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mercedesbenz.feature.digitalextras.databinding.ActivityImmersiveVideoPlayerBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ActivityServiceActivationBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ActivityServiceActivationWizardBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentCommunicationPreferencesBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentContractAssignmentAgreementsBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentContractAssignmentConsentBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentContractAssignmentSignUpBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentOnboardingServiceActivationBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentPreServiceActivationBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentServiceActivationSuccessBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentServiceDetailBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentServiceGroupsBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentServiceOverviewBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentServicePrerequisiteBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentTanVerificationLightBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentVehicleHandoverBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.FragmentVideoTutorialBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ItemCommunicationPreferenceBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ItemElevatedSectionsSeparatorBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ItemServiceBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ItemServiceGroupBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ItemServiceInfoBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ItemServicePrerequisiteBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ItemServicePurchaseBindingImpl;
import mercedesbenz.feature.digitalextras.databinding.ViewToolbarWithStepsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 25 with no gaps. 0 is left out because SparseIntArray.get
   * returns 0 for an absent key, so 0 has to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYIMMERSIVEVIDEOPLAYER = 1;

  private static final int LAYOUT_ACTIVITYSERVICEACTIVATION = 2;

  private static final int LAYOUT_ACTIVITYSERVICEACTIVATIONWIZARD = 3;

  private static final int LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCES = 4;

  private static final int LAYOUT_FRAGMENTCONTRACTASSIGNMENTAGREEMENTS = 5;

  private static final int LAYOUT_FRAGMENTCONTRACTASSIGNMENTCONSENT = 6;

  private static final int LAYOUT_FRAGMENTCONTRACTASSIGNMENTSIGNUP = 7;

  private static final int LAYOUT_FRAGMENTONBOARDINGSERVICEACTIVATION = 8;

  private static final int LAYOUT_FRAGMENTPRESERVICEACTIVATION = 9;

  private static final int LAYOUT_FRAGMENTSERVICEACTIVATIONSUCCESS = 10;

  private static final int LAYOUT_FRAGMENTSERVICEDETAIL = 11;

  private static final int LAYOUT_FRAGMENTSERVICEGROUPS = 12;

  private static final int LAYOUT_FRAGMENTSERVICEOVERVIEW = 13;

  private static final int LAYOUT_FRAGMENTSERVICEPREREQUISITE = 14;

  private static final int LAYOUT_FRAGMENTTANVERIFICATIONLIGHT = 15;

  private static final int LAYOUT_FRAGMENTVEHICLEHANDOVER = 16;

  private static final int LAYOUT_FRAGMENTVIDEOTUTORIAL = 17;

  private static final int LAYOUT_ITEMCOMMUNICATIONPREFERENCE = 18;

  private static final int LAYOUT_ITEMELEVATEDSECTIONSSEPARATOR = 19;

  private static final int LAYOUT_ITEMSERVICE = 20;

  private static final int LAYOUT_ITEMSERVICEGROUP = 21;

  private static final int LAYOUT_ITEMSERVICEINFO = 22;

  private static final int LAYOUT_ITEMSERVICEPREREQUISITE = 23;

  private static final int LAYOUT_ITEMSERVICEPURCHASE = 24;

  private static final int LAYOUT_VIEWTOOLBARWITHSTEPS = 25;

  /**
   * Keyed by R.layout resource id and holding the local constant; it is sized for its 25 entries,
   * so the puts in the static block need no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each R.layout id must appear once here and once in InnerLayoutIdLookup, and its local
    // constant needs a case in getDataBinder. A layout added here without a case falls through to
    // return null, and a duplicate put overwrites the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.activity_immersive_video_player, LAYOUT_ACTIVITYIMMERSIVEVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.activity_service_activation, LAYOUT_ACTIVITYSERVICEACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.activity_service_activation_wizard, LAYOUT_ACTIVITYSERVICEACTIVATIONWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_communication_preferences, LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_agreements, LAYOUT_FRAGMENTCONTRACTASSIGNMENTAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_consent, LAYOUT_FRAGMENTCONTRACTASSIGNMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_sign_up, LAYOUT_FRAGMENTCONTRACTASSIGNMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_onboarding_service_activation, LAYOUT_FRAGMENTONBOARDINGSERVICEACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_pre_service_activation, LAYOUT_FRAGMENTPRESERVICEACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_service_activation_success, LAYOUT_FRAGMENTSERVICEACTIVATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_service_detail, LAYOUT_FRAGMENTSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_service_groups, LAYOUT_FRAGMENTSERVICEGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_service_overview, LAYOUT_FRAGMENTSERVICEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_service_prerequisite, LAYOUT_FRAGMENTSERVICEPREREQUISITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_tan_verification_light, LAYOUT_FRAGMENTTANVERIFICATIONLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_vehicle_handover, LAYOUT_FRAGMENTVEHICLEHANDOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.fragment_video_tutorial, LAYOUT_FRAGMENTVIDEOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.item_communication_preference, LAYOUT_ITEMCOMMUNICATIONPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.item_elevated_sections_separator, LAYOUT_ITEMELEVATEDSECTIONSSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.item_service, LAYOUT_ITEMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.item_service_group, LAYOUT_ITEMSERVICEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.item_service_info, LAYOUT_ITEMSERVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.item_service_prerequisite, LAYOUT_ITEMSERVICEPREREQUISITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.item_service_purchase, LAYOUT_ITEMSERVICEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.digitalextras.R.layout.view_toolbar_with_steps, LAYOUT_VIEWTOOLBARWITHSTEPS);
  }

  /**
   * Builds the binding for a single root view. A resource id unknown to this module yields null, a
   * known id with a missing or mismatched root tag throws, and a match constructs a new binding
   * around the given view and component on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_service gives 20 (LAYOUT_ITEMSERVICE), while a resource id from
    // another module is absent and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local constants. The tag is not read at all for foreign layouts, so
    // an untagged view from another module does not throw here.
    if(localizedLayoutId > 0) {
      // Only the tag of the view passed in is read; no child views are searched.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding class, so this
      // case is a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup only yields 1 to 25, and each of those has a case
      // that either returns or throws, so a positive id never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMMERSIVEVIDEOPLAYER: {
          // The literal sits on the left, so a tag that is not a String, or is a different string,
          // compares false without a cast. Only the variant ending in "_0" is accepted.
          if("layout/activity_immersive_video_player_0".equals(tag)) {
            return new ActivityImmersiveVideoPlayerBindingImpl(component, view);
          }
          // Reached for any other tag, such as "layout/activity_immersive_video_player_1" or an
          // unrelated object. The message embeds the received tag through its toString.
          throw new IllegalArgumentException("The tag for activity_immersive_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEACTIVATION: {
          if("layout/activity_service_activation_0".equals(tag)) {
            return new ActivityServiceActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEACTIVATIONWIZARD: {
          if("layout/activity_service_activation_wizard_0".equals(tag)) {
            return new ActivityServiceActivationWizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_activation_wizard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCES: {
          if("layout/fragment_communication_preferences_0".equals(tag)) {
            return new FragmentCommunicationPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_communication_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTASSIGNMENTAGREEMENTS: {
          if("layout/fragment_contract_assignment_agreements_0".equals(tag)) {
            return new FragmentContractAssignmentAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_assignment_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTASSIGNMENTCONSENT: {
          if("layout/fragment_contract_assignment_consent_0".equals(tag)) {
            return new FragmentContractAssignmentConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_assignment_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTASSIGNMENTSIGNUP: {
          if("layout/fragment_contract_assignment_sign_up_0".equals(tag)) {
            return new FragmentContractAssignmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_assignment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSERVICEACTIVATION: {
          if("layout/fragment_onboarding_service_activation_0".equals(tag)) {
            return new FragmentOnboardingServiceActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_service_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESERVICEACTIVATION: {
          if("layout/fragment_pre_service_activation_0".equals(tag)) {
            return new FragmentPreServiceActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_service_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEACTIVATIONSUCCESS: {
          if("layout/fragment_service_activation_success_0".equals(tag)) {
            return new FragmentServiceActivationSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_activation_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEDETAIL: {
          if("layout/fragment_service_detail_0".equals(tag)) {
            return new FragmentServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEGROUPS: {
          if("layout/fragment_service_groups_0".equals(tag)) {
            return new FragmentServiceGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEOVERVIEW: {
          if("layout/fragment_service_overview_0".equals(tag)) {
            return new FragmentServiceOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEPREREQUISITE: {
          if("layout/fragment_service_prerequisite_0".equals(tag)) {
            return new FragmentServicePrerequisiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_prerequisite is invalid. Received: " + tag);
        }
        // Every case follows this pattern of one exact tag string and one binding class. This tag
        // text must stay in step with the fragment_tan_verification_light key in
        // InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTTANVERIFICATIONLIGHT: {
          if("layout/fragment_tan_verification_light_0".equals(tag)) {
            return new FragmentTanVerificationLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tan_verification_light is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEHANDOVER: {
          if("layout/fragment_vehicle_handover_0".equals(tag)) {
            return new FragmentVehicleHandoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_handover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOTUTORIAL: {
          if("layout/fragment_video_tutorial_0".equals(tag)) {
            return new FragmentVideoTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNICATIONPREFERENCE: {
          if("layout/item_communication_preference_0".equals(tag)) {
            return new ItemCommunicationPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_communication_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMELEVATEDSECTIONSSEPARATOR: {
          if("layout/item_elevated_sections_separator_0".equals(tag)) {
            return new ItemElevatedSectionsSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_elevated_sections_separator is invalid. Received: " + tag);
        }
        // Worked path: a view inflated from R.layout.item_service maps to 20 and lands here. With
        // the tag "layout/item_service_0" it passes the equals check and gets a new
        // ItemServiceBindingImpl; with "layout/item_service_group_0" the same view throws below.
        case  LAYOUT_ITEMSERVICE: {
          if("layout/item_service_0".equals(tag)) {
            return new ItemServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEGROUP: {
          if("layout/item_service_group_0".equals(tag)) {
            return new ItemServiceGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEINFO: {
          if("layout/item_service_info_0".equals(tag)) {
            return new ItemServiceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEPREREQUISITE: {
          if("layout/item_service_prerequisite_0".equals(tag)) {
            return new ItemServicePrerequisiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_prerequisite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEPURCHASE: {
          if("layout/item_service_purchase_0".equals(tag)) {
            return new ItemServicePurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_purchase is invalid. Received: " + tag);
        }
        // This is the last constant, 25, which also matches the capacity of
        // INTERNAL_LAYOUT_ID_LOOKUP and the number of keys in InnerLayoutIdLookup.
        case  LAYOUT_VIEWTOOLBARWITHSTEPS: {
          if("layout/view_toolbar_with_steps_0".equals(tag)) {
            return new ViewToolbarWithStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_with_steps is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the lookup, that is, when localizedLayoutId
    // is 0.
    return null;
  }

  /**
   * Overload for layouts whose root yields several views. It validates input but never builds a
   * binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before the lookup, which guarantees that views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view overload; an unknown layout skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked and the other elements are not inspected. A known
      // layout with an untagged first view still throws, as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module uses merge roots, so there is nothing to bind here.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id and returns 0 for null and for any string
   * outside the 25 keys. For example, "layout/fragment_service_detail_0" gives
   * R.layout.fragment_service_detail.
   */
  @Override
  public int getLayoutId(String tag) {
    // This gives the same 0 an unknown tag would; the early return only skips the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. Returning tmpVal directly for a missing key would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a property id in InnerBrLookup, which holds only ids 0, 1 and 2. SparseArray.get
   * returns null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of five new mapper instances, in a fixed order, on every call. Nothing is
   * cached, so each caller gets its own objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that, under Java class initialization, the table is built only when
   * convertBrIdToString first touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 0, 1 and 2 are the only keys. A lookup of 3 or higher, or of a negative id, returns
      // null.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Also initialized lazily, on the first getLayoutId call. It inverts the tag checks in
   * getDataBinder and is keyed by the same strings.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must match, character for character, the literal in the corresponding
      // getDataBinder case. A string edited in only one place makes getLayoutId and getDataBinder
      // disagree about that layout.
      sKeys.put("layout/activity_immersive_video_player_0", mercedesbenz.feature.digitalextras.R.layout.activity_immersive_video_player);
      sKeys.put("layout/activity_service_activation_0", mercedesbenz.feature.digitalextras.R.layout.activity_service_activation);
      sKeys.put("layout/activity_service_activation_wizard_0", mercedesbenz.feature.digitalextras.R.layout.activity_service_activation_wizard);
      sKeys.put("layout/fragment_communication_preferences_0", mercedesbenz.feature.digitalextras.R.layout.fragment_communication_preferences);
      sKeys.put("layout/fragment_contract_assignment_agreements_0", mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_agreements);
      sKeys.put("layout/fragment_contract_assignment_consent_0", mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_consent);
      sKeys.put("layout/fragment_contract_assignment_sign_up_0", mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_sign_up);
      sKeys.put("layout/fragment_onboarding_service_activation_0", mercedesbenz.feature.digitalextras.R.layout.fragment_onboarding_service_activation);
      sKeys.put("layout/fragment_pre_service_activation_0", mercedesbenz.feature.digitalextras.R.layout.fragment_pre_service_activation);
      sKeys.put("layout/fragment_service_activation_success_0", mercedesbenz.feature.digitalextras.R.layout.fragment_service_activation_success);
      sKeys.put("layout/fragment_service_detail_0", mercedesbenz.feature.digitalextras.R.layout.fragment_service_detail);
      sKeys.put("layout/fragment_service_groups_0", mercedesbenz.feature.digitalextras.R.layout.fragment_service_groups);
      sKeys.put("layout/fragment_service_overview_0", mercedesbenz.feature.digitalextras.R.layout.fragment_service_overview);
      sKeys.put("layout/fragment_service_prerequisite_0", mercedesbenz.feature.digitalextras.R.layout.fragment_service_prerequisite);
      sKeys.put("layout/fragment_tan_verification_light_0", mercedesbenz.feature.digitalextras.R.layout.fragment_tan_verification_light);
      sKeys.put("layout/fragment_vehicle_handover_0", mercedesbenz.feature.digitalextras.R.layout.fragment_vehicle_handover);
      sKeys.put("layout/fragment_video_tutorial_0", mercedesbenz.feature.digitalextras.R.layout.fragment_video_tutorial);
      sKeys.put("layout/item_communication_preference_0", mercedesbenz.feature.digitalextras.R.layout.item_communication_preference);
      sKeys.put("layout/item_elevated_sections_separator_0", mercedesbenz.feature.digitalextras.R.layout.item_elevated_sections_separator);
      sKeys.put("layout/item_service_0", mercedesbenz.feature.digitalextras.R.layout.item_service);
      sKeys.put("layout/item_service_group_0", mercedesbenz.feature.digitalextras.R.layout.item_service_group);
      sKeys.put("layout/item_service_info_0", mercedesbenz.feature.digitalextras.R.layout.item_service_info);
      sKeys.put("layout/item_service_prerequisite_0", mercedesbenz.feature.digitalextras.R.layout.item_service_prerequisite);
      sKeys.put("layout/item_service_purchase_0", mercedesbenz.feature.digitalextras.R.layout.item_service_purchase);
      // There are 25 keys in all, one per layout constant, so every tag that getDataBinder accepts
      // also resolves here.
      sKeys.put("layout/view_toolbar_with_steps_0", mercedesbenz.feature.digitalextras.R.layout.view_toolbar_with_steps);
    }
  }
}
