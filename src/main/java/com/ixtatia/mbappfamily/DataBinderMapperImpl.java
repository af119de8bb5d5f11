/*
 * Resolves Android data-binding objects for this module's layouts. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal id. The inflated root view's
 * tag is then checked against the tag string expected for that layout, and the matching binding
 * class is constructed. Internal ids 1 to 50 are handled by internalGetViewDataBinding0 and ids 51
 * to 89 by internalGetViewDataBinding1, with getDataBinder choosing between them. getLayoutId runs
 * the reverse direction, from a tag string back to a resource id, and convertBrIdToString names
 * binding-variable ids. Unknown inputs yield null or 0 rather than an error.
 */
package com.ixtatia.mbappfamily;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.databinding.ActivityAccountLinkageBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentUserLocaleBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemProfileFieldSwitchBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityProfileDynamicEditBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentProfileDynamicEditBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemRegistrationLegalCaptionBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemRegistrationLegalCheckboxBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentRegistrationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAssignVehicleActionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityTransactionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityAssignVehicleBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityMbAppFamilyBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityMbLoginBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivitySplashBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityStageSelectorBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemStageHeaderBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemStageSelectorBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityFamilyAppsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentFamilyAppsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityIdentityCheckHintBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityRequiredAgreementsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAccountDetailBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAccountLinkageConsentBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAccountLinkageResultBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAccountTypesOverviewBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentProviderOverviewBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentVodafoneResultBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemAccountActionBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemAccountOverviewBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemAccountTypeBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemChargingLegalBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentChargingTransactionsLegalInfoBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityChargingTransactionsLegalBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityAssignLegacyBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityDigitalExtrasBridgeBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityBodyHeightBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityContactChannelBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityDeviceLoginBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityForceUpdateBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityGarageBridgeAbstractBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityLocalProfilesBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityProfileBridgeAbstractBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityProfilePictureEditorBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityQrInvitationBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityUserDetailsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityUserManagementBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityUserPinBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityVerificationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAssignLegacySuccessfulBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentDeleteIdentifierBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentDeviceLoginAuthorizeBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentDeviceLoginSuccessBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentFinishWebLoginBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSearchAndPickBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentTransactionOptionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentUserPinBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemChooseAppBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemLocalProfileBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemProfileEditTextBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemProfileFieldCheckBoxSettableBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSearchAndPickBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSubUserVehicleBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemUserManagementCategoryBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityPushDialogBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemUserManagementLocalProfileBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityRifBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAssignmentQrInfoBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentChargingTransactionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentCodeIdentificationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentCodeValidationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentCredentialsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentFuelAndPayTransactionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentParkingTransactionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentVehicleDetectedBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemChargingTransactionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemFuelAndPayTransactionBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemParkingTransactionBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemPickableMonthBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemTransactionDayBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewMbMonthPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public override answers one kind of lookup for the data-binding runtime, and all shared
 * state is static: it is filled once by static initializers and only read afterwards. The tables
 * must stay in step. A layout registered in INTERNAL_LAYOUT_ID_LOOKUP needs a case in the dispatch
 * method its internal id selects. Its tag string must appear both in that case and in
 * InnerLayoutIdLookup. Otherwise getDataBinder returns null or throws for it, or getLayoutId
 * returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are private to this class and separate from the R.layout values. Each constant
   * holds a distinct value between 1 and 89, and that value alone decides, through (id - 1) / 50,
   * which dispatch method must hold its case. The constants are declared in no numeric order, so
   * when adding one, the chosen number matters, not where it is written.
   */
  private static final int LAYOUT_ITEMCHARGINGLEGAL = 67;

  private static final int LAYOUT_FRAGMENTCHARGINGTRANSACTIONSLEGALINFO = 43;

  private static final int LAYOUT_ACTIVITYCHARGINGTRANSACTIONSLEGAL = 6;

  private static final int LAYOUT_ACTIVITYASSIGNLEGACY = 2;

  private static final int LAYOUT_ACTIVITYDIGITALEXTRASBRIDGE = 9;
  private static final int LAYOUT_ACTIVITYBODYHEIGHT = 5;

  private static final int LAYOUT_ACTIVITYCONTACTCHANNEL = 7;
  private static final int LAYOUT_ACTIVITYDEVICELOGIN = 8;

  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 11;

  private static final int LAYOUT_ACTIVITYGARAGEBRIDGEABSTRACT = 13;

  private static final int LAYOUT_ACTIVITYLOCALPROFILES = 15;

  private static final int LAYOUT_ACTIVITYPROFILEBRIDGEABSTRACT = 19;
  private static final int LAYOUT_ACTIVITYPROFILEPICTUREEDITOR = 21;

  private static final int LAYOUT_ACTIVITYQRINVITATION = 23;

  private static final int LAYOUT_ACTIVITYUSERDETAILS = 30;

  private static final int LAYOUT_ACTIVITYUSERMANAGEMENT = 31;

  private static final int LAYOUT_ACTIVITYUSERPIN = 32;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 33;

  private static final int LAYOUT_FRAGMENTASSIGNLEGACYSUCCESSFUL = 38;

  private static final int LAYOUT_FRAGMENTDELETEIDENTIFIER = 47;

  /**
   * Value 51 is the first id of the second block: (51 - 1) / 50 = 1, which is why its case lives
   * in internalGetViewDataBinding1 rather than internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTFINISHWEBLOGIN = 51;

  private static final int LAYOUT_FRAGMENTDEVICELOGINAUTHORIZE = 48;

  private static final int LAYOUT_FRAGMENTDEVICELOGINSUCCESS = 49;

  private static final int LAYOUT_FRAGMENTSEARCHANDPICK = 58;

  private static final int LAYOUT_FRAGMENTTRANSACTIONOPTIONS = 59;

  private static final int LAYOUT_FRAGMENTUSERPIN = 61;

  private static final int LAYOUT_ITEMCHOOSEAPP = 69;

  private static final int LAYOUT_ITEMLOCALPROFILE = 71;

  private static final int LAYOUT_ITEMPROFILEEDITTEXT = 74;

  private static final int LAYOUT_ITEMPROFILEFIELDCHECKBOXSETTABLE = 75;

  private static final int LAYOUT_ITEMSEARCHANDPICK = 82;

  private static final int LAYOUT_ITEMUSERMANAGEMENTCATEGORY = 85;

  private static final int LAYOUT_ITEMSUBUSERVEHICLE = 86;

  private static final int LAYOUT_ITEMUSERMANAGEMENTLOCALPROFILE = 88;

  private static final int LAYOUT_ACTIVITYFAMILYAPPS = 10;

  /**
   * At 50 this is the last id of the first block: (50 - 1) / 50 = 0, so its case sits in
   * internalGetViewDataBinding0, while 51 and up go to the second method.
   */
  private static final int LAYOUT_FRAGMENTFAMILYAPPS = 50;

  private static final int LAYOUT_ACTIVITYIDENTITYCHECKHINT = 14;

  private static final int LAYOUT_ACTIVITYREQUIREDAGREEMENTS = 24;

  private static final int LAYOUT_ACTIVITYMBAPPFAMILY = 16;

  private static final int LAYOUT_ACTIVITYMBLOGIN = 17;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYSTAGESELECTOR = 28;

  private static final int LAYOUT_ITEMSTAGEHEADER = 83;

  private static final int LAYOUT_ITEMSTAGESELECTOR = 84;

  private static final int LAYOUT_ACTIVITYPUSHDIALOG = 22;
  /**
   * The smallest internal id is 1, never 0. SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as a layout this class does not own. A constant with value 0
   * would therefore be indistinguishable from a miss and its binding could never be built.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLINKAGE = 1;

  private static final int LAYOUT_FRAGMENTACCOUNTDETAIL = 34;

  private static final int LAYOUT_FRAGMENTACCOUNTLINKAGECONSENT = 35;

  private static final int LAYOUT_FRAGMENTACCOUNTLINKAGERESULT = 36;

  private static final int LAYOUT_FRAGMENTACCOUNTTYPESOVERVIEW = 37;

  private static final int LAYOUT_FRAGMENTPROVIDEROVERVIEW = 56;

  private static final int LAYOUT_FRAGMENTVODAFONERESULT = 63;

  private static final int LAYOUT_ITEMACCOUNTACTION = 64;

  private static final int LAYOUT_ITEMACCOUNTOVERVIEW = 65;

  private static final int LAYOUT_ITEMACCOUNTTYPE = 66;

  private static final int LAYOUT_ITEMPICKABLEMONTH = 73;

  /**
   * 89 is the largest internal id, and (89 - 1) / 50 = 1 keeps it in the second block. This layout
   * is also the only one the View[] overload of getDataBinder accepts, because its binding is
   * constructed from an array of root views.
   */
  private static final int LAYOUT_VIEWMBMONTHPICKER = 89;

  private static final int LAYOUT_FRAGMENTCHARGINGTRANSACTIONS = 42;

  private static final int LAYOUT_FRAGMENTFUELANDPAYTRANSACTIONS = 52;

  private static final int LAYOUT_FRAGMENTPARKINGTRANSACTIONS = 53;

  private static final int LAYOUT_ITEMCHARGINGTRANSACTIONS = 68;

  private static final int LAYOUT_ITEMFUELANDPAYTRANSACTION = 70;

  private static final int LAYOUT_ITEMPARKINGTRANSACTION = 72;

  private static final int LAYOUT_ITEMTRANSACTIONDAY = 87;

  private static final int LAYOUT_ACTIVITYRIF = 25;

  private static final int LAYOUT_FRAGMENTASSIGNMENTQRINFO = 40;

  private static final int LAYOUT_FRAGMENTCODEIDENTIFICATION = 44;

  private static final int LAYOUT_FRAGMENTCODEVALIDATION = 45;

  private static final int LAYOUT_FRAGMENTCREDENTIALS = 46;

  private static final int LAYOUT_FRAGMENTVEHICLEDETECTED = 62;
  /**
   * The ids in this group fall into both blocks. LAYOUT_ACTIVITYASSIGNVEHICLE is 3, and (3 - 1) /
   * 50 = 0 sends it to the first method. LAYOUT_FRAGMENTREGISTRATION is 57, and (57 - 1) / 50 = 1
   * sends it to the second, so their cases live in different methods.
   */
  private static final int LAYOUT_ACTIVITYASSIGNVEHICLE = 3;
  private static final int LAYOUT_ACTIVITYTRANSACTIONS = 29;
  private static final int LAYOUT_FRAGMENTASSIGNVEHICLEACTIONS = 39;
  private static final int LAYOUT_FRAGMENTREGISTRATION = 57;
  private static final int LAYOUT_ITEMREGISTRATIONLEGALCHECKBOX = 81;
  private static final int LAYOUT_ITEMREGISTRATIONLEGALCAPTION = 80;
  private static final int LAYOUT_FRAGMENTPROFILEDYNAMICEDIT = 55;
  private static final int LAYOUT_ACTIVITYPROFILEDYNAMICEDIT = 20;
  private static final int LAYOUT_ITEMPROFILEFIELDSWITCH = 76;
  private static final int LAYOUT_FRAGMENTUSERLOCALE = 60;

  /**
   * Maps an R.layout resource id to one of the internal ids above and is read by both
   * getDataBinder overloads. It is filled by the static block below when this class is
   * initialized. The argument 89 is only an initial capacity; the block inserts 80 pairs, so the
   * array does not need to grow. A resource id with no entry reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Keys are resource ids, so insertion order has no effect on lookups. Putting the same
    // resource id twice would keep only the later internal id without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_legal, LAYOUT_ITEMCHARGINGLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_transactions_legal_info, LAYOUT_FRAGMENTCHARGINGTRANSACTIONSLEGALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charging_transactions_legal, LAYOUT_ACTIVITYCHARGINGTRANSACTIONSLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_legacy, LAYOUT_ACTIVITYASSIGNLEGACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_extras_bridge, LAYOUT_ACTIVITYDIGITALEXTRASBRIDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_body_height, LAYOUT_ACTIVITYBODYHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_channel, LAYOUT_ACTIVITYCONTACTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_login, LAYOUT_ACTIVITYDEVICELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_garage_bridge_abstract, LAYOUT_ACTIVITYGARAGEBRIDGEABSTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_profiles, LAYOUT_ACTIVITYLOCALPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_bridge_abstract, LAYOUT_ACTIVITYPROFILEBRIDGEABSTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_picture_editor, LAYOUT_ACTIVITYPROFILEPICTUREEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_invitation, LAYOUT_ACTIVITYQRINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details, LAYOUT_ACTIVITYUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_management, LAYOUT_ACTIVITYUSERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_pin, LAYOUT_ACTIVITYUSERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_legacy_successful, LAYOUT_FRAGMENTASSIGNLEGACYSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_identifier, LAYOUT_FRAGMENTDELETEIDENTIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_login_authorize, LAYOUT_FRAGMENTDEVICELOGINAUTHORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_login_success, LAYOUT_FRAGMENTDEVICELOGINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_web_login, LAYOUT_FRAGMENTFINISHWEBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_and_pick, LAYOUT_FRAGMENTSEARCHANDPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_options, LAYOUT_FRAGMENTTRANSACTIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_pin, LAYOUT_FRAGMENTUSERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_app, LAYOUT_ITEMCHOOSEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_profile, LAYOUT_ITEMLOCALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_edit_text, LAYOUT_ITEMPROFILEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_field_check_box_settable, LAYOUT_ITEMPROFILEFIELDCHECKBOXSETTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_and_pick, LAYOUT_ITEMSEARCHANDPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_management_category, LAYOUT_ITEMUSERMANAGEMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_user_vehicle, LAYOUT_ITEMSUBUSERVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_management_local_profile, LAYOUT_ITEMUSERMANAGEMENTLOCALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_apps, LAYOUT_ACTIVITYFAMILYAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_apps, LAYOUT_FRAGMENTFAMILYAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_check_hint, LAYOUT_ACTIVITYIDENTITYCHECKHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_required_agreements, LAYOUT_ACTIVITYREQUIREDAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mb_app_family, LAYOUT_ACTIVITYMBAPPFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mb_login, LAYOUT_ACTIVITYMBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stage_selector, LAYOUT_ACTIVITYSTAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage_header, LAYOUT_ITEMSTAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage_selector, LAYOUT_ITEMSTAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_dialog, LAYOUT_ACTIVITYPUSHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_linkage, LAYOUT_ACTIVITYACCOUNTLINKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_detail, LAYOUT_FRAGMENTACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_linkage_consent, LAYOUT_FRAGMENTACCOUNTLINKAGECONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_linkage_result, LAYOUT_FRAGMENTACCOUNTLINKAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_types_overview, LAYOUT_FRAGMENTACCOUNTTYPESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provider_overview, LAYOUT_FRAGMENTPROVIDEROVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vodafone_result, LAYOUT_FRAGMENTVODAFONERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_action, LAYOUT_ITEMACCOUNTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_overview, LAYOUT_ITEMACCOUNTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_type, LAYOUT_ITEMACCOUNTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pickable_month, LAYOUT_ITEMPICKABLEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mb_month_picker, LAYOUT_VIEWMBMONTHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_transactions, LAYOUT_FRAGMENTCHARGINGTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_and_pay_transactions, LAYOUT_FRAGMENTFUELANDPAYTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_transactions, LAYOUT_FRAGMENTPARKINGTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_transactions, LAYOUT_ITEMCHARGINGTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fuel_and_pay_transaction, LAYOUT_ITEMFUELANDPAYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_transaction, LAYOUT_ITEMPARKINGTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_day, LAYOUT_ITEMTRANSACTIONDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rif, LAYOUT_ACTIVITYRIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignment_qr_info, LAYOUT_FRAGMENTASSIGNMENTQRINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_identification, LAYOUT_FRAGMENTCODEIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_validation, LAYOUT_FRAGMENTCODEVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credentials, LAYOUT_FRAGMENTCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_detected, LAYOUT_FRAGMENTVEHICLEDETECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_vehicle, LAYOUT_ACTIVITYASSIGNVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transactions, LAYOUT_ACTIVITYTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_vehicle_actions, LAYOUT_FRAGMENTASSIGNVEHICLEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registration_legal_checkbox, LAYOUT_ITEMREGISTRATIONLEGALCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registration_legal_caption, LAYOUT_ITEMREGISTRATIONLEGALCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_dynamic_edit, LAYOUT_FRAGMENTPROFILEDYNAMICEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_dynamic_edit, LAYOUT_ACTIVITYPROFILEDYNAMICEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_field_switch, LAYOUT_ITEMPROFILEFIELDSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_locale, LAYOUT_FRAGMENTUSERLOCALE);
  }

  /**
   * Builds the binding for internal ids 1 to 50. It is called only from getDataBinder after the
   * null-tag check, so tag is never null here. Each case compares the tag with the single string
   * its layout is expected to carry, then either returns a new binding wrapping the view or
   * throws. Every case ends in return or throw, so none falls through into the next.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are the private int constants, so each is a distinct compile-time value; the
    // order in which the cases are written has no effect on which one matches.
    switch(internalId) {
      // This pattern is shared by every case. The literal is the receiver of equals, so a tag of
      // another type, such as an Integer, compares false instead of throwing, and control reaches
      // the IllegalArgumentException below. A matching tag yields a new binding object on every
      // call; no instance is kept or reused by this class.
      case  LAYOUT_ACTIVITYPROFILEDYNAMICEDIT: {
        if ("layout/activity_profile_dynamic_edit_0".equals(tag)) {
          return new ActivityProfileDynamicEditBindingImpl(component, view);
        }
        // A mismatch means the view carries a different tag than this layout expects. For example,
        // a view tagged "layout/activity_splash_0" passed with the resource id of
        // activity_profile_dynamic_edit lands here. String concatenation puts the received tag's
        // toString into the message.
        throw new IllegalArgumentException("The tag for activity_profile_dynamic_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSIGNVEHICLEACTIONS: {
        if ("layout/fragment_assign_vehicle_actions_0".equals(tag)) {
          return new FragmentAssignVehicleActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assign_vehicle_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONS: {
        if ("layout/activity_transactions_0".equals(tag)) {
          return new ActivityTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSIGNVEHICLE: {
        if ("layout/activity_assign_vehicle_0".equals(tag)) {
          return new ActivityAssignVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assign_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYAPPS: {
        if ("layout/activity_family_apps_0".equals(tag)) {
          return new ActivityFamilyAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAMILYAPPS: {
        if ("layout/fragment_family_apps_0".equals(tag)) {
          return new FragmentFamilyAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTITYCHECKHINT: {
        if ("layout/activity_identity_check_hint_0".equals(tag)) {
          return new ActivityIdentityCheckHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_check_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUIREDAGREEMENTS: {
        if ("layout/activity_required_agreements_0".equals(tag)) {
          return new ActivityRequiredAgreementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_required_agreements is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMBAPPFAMILY: {
        if ("layout/activity_mb_app_family_0".equals(tag)) {
          return new ActivityMbAppFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mb_app_family is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMBLOGIN: {
        if ("layout/activity_mb_login_0".equals(tag)) {
          return new ActivityMbLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mb_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAGESELECTOR: {
        if ("layout/activity_stage_selector_0".equals(tag)) {
          return new ActivityStageSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stage_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHDIALOG: {
        if ("layout/activity_push_dialog_0".equals(tag)) {
          return new ActivityPushDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTTYPESOVERVIEW: {
        if ("layout/fragment_account_types_overview_0".equals(tag)) {
          return new FragmentAccountTypesOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_types_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTLINKAGERESULT: {
        if ("layout/fragment_account_linkage_result_0".equals(tag)) {
          return new FragmentAccountLinkageResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_linkage_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTLINKAGECONSENT: {
        if ("layout/fragment_account_linkage_consent_0".equals(tag)) {
          return new FragmentAccountLinkageConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_linkage_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTDETAIL: {
        if ("layout/fragment_account_detail_0".equals(tag)) {
          return new FragmentAccountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTLINKAGE: {
        if ("layout/activity_account_linkage_0".equals(tag)) {
          return new ActivityAccountLinkageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_linkage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELOGINAUTHORIZE: {
        if ("layout/fragment_device_login_authorize_0".equals(tag)) {
          return new FragmentDeviceLoginAuthorizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_login_authorize is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELOGINSUCCESS: {
        if ("layout/fragment_device_login_success_0".equals(tag)) {
          return new FragmentDeviceLoginSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_login_success is invalid. Received: " + tag);
      }
      // Cases need not follow numeric order: id 43 here comes after 49 above, and the switch
      // matches purely by value.
      case  LAYOUT_FRAGMENTCHARGINGTRANSACTIONSLEGALINFO: {
        if ("layout/fragment_charging_transactions_legal_info_0".equals(tag)) {
          return new FragmentChargingTransactionsLegalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_transactions_legal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGINGTRANSACTIONSLEGAL: {
        if ("layout/activity_charging_transactions_legal_0".equals(tag)) {
          return new ActivityChargingTransactionsLegalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charging_transactions_legal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSIGNLEGACY: {
        if ("layout/activity_assign_legacy_0".equals(tag)) {
          return new ActivityAssignLegacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assign_legacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALEXTRASBRIDGE: {
        if ("layout/activity_digital_extras_bridge_0".equals(tag)) {
          return new ActivityDigitalExtrasBridgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_extras_bridge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBODYHEIGHT: {
        if ("layout/activity_body_height_0".equals(tag)) {
          return new ActivityBodyHeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_body_height is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTCHANNEL: {
        if ("layout/activity_contact_channel_0".equals(tag)) {
          return new ActivityContactChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICELOGIN: {
        if ("layout/activity_device_login_0".equals(tag)) {
          return new ActivityDeviceLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORCEUPDATE: {
        if ("layout/activity_force_update_0".equals(tag)) {
          return new ActivityForceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGARAGEBRIDGEABSTRACT: {
        if ("layout/activity_garage_bridge_abstract_0".equals(tag)) {
          return new ActivityGarageBridgeAbstractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_garage_bridge_abstract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALPROFILES: {
        if ("layout/activity_local_profiles_0".equals(tag)) {
          return new ActivityLocalProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_profiles is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEBRIDGEABSTRACT: {
        if ("layout/activity_profile_bridge_abstract_0".equals(tag)) {
          return new ActivityProfileBridgeAbstractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_bridge_abstract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEPICTUREEDITOR: {
        if ("layout/activity_profile_picture_editor_0".equals(tag)) {
          return new ActivityProfilePictureEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_picture_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRINVITATION: {
        if ("layout/activity_qr_invitation_0".equals(tag)) {
          return new ActivityQrInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAILS: {
        if ("layout/activity_user_details_0".equals(tag)) {
          return new ActivityUserDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERMANAGEMENT: {
        if ("layout/activity_user_management_0".equals(tag)) {
          return new ActivityUserManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPIN: {
        if ("layout/activity_user_pin_0".equals(tag)) {
          return new ActivityUserPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFICATION: {
        if ("layout/activity_verification_0".equals(tag)) {
          return new ActivityVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSIGNLEGACYSUCCESSFUL: {
        if ("layout/fragment_assign_legacy_successful_0".equals(tag)) {
          return new FragmentAssignLegacySuccessfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assign_legacy_successful is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEIDENTIFIER: {
        if ("layout/fragment_delete_identifier_0".equals(tag)) {
          return new FragmentDeleteIdentifierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_identifier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGINGTRANSACTIONS: {
        if ("layout/fragment_charging_transactions_0".equals(tag)) {
          return new FragmentChargingTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRIF: {
        if ("layout/activity_rif_0".equals(tag)) {
          return new ActivityRifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rif is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSIGNMENTQRINFO: {
        if ("layout/fragment_assignment_qr_info_0".equals(tag)) {
          return new FragmentAssignmentQrInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assignment_qr_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCODEIDENTIFICATION: {
        if ("layout/fragment_code_identification_0".equals(tag)) {
          return new FragmentCodeIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code_identification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCODEVALIDATION: {
        if ("layout/fragment_code_validation_0".equals(tag)) {
          return new FragmentCodeValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code_validation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDENTIALS: {
        if ("layout/fragment_credentials_0".equals(tag)) {
          return new FragmentCredentialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credentials is invalid. Received: " + tag);
      }
    }
    // Every id of 50 or below that INTERNAL_LAYOUT_ID_LOOKUP stores has a case above, so this
    // return is not reached with ids taken from that table. Any other id ends here with null, the
    // same answer getDataBinder gives for an unknown layout.
    return null;
  }

  /**
   * Counterpart for internal ids 51 to 89, chosen when (internalId - 1) / 50 equals 1. It follows
   * the same rule as internalGetViewDataBinding0: check the tag, then construct the binding or
   * throw.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTREGISTRATION: {
        if ("layout/fragment_registration_0".equals(tag)) {
          return new FragmentRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTRATIONLEGALCHECKBOX: {
        if ("layout/item_registration_legal_checkbox_0".equals(tag)) {
          return new ItemRegistrationLegalCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_legal_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTRATIONLEGALCAPTION: {
        if ("layout/item_registration_legal_caption_0".equals(tag)) {
          return new ItemRegistrationLegalCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_legal_caption is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEDYNAMICEDIT: {
        if ("layout/fragment_profile_dynamic_edit_0".equals(tag)) {
          return new FragmentProfileDynamicEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_dynamic_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEFIELDSWITCH: {
        if ("layout/item_profile_field_switch_0".equals(tag)) {
          return new ItemProfileFieldSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_field_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERLOCALE: {
        if ("layout/fragment_user_locale_0".equals(tag)) {
          return new FragmentUserLocaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_locale is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTTYPE: {
        if ("layout/item_account_type_0".equals(tag)) {
          return new ItemAccountTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTOVERVIEW: {
        if ("layout/item_account_overview_0".equals(tag)) {
          return new ItemAccountOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTACTION: {
        if ("layout/item_account_action_0".equals(tag)) {
          return new ItemAccountActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_action is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVODAFONERESULT: {
        if ("layout/fragment_vodafone_result_0".equals(tag)) {
          return new FragmentVodafoneResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vodafone_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROVIDEROVERVIEW: {
        if ("layout/fragment_provider_overview_0".equals(tag)) {
          return new FragmentProviderOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_provider_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINISHWEBLOGIN: {
        if ("layout/fragment_finish_web_login_0".equals(tag)) {
          return new FragmentFinishWebLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finish_web_login is invalid. Received: " + tag);
      }
      // Internal id 67 belongs to the first constant declared in the class, yet its case sits in
      // the middle of this method; cases are placed by block, not by declaration order.
      case  LAYOUT_ITEMCHARGINGLEGAL: {
        if ("layout/item_charging_legal_0".equals(tag)) {
          return new ItemChargingLegalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_legal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHANDPICK: {
        if ("layout/fragment_search_and_pick_0".equals(tag)) {
          return new FragmentSearchAndPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_and_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONOPTIONS: {
        if ("layout/fragment_transaction_options_0".equals(tag)) {
          return new FragmentTransactionOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPIN: {
        if ("layout/fragment_user_pin_0".equals(tag)) {
          return new FragmentUserPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEAPP: {
        if ("layout/item_choose_app_0".equals(tag)) {
          return new ItemChooseAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALPROFILE: {
        if ("layout/item_local_profile_0".equals(tag)) {
          return new ItemLocalProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEEDITTEXT: {
        if ("layout/item_profile_edit_text_0".equals(tag)) {
          return new ItemProfileEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEFIELDCHECKBOXSETTABLE: {
        if ("layout/item_profile_field_check_box_settable_0".equals(tag)) {
          return new ItemProfileFieldCheckBoxSettableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_field_check_box_settable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHANDPICK: {
        if ("layout/item_search_and_pick_0".equals(tag)) {
          return new ItemSearchAndPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_and_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERMANAGEMENTCATEGORY: {
        if ("layout/item_user_management_category_0".equals(tag)) {
          return new ItemUserManagementCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_management_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBUSERVEHICLE: {
        if ("layout/item_sub_user_vehicle_0".equals(tag)) {
          return new ItemSubUserVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_user_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERMANAGEMENTLOCALPROFILE: {
        if ("layout/item_user_management_local_profile_0".equals(tag)) {
          return new ItemUserManagementLocalProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_management_local_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKABLEMONTH: {
        if ("layout/item_pickable_month_0".equals(tag)) {
          return new ItemPickableMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pickable_month is invalid. Received: " + tag);
      }
      // This case is reached when the month picker layout comes through the single-view overload
      // of getDataBinder. The View[] overload handles the same layout with its own case and its
      // own tag check.
      case  LAYOUT_VIEWMBMONTHPICKER: {
        if ("layout/view_mb_month_picker_0".equals(tag)) {
          // This binding's constructor takes an array of views, so the single root view is wrapped
          // in a one-element array, letting both getDataBinder overloads use the same constructor.
          return new ViewMbMonthPickerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_mb_month_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUELANDPAYTRANSACTIONS: {
        if ("layout/fragment_fuel_and_pay_transactions_0".equals(tag)) {
          return new FragmentFuelAndPayTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fuel_and_pay_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKINGTRANSACTIONS: {
        if ("layout/fragment_parking_transactions_0".equals(tag)) {
          return new FragmentParkingTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGTRANSACTIONS: {
        if ("layout/item_charging_transactions_0".equals(tag)) {
          return new ItemChargingTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUELANDPAYTRANSACTION: {
        if ("layout/item_fuel_and_pay_transaction_0".equals(tag)) {
          return new ItemFuelAndPayTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fuel_and_pay_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGTRANSACTION: {
        if ("layout/item_parking_transaction_0".equals(tag)) {
          return new ItemParkingTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONDAY: {
        if ("layout/item_transaction_day_0".equals(tag)) {
          return new ItemTransactionDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAGEHEADER: {
        if ("layout/item_stage_header_0".equals(tag)) {
          return new ItemStageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stage_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAGESELECTOR: {
        if ("layout/item_stage_selector_0".equals(tag)) {
          return new ItemStageSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stage_selector is invalid. Received: " + tag);
      }
      // Id 62 gives (62 - 1) / 50 = 1, so this layout belongs to the second block even though its
      // constant is declared among ids of both blocks.
      case  LAYOUT_FRAGMENTVEHICLEDETECTED: {
        if ("layout/fragment_vehicle_detected_0".equals(tag)) {
          return new FragmentVehicleDetectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_detected is invalid. Received: " + tag);
      }
    }
    // As in the first method, every stored id from 51 to 89 has a case above. Any other id ends
    // here with null.
    return null;
  }

  /**
   * Entry point for a layout inflated with a single root view. It translates layoutId, requires a
   * tag on the view, picks the dispatch method, and lets that method match the tag. For example,
   * R.layout.item_transaction_day maps to internal id 87, and (87 - 1) / 50 = 1.
   * internalGetViewDataBinding1 then checks for "layout/item_transaction_day_0" and returns an
   * ItemTransactionDayBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table reads as 0, the SparseIntArray default, which makes the
    // check below fail.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are handled. For a layout this class does not own, the method skips
    // reading the tag and returns null below, so an untagged view does not throw in that case.
    if(internalId > 0) {
      Object tag = view.getTag();
      // A registered layout whose view has no tag cannot be matched to its binding, so this is
      // reported as an error instead of a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids into blocks of 50: ids 1 to 50 give 0, and 51 to 100 give 1.
      // Subtracting 1 first keeps 50 in block 0; without it, 50 / 50 = 1 would send id 50 to the
      // second method, which has no case for it, and the call would return null. An id of 101 or
      // more would give 2 or higher, match no case here, and also end with null.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Null tells the caller that this class does not own layoutId. It is also the result if a
    // dispatch method finds no case.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views, and only LAYOUT_VIEWMBMONTHPICKER
   * is accepted. Any other registered layout gets as far as the tag check and then returns null.
   * For example, activity_splash has internal id 27, matches no case in the switch below, and ends
   * with null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same resource-to-internal translation as the single-view overload; ids not in the table give
    // 0 and skip straight to the final null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are handed to the
      // binding constructor without any check here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With only one case there is no split into blocks; the internal id is matched directly
      // against the month picker constant.
      switch(internalId) {
        case LAYOUT_VIEWMBMONTHPICKER: {
          if ("layout/view_mb_month_picker_0".equals(tag)) {
            return new ViewMbMonthPickerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_mb_month_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for every registered layout other than the month picker.
    return null;
  }

  /**
   * Reverse lookup from a tag string, as carried by an inflated root view, to its R.layout id. For
   * example, "layout/activity_splash_0" returns R.layout.activity_splash, which getDataBinder then
   * translates to internal id 27.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 at once, the same value an unknown tag gets below. Returning here also
    // avoids touching InnerLayoutIdLookup, and so avoids initializing it, for a null argument.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block, so the map is built only when a non-null tag first arrives. The match is exact
    // and case-sensitive, so the tag must include the same "layout/" prefix and "_0" suffix as the
    // stored keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before returning prevents auto-unboxing of a missing entry, which would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name using InnerBrLookup. Ids 0 to 3 give "_all",
   * "item", "model" and "viewModel". Any other id gives null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here is what initializes InnerBrLookup and fills its
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this one depends on, for layouts this class does not know.
   * Each call builds a new list holding new mapper instances. The initial capacity of 10 equals
   * the number of adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The first entry comes from the androidx data-binding base adapters library. The other nine
    // are the mappers of further modules of this program, added in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.common.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.digitalextras.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.garage.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.legal.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.misc.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.settings.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the binding-variable names in a nested class, so the array is built only when
   * convertBrIdToString first reads it. JVM class initialization runs the static block once and
   * completes it before any thread can read sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four names put below; keys are the numeric variable ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys are the consecutive integers 0 to 3. SparseArray keeps its keys sorted and finds them
      // by binary search, so lookups do not depend on insertion order.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Tag string to R.layout id, the reverse of what getDataBinder consumes. It uses the same lazy
   * nested-class initialization as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 89 for 80 entries: HashMap rounds it up to 128 buckets, with a resize
     * threshold of 96 at the default load factor of 0.75, so the puts below cause no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each string here is also the literal tested in the matching getDataBinder case. A tag
      // resolved here therefore gives a resource id that getDataBinder accepts when the view
      // carries that same tag. Insertion order does not matter, and a repeated key would keep only
      // its last value.
      sKeys.put("layout/item_account_type_0", R.layout.item_account_type);
      sKeys.put("layout/item_account_overview_0", R.layout.item_account_overview);
      sKeys.put("layout/item_account_action_0", R.layout.item_account_action);
      sKeys.put("layout/fragment_vodafone_result_0", R.layout.fragment_vodafone_result);
      sKeys.put("layout/fragment_provider_overview_0", R.layout.fragment_provider_overview);
      sKeys.put("layout/fragment_account_types_overview_0", R.layout.fragment_account_types_overview);
      sKeys.put("layout/fragment_account_linkage_result_0", R.layout.fragment_account_linkage_result);
      sKeys.put("layout/fragment_account_linkage_consent_0", R.layout.fragment_account_linkage_consent);
      sKeys.put("layout/fragment_account_detail_0", R.layout.fragment_account_detail);
      sKeys.put("layout/activity_account_linkage_0", R.layout.activity_account_linkage);
      sKeys.put("layout/item_charging_legal_0", R.layout.item_charging_legal);
      sKeys.put("layout/fragment_charging_transactions_legal_info_0", R.layout.fragment_charging_transactions_legal_info);
      sKeys.put("layout/activity_charging_transactions_legal_0", R.layout.activity_charging_transactions_legal);
      sKeys.put("layout/activity_assign_legacy_0", R.layout.activity_assign_legacy);
      sKeys.put("layout/activity_digital_extras_bridge_0", R.layout.activity_digital_extras_bridge);
      sKeys.put("layout/activity_body_height_0", R.layout.activity_body_height);
      sKeys.put("layout/activity_contact_channel_0", R.layout.activity_contact_channel);
      sKeys.put("layout/activity_device_login_0", R.layout.activity_device_login);
      sKeys.put("layout/activity_force_update_0", R.layout.activity_force_update);
      sKeys.put("layout/activity_garage_bridge_abstract_0", R.layout.activity_garage_bridge_abstract);
      sKeys.put("layout/activity_local_profiles_0", R.layout.activity_local_profiles);
      sKeys.put("layout/activity_profile_bridge_abstract_0", R.layout.activity_profile_bridge_abstract);
      sKeys.put("layout/activity_profile_picture_editor_0", R.layout.activity_profile_picture_editor);
      sKeys.put("layout/activity_qr_invitation_0", R.layout.activity_qr_invitation);
      sKeys.put("layout/activity_user_details_0", R.layout.activity_user_details);
      sKeys.put("layout/activity_user_management_0", R.layout.activity_user_management);
      sKeys.put("layout/activity_user_pin_0", R.layout.activity_user_pin);
      sKeys.put("layout/activity_verification_0", R.layout.activity_verification);
      sKeys.put("layout/fragment_assign_legacy_successful_0", R.layout.fragment_assign_legacy_successful);
      sKeys.put("layout/fragment_delete_identifier_0", R.layout.fragment_delete_identifier);
      sKeys.put("layout/fragment_device_login_authorize_0", R.layout.fragment_device_login_authorize);
      sKeys.put("layout/fragment_device_login_success_0", R.layout.fragment_device_login_success);
      sKeys.put("layout/fragment_finish_web_login_0", R.layout.fragment_finish_web_login);
      sKeys.put("layout/fragment_search_and_pick_0", R.layout.fragment_search_and_pick);
      sKeys.put("layout/fragment_transaction_options_0", R.layout.fragment_transaction_options);
      sKeys.put("layout/fragment_user_pin_0", R.layout.fragment_user_pin);
      sKeys.put("layout/item_choose_app_0", R.layout.item_choose_app);
      sKeys.put("layout/item_local_profile_0", R.layout.item_local_profile);
      sKeys.put("layout/item_profile_edit_text_0", R.layout.item_profile_edit_text);
      sKeys.put("layout/item_profile_field_check_box_settable_0", R.layout.item_profile_field_check_box_settable);
      sKeys.put("layout/item_search_and_pick_0", R.layout.item_search_and_pick);
      sKeys.put("layout/item_user_management_category_0", R.layout.item_user_management_category);
      sKeys.put("layout/item_sub_user_vehicle_0", R.layout.item_sub_user_vehicle);
      sKeys.put("layout/item_user_management_local_profile_0", R.layout.item_user_management_local_profile);
      sKeys.put("layout/activity_family_apps_0", R.layout.activity_family_apps);
      sKeys.put("layout/fragment_family_apps_0", R.layout.fragment_family_apps);
      sKeys.put("layout/activity_identity_check_hint_0", R.layout.activity_identity_check_hint);
      sKeys.put("layout/activity_required_agreements_0", R.layout.activity_required_agreements);
      sKeys.put("layout/activity_mb_app_family_0", R.layout.activity_mb_app_family);
      sKeys.put("layout/activity_mb_login_0", R.layout.activity_mb_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_stage_selector_0", R.layout.activity_stage_selector);
      sKeys.put("layout/item_stage_header_0", R.layout.item_stage_header);
      sKeys.put("layout/item_stage_selector_0", R.layout.item_stage_selector);
      sKeys.put("layout/activity_push_dialog_0", R.layout.activity_push_dialog);
      sKeys.put("layout/item_pickable_month_0", R.layout.item_pickable_month);
      sKeys.put("layout/view_mb_month_picker_0", R.layout.view_mb_month_picker);
      sKeys.put("layout/fragment_charging_transactions_0", R.layout.fragment_charging_transactions);
      sKeys.put("layout/fragment_fuel_and_pay_transactions_0", R.layout.fragment_fuel_and_pay_transactions);
      sKeys.put("layout/fragment_parking_transactions_0", R.layout.fragment_parking_transactions);
      sKeys.put("layout/item_charging_transactions_0", R.layout.item_charging_transactions);
      sKeys.put("layout/item_fuel_and_pay_transaction_0", R.layout.item_fuel_and_pay_transaction);
      sKeys.put("layout/item_parking_transaction_0", R.layout.item_parking_transaction);
      sKeys.put("layout/item_transaction_day_0", R.layout.item_transaction_day);
      sKeys.put("layout/activity_rif_0", R.layout.activity_rif);
      sKeys.put("layout/fragment_assignment_qr_info_0", R.layout.fragment_assignment_qr_info);
      sKeys.put("layout/fragment_code_identification_0", R.layout.fragment_code_identification);
      sKeys.put("layout/fragment_code_validation_0", R.layout.fragment_code_validation);
      sKeys.put("layout/fragment_credentials_0", R.layout.fragment_credentials);
      sKeys.put("layout/fragment_vehicle_detected_0", R.layout.fragment_vehicle_detected);
      sKeys.put("layout/activity_assign_vehicle_0", R.layout.activity_assign_vehicle);
      sKeys.put("layout/activity_transactions_0", R.layout.activity_transactions);
      sKeys.put("layout/fragment_assign_vehicle_actions_0", R.layout.fragment_assign_vehicle_actions);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/item_registration_legal_checkbox_0", R.layout.item_registration_legal_checkbox);
      sKeys.put("layout/item_registration_legal_caption_0", R.layout.item_registration_legal_caption);
      sKeys.put("layout/fragment_profile_dynamic_edit_0", R.layout.fragment_profile_dynamic_edit);
      sKeys.put("layout/activity_profile_dynamic_edit_0", R.layout.activity_profile_dynamic_edit);
      sKeys.put("layout/item_profile_field_switch_0", R.layout.item_profile_field_switch);
      sKeys.put("layout/fragment_user_locale_0", R.layout.fragment_user_locale);
    }
  }
}
