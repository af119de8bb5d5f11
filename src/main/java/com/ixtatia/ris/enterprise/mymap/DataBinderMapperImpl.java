/*
 * Maps this module's data-binding layouts to their binding classes and back. A layout resource id
 * is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. That number picks
 * one of two switch methods in blocks of fifty, and the chosen case checks the root view's tag
 * string before constructing the matching BindingImpl. getLayoutId works the other way, from a tag
 * string to a layout resource id through InnerLayoutIdLookup, and convertBrIdToString reads names
 * from InnerBrLookup. All tables are static and filled by static initializers, so no setup call is
 * needed before any lookup.
 */
package com.ixtatia.ris.enterprise.mymap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.databinding.ActivityParkingRisContainerBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressPoiBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressVehicleBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAllReviewBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingCostDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingDetail2BindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingPointsListBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentCreateReviewBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentMyChargingDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentParkingDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentRealtimeParkingDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemAccessPaySettingsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemAddressBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemAllReviewBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTime24hBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTimeEntryBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTimeUnknownBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointAvailabilityPrognosisBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointCreditBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointCustomerFeedbackBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseChademoBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseSectionPricingElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseSelectorBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseSimpleParkingElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseSimplePricingElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseV2BindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvsesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointLoadingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointOpeningTimeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointParkingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointPaymentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointRatingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointStationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointsOverviewBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingSecondaryButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStartSessionButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStationAvailability2BindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemContactBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemGreenChargingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemHeaderCostItemBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemNearbyBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemNearbyElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingBookingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingContactBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingCostsItemBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingCostsListBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingDataConsentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingEntranceHeightBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingFooterDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOnboardingActivateDeleteBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOnboardingEntryBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOnboardingLicenseActivateDeactivateBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOnboardingOrderInfoBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOnboardingPreconditionDetailTitleBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOnboardingPreconditionsDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOnboardingPrimaryButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeningHoursHeaderBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeningTimeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeninghoursDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeninghoursListBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentConsentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentMethodBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentmethodtypesListBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPreferredPaymentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingSpotAvailabilityBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingSpotInfrastuctureBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemPictureBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemPictureGalleryBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemPicturesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemProvidedByBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemReserveChargingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemRestrictedCostItemBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemRestrictedHeaderCostItemBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemSubHeaderCostItemBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemTwoLineBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageConfirmationChargingReservationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingBookingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingCardShippingAddressBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingDataConsentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOnboardingAccessPayBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOnboardingEntryBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOnboardingOffstreetBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOnboardingOnstreetBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOrderCardBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingPaymentConsentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingPreferredPaymentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingTariffDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpagePictureGalleryBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderPrimaryBtnBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ViewVehicleFinderSecondaryBtnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and answers only for this module's layouts. For input it
 * does not own, each lookup returns null or 0 rather than throwing. The exceptions are in
 * getDataBinder, which throws when a known layout arrives on a view whose tag is missing or is not
 * the one expected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 93 and start at 1 because INTERNAL_LAYOUT_ID_LOOKUP.get
   * returns 0 for a resource id it does not hold, so 0 has to stay free to mean "not a layout of
   * this module". Id 1 falls in bucket (1 - 1) / 50 = 0 and is the first case of
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYPARKINGRISCONTAINER = 1;

  private static final int LAYOUT_FRAGMENTADDRESSPOI = 2;

  private static final int LAYOUT_FRAGMENTADDRESSVEHICLE = 3;

  /**
   * Id 4 gives bucket (4 - 1) / 50 = 0. The value is used only as a switch label and a table
   * value, so it can change as long as it stays unique and inside 1 to 50.
   */
  private static final int LAYOUT_FRAGMENTCHARGINGCOSTDETAILS = 4;

  private static final int LAYOUT_FRAGMENTCHARGINGDETAIL2 = 5;

  private static final int LAYOUT_FRAGMENTCHARGINGPOINTSLIST = 6;

  private static final int LAYOUT_FRAGMENTMYCHARGINGDETAIL = 7;

  private static final int LAYOUT_FRAGMENTPARKINGDETAIL = 8;

  private static final int LAYOUT_FRAGMENTREALTIMEPARKINGDETAIL = 9;

  /**
   * First item_ layout, id 10. It is registered for R.layout.item_access_pay_settings in the
   * static block, and its case accepts only the tag "layout/item_access_pay_settings_0".
   */
  private static final int LAYOUT_ITEMACCESSPAYSETTINGS = 10;

  private static final int LAYOUT_ITEMADDRESS = 11;

  private static final int LAYOUT_ITEMCHARGINGBUTTON = 12;

  private static final int LAYOUT_ITEMCHARGINGOPENINGTIME24H = 13;

  private static final int LAYOUT_ITEMCHARGINGOPENINGTIMEENTRY = 14;

  private static final int LAYOUT_ITEMCHARGINGOPENINGTIMEUNKNOWN = 15;

  private static final int LAYOUT_ITEMCHARGINGPOINTAVAILABILITYPROGNOSIS = 16;

  private static final int LAYOUT_ITEMCHARGINGPOINTCREDIT = 17;

  /**
   * The EVSE-related constants occupy ids 18 to 25, all in bucket 0 because (25 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMCHARGINGPOINTEVSE = 18;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSECHADEMO = 19;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSESECTIONPRICINGELEMENT = 20;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSESELECTOR = 21;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPARKINGELEMENT = 22;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPRICINGELEMENT = 23;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSEV2 = 24;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSES = 25;

  private static final int LAYOUT_ITEMCHARGINGPOINTLOADING = 26;

  private static final int LAYOUT_ITEMCHARGINGPOINTOPENINGTIME = 27;

  private static final int LAYOUT_ITEMCHARGINGPOINTPARKING = 28;

  private static final int LAYOUT_ITEMCHARGINGPOINTPAYMENT = 29;

  private static final int LAYOUT_ITEMCHARGINGPOINTRATING = 30;

  private static final int LAYOUT_ITEMCHARGINGPOINTSTATION = 31;

  private static final int LAYOUT_ITEMCHARGINGPOINTSOVERVIEW = 32;

  private static final int LAYOUT_ITEMCHARGINGSECONDARYBUTTON = 33;

  private static final int LAYOUT_ITEMCHARGINGSTARTSESSIONBUTTON = 34;

  private static final int LAYOUT_ITEMCHARGINGSTATIONAVAILABILITY2 = 35;

  /**
   * Id 36 gives bucket (36 - 1) / 50 = 0, so internalGetViewDataBinding0 must keep a case for it.
   */
  private static final int LAYOUT_ITEMCONTACT = 36;

  private static final int LAYOUT_ITEMGREENCHARGING = 37;

  private static final int LAYOUT_ITEMHEADERCOSTITEM = 38;

  private static final int LAYOUT_ITEMNEARBY = 39;

  private static final int LAYOUT_ITEMNEARBYELEMENT = 40;

  private static final int LAYOUT_ITEMPARKINGBOOKING = 41;

  private static final int LAYOUT_ITEMPARKINGCONTACT = 42;

  private static final int LAYOUT_ITEMPARKINGCOSTSITEM = 43;

  private static final int LAYOUT_ITEMPARKINGCOSTSLIST = 44;

  private static final int LAYOUT_ITEMPARKINGDATACONSENT = 45;

  private static final int LAYOUT_ITEMPARKINGENTRANCEHEIGHT = 46;

  private static final int LAYOUT_ITEMPARKINGFOOTERDETAILS = 47;

  private static final int LAYOUT_ITEMPARKINGONBOARDINGACTIVATEDELETE = 48;

  private static final int LAYOUT_ITEMPARKINGONBOARDINGENTRY = 49;

  /**
   * Value 50 is the last id of bucket 0, because (50 - 1) / 50 = 0, so it is the final case in
   * internalGetViewDataBinding0. Renumbering it to 51 would send it to bucket 1, which has no case
   * for it, and getDataBinder would then return null for this layout.
   */
  private static final int LAYOUT_ITEMPARKINGONBOARDINGLICENSEACTIVATEDEACTIVATE = 50;

  /**
   * (51 - 1) / 50 = 1, so this is the first id served by internalGetViewDataBinding1. Every id
   * from here up to 93 must appear as a case in that method.
   */
  private static final int LAYOUT_ITEMPARKINGONBOARDINGORDERINFO = 51;

  private static final int LAYOUT_ITEMPARKINGONBOARDINGPRECONDITIONDETAILTITLE = 52;

  private static final int LAYOUT_ITEMPARKINGONBOARDINGPRECONDITIONSDETAILS = 53;

  private static final int LAYOUT_ITEMPARKINGONBOARDINGPRIMARYBUTTON = 54;

  /**
   * The four opening-hours constants are declared in the order 57, 55, 58, 56. Only their values
   * matter, and together they still cover 55 to 58 once each, all inside bucket 1.
   */
  private static final int LAYOUT_ITEMPARKINGOPENINGHOURSDETAIL = 57;

  private static final int LAYOUT_ITEMPARKINGOPENINGHOURSHEADER = 55;

  private static final int LAYOUT_ITEMPARKINGOPENINGHOURSLIST = 58;

  /**
   * The values 55, 56, 57 and 58 follow the order of the puts in the static block:
   * item_parking_opening_hours_header, item_parking_opening_time, item_parking_openinghours_detail
   * and item_parking_openinghours_list.
   */
  private static final int LAYOUT_ITEMPARKINGOPENINGTIME = 56;

  private static final int LAYOUT_ITEMPARKINGPAYMENT = 59;

  private static final int LAYOUT_ITEMPARKINGPAYMENTCONSENT = 60;

  private static final int LAYOUT_ITEMPARKINGPAYMENTMETHOD = 61;

  private static final int LAYOUT_ITEMPARKINGPAYMENTMETHODTYPESLIST = 62;

  private static final int LAYOUT_ITEMPARKINGPREFERREDPAYMENT = 63;

  private static final int LAYOUT_ITEMPARKINGSPOTAVAILABILITY = 64;

  private static final int LAYOUT_ITEMPARKINGSPOTINFRASTUCTURE = 65;

  private static final int LAYOUT_ITEMPICTURE = 66;

  private static final int LAYOUT_ITEMPICTUREGALLERY = 67;

  private static final int LAYOUT_ITEMPICTURES = 68;

  private static final int LAYOUT_ITEMPROVIDEDBY = 69;

  private static final int LAYOUT_ITEMRESERVECHARGING = 70;

  private static final int LAYOUT_ITEMRESTRICTEDCOSTITEM = 71;

  private static final int LAYOUT_ITEMRESTRICTEDHEADERCOSTITEM = 72;

  private static final int LAYOUT_ITEMSUBHEADERCOSTITEM = 73;

  private static final int LAYOUT_ITEMTWOLINE = 74;

  /**
   * First leafpage_ layout, id 75, bucket (75 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LEAFPAGECONFIRMATIONCHARGINGRESERVATION = 75;

  private static final int LAYOUT_LEAFPAGEPARKINGBOOKING = 76;

  private static final int LAYOUT_LEAFPAGEPARKINGCARDSHIPPINGADDRESS = 77;

  private static final int LAYOUT_LEAFPAGEPARKINGDATACONSENT = 78;

  private static final int LAYOUT_LEAFPAGEPARKINGONBOARDINGACCESSPAY = 79;

  private static final int LAYOUT_LEAFPAGEPARKINGONBOARDINGENTRY = 80;

  private static final int LAYOUT_LEAFPAGEPARKINGONBOARDINGOFFSTREET = 81;

  private static final int LAYOUT_LEAFPAGEPARKINGONBOARDINGONSTREET = 82;

  private static final int LAYOUT_LEAFPAGEPARKINGORDERCARD = 83;

  private static final int LAYOUT_LEAFPAGEPARKINGPAYMENTCONSENT = 84;

  private static final int LAYOUT_LEAFPAGEPARKINGPREFERREDPAYMENT = 85;

  private static final int LAYOUT_LEAFPAGEPARKINGTARIFFDETAIL = 86;

  private static final int LAYOUT_LEAFPAGEPICTUREGALLERY = 87;

  /**
   * Id 88 gives bucket (88 - 1) / 50 = 1, so its case sits in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWVEHICLEFINDERPRIMARYBTN = 88;

  private static final int LAYOUT_VIEWVEHICLEFINDERSECONDARYBTN = 89;

  /**
   * Ids 90 to 93 come after the vehicle-finder buttons rather than among the other fragment_ and
   * item_ ids. They still fall in bucket 1, since (90 - 1) / 50 = 1 and (93 - 1) / 50 = 1, and
   * their cases close internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTALLREVIEW = 90;

  private static final int LAYOUT_FRAGMENTCREATEREVIEW = 91;

  private static final int LAYOUT_ITEMALLREVIEW = 92;

  /**
   * 93 is the highest local id. An id of 101 or more would give (101 - 1) / 50 = 2, which
   * getDataBinder's switch has no case for, so such a layout would fall through to the final
   * return null.
   */
  private static final int LAYOUT_ITEMCHARGINGPOINTCUSTOMERFEEDBACK = 93;

  /**
   * Maps R.layout resource ids to the local ids above. SparseIntArray stores int keys without
   * boxing, and its get returns 0 for a missing key, which getDataBinder reads as "not a layout of
   * this module". 89 is only the initial capacity, and the array grows as more keys are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // The static initializer runs when the class is first loaded, before any method can read the
    // table. Each resource id should be put once: a second put with the same key would replace the
    // earlier value, and that layout would then map to the wrong local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_ris_container, LAYOUT_ACTIVITYPARKINGRISCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_poi, LAYOUT_FRAGMENTADDRESSPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_vehicle, LAYOUT_FRAGMENTADDRESSVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_cost_details, LAYOUT_FRAGMENTCHARGINGCOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_detail2, LAYOUT_FRAGMENTCHARGINGDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_points_list, LAYOUT_FRAGMENTCHARGINGPOINTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_charging_detail, LAYOUT_FRAGMENTMYCHARGINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_detail, LAYOUT_FRAGMENTPARKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_realtime_parking_detail, LAYOUT_FRAGMENTREALTIMEPARKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_access_pay_settings, LAYOUT_ITEMACCESSPAYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_button, LAYOUT_ITEMCHARGINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_opening_time_24h, LAYOUT_ITEMCHARGINGOPENINGTIME24H);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_opening_time_entry, LAYOUT_ITEMCHARGINGOPENINGTIMEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_opening_time_unknown, LAYOUT_ITEMCHARGINGOPENINGTIMEUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_availability_prognosis, LAYOUT_ITEMCHARGINGPOINTAVAILABILITYPROGNOSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_credit, LAYOUT_ITEMCHARGINGPOINTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse, LAYOUT_ITEMCHARGINGPOINTEVSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_chademo, LAYOUT_ITEMCHARGINGPOINTEVSECHADEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_section_pricing_element, LAYOUT_ITEMCHARGINGPOINTEVSESECTIONPRICINGELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_selector, LAYOUT_ITEMCHARGINGPOINTEVSESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_simple_parking_element, LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPARKINGELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_simple_pricing_element, LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPRICINGELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_v2, LAYOUT_ITEMCHARGINGPOINTEVSEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evses, LAYOUT_ITEMCHARGINGPOINTEVSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_loading, LAYOUT_ITEMCHARGINGPOINTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_opening_time, LAYOUT_ITEMCHARGINGPOINTOPENINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_parking, LAYOUT_ITEMCHARGINGPOINTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_payment, LAYOUT_ITEMCHARGINGPOINTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_rating, LAYOUT_ITEMCHARGINGPOINTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_station, LAYOUT_ITEMCHARGINGPOINTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_points_overview, LAYOUT_ITEMCHARGINGPOINTSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_secondary_button, LAYOUT_ITEMCHARGINGSECONDARYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_start_session_button, LAYOUT_ITEMCHARGINGSTARTSESSIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_station_availability2, LAYOUT_ITEMCHARGINGSTATIONAVAILABILITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_green_charging, LAYOUT_ITEMGREENCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_cost_item, LAYOUT_ITEMHEADERCOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby, LAYOUT_ITEMNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_element, LAYOUT_ITEMNEARBYELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_booking, LAYOUT_ITEMPARKINGBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_contact, LAYOUT_ITEMPARKINGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_costs_item, LAYOUT_ITEMPARKINGCOSTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_costs_list, LAYOUT_ITEMPARKINGCOSTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_data_consent, LAYOUT_ITEMPARKINGDATACONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_entrance_height, LAYOUT_ITEMPARKINGENTRANCEHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_footer_details, LAYOUT_ITEMPARKINGFOOTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_onboarding_activate_delete, LAYOUT_ITEMPARKINGONBOARDINGACTIVATEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_onboarding_entry, LAYOUT_ITEMPARKINGONBOARDINGENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_onboarding_license_activate_deactivate, LAYOUT_ITEMPARKINGONBOARDINGLICENSEACTIVATEDEACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_onboarding_order_info, LAYOUT_ITEMPARKINGONBOARDINGORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_onboarding_precondition_detail_title, LAYOUT_ITEMPARKINGONBOARDINGPRECONDITIONDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_onboarding_preconditions_details, LAYOUT_ITEMPARKINGONBOARDINGPRECONDITIONSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_onboarding_primary_button, LAYOUT_ITEMPARKINGONBOARDINGPRIMARYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_opening_hours_header, LAYOUT_ITEMPARKINGOPENINGHOURSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_opening_time, LAYOUT_ITEMPARKINGOPENINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_openinghours_detail, LAYOUT_ITEMPARKINGOPENINGHOURSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_openinghours_list, LAYOUT_ITEMPARKINGOPENINGHOURSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_payment, LAYOUT_ITEMPARKINGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_payment_consent, LAYOUT_ITEMPARKINGPAYMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_payment_method, LAYOUT_ITEMPARKINGPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_paymentmethodtypes_list, LAYOUT_ITEMPARKINGPAYMENTMETHODTYPESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_preferred_payment, LAYOUT_ITEMPARKINGPREFERREDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_spot_availability, LAYOUT_ITEMPARKINGSPOTAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_spot_infrastucture, LAYOUT_ITEMPARKINGSPOTINFRASTUCTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_gallery, LAYOUT_ITEMPICTUREGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pictures, LAYOUT_ITEMPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provided_by, LAYOUT_ITEMPROVIDEDBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reserve_charging, LAYOUT_ITEMRESERVECHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restricted_cost_item, LAYOUT_ITEMRESTRICTEDCOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restricted_header_cost_item, LAYOUT_ITEMRESTRICTEDHEADERCOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_header_cost_item, LAYOUT_ITEMSUBHEADERCOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_line, LAYOUT_ITEMTWOLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_confirmation_charging_reservation, LAYOUT_LEAFPAGECONFIRMATIONCHARGINGRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_booking, LAYOUT_LEAFPAGEPARKINGBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_card_shipping_address, LAYOUT_LEAFPAGEPARKINGCARDSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_data_consent, LAYOUT_LEAFPAGEPARKINGDATACONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_onboarding_access_pay, LAYOUT_LEAFPAGEPARKINGONBOARDINGACCESSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_onboarding_entry, LAYOUT_LEAFPAGEPARKINGONBOARDINGENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_onboarding_offstreet, LAYOUT_LEAFPAGEPARKINGONBOARDINGOFFSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_onboarding_onstreet, LAYOUT_LEAFPAGEPARKINGONBOARDINGONSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_order_card, LAYOUT_LEAFPAGEPARKINGORDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_payment_consent, LAYOUT_LEAFPAGEPARKINGPAYMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_preferred_payment, LAYOUT_LEAFPAGEPARKINGPREFERREDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_tariff_detail, LAYOUT_LEAFPAGEPARKINGTARIFFDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_picture_gallery, LAYOUT_LEAFPAGEPICTUREGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vehicle_finder_primary_btn, LAYOUT_VIEWVEHICLEFINDERPRIMARYBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vehicle_finder_secondary_btn, LAYOUT_VIEWVEHICLEFINDERSECONDARYBTN);
    // The four review and feedback layouts are registered last, matching their ids 90 to 93.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_review, LAYOUT_FRAGMENTALLREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_review, LAYOUT_FRAGMENTCREATEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_review, LAYOUT_ITEMALLREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_customer_feedback, LAYOUT_ITEMCHARGINGPOINTCUSTOMERFEEDBACK);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id is turned into a
   * local id, the local id picks a bucket, and the bucket method's case checks the tag and
   * constructs the BindingImpl with the given component and root view. Returns null for resource
   * ids this module does not own.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, for example a resource belonging to a dependency module. In
    // that case the whole block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong to this module, so this mapper never
      // demands a tag from views of other modules.
      final Object tag = view.getTag();
      // A null tag is rejected here with RuntimeException. Without this check, every case's
      // literal.equals(tag) would be false for null and would end in an IllegalArgumentException
      // reporting "Received: null" instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the local ids into blocks of 50: ids 1 to 50 give index 0 and ids 51 to 100 give
      // index 1. For example, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 93 gives 92
      // / 50 = 1.
      int index = (localizedLayoutId - 1) / 50;
      // There is no default branch, so an index of 2 or more leaves the switch and reaches the
      // final return null.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown resource ids and for bucket indexes that have no method. The bucket
    // methods themselves return a binding, throw, or return null.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case accepts exactly one tag string of the form
   * "layout/<name>_0" and otherwise throws IllegalArgumentException naming the layout and the tag
   * received. An id of 51 or more finds no case and reaches the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The case labels are the constants, not literals, so changing a constant's value moves its
      // case with it. The value must still stay within 1 to 50 for getDataBinder to dispatch it
      // here.
      case  LAYOUT_ACTIVITYPARKINGRISCONTAINER: {
        // The literal is on the left of equals, so a tag that is not a String, such as an Integer,
        // is simply unequal and leads to the exception rather than a ClassCastException.
        if ("layout/activity_parking_ris_container_0".equals(tag)) {
          return new ActivityParkingRisContainerBindingImpl(component, view);
        }
        // The message includes the tag received, so a log shows which tag a mismatched view
        // actually carried.
        throw new IllegalArgumentException("The tag for activity_parking_ris_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSPOI: {
        if ("layout/fragment_address_poi_0".equals(tag)) {
          return new FragmentAddressPoiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_poi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSVEHICLE: {
        if ("layout/fragment_address_vehicle_0".equals(tag)) {
          return new FragmentAddressVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGINGCOSTDETAILS: {
        if ("layout/fragment_charging_cost_details_0".equals(tag)) {
          return new FragmentChargingCostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_cost_details is invalid. Received: " + tag);
      }
      // The "2" belongs to the layout name fragment_charging_detail2. The trailing "_0" is the
      // suffix shared by every tag this mapper accepts.
      case  LAYOUT_FRAGMENTCHARGINGDETAIL2: {
        if ("layout/fragment_charging_detail2_0".equals(tag)) {
          return new FragmentChargingDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGINGPOINTSLIST: {
        if ("layout/fragment_charging_points_list_0".equals(tag)) {
          return new FragmentChargingPointsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_points_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCHARGINGDETAIL: {
        if ("layout/fragment_my_charging_detail_0".equals(tag)) {
          return new FragmentMyChargingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_charging_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKINGDETAIL: {
        if ("layout/fragment_parking_detail_0".equals(tag)) {
          return new FragmentParkingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALTIMEPARKINGDETAIL: {
        if ("layout/fragment_realtime_parking_detail_0".equals(tag)) {
          return new FragmentRealtimeParkingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_realtime_parking_detail is invalid. Received: " + tag);
      }
      // Id 10, the first item_ layout, lands here because (10 - 1) / 50 = 0.
      case  LAYOUT_ITEMACCESSPAYSETTINGS: {
        if ("layout/item_access_pay_settings_0".equals(tag)) {
          return new ItemAccessPaySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_access_pay_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGBUTTON: {
        if ("layout/item_charging_button_0".equals(tag)) {
          return new ItemChargingButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_button is invalid. Received: " + tag);
      }
      // String.equals is case-sensitive, so only the exact lowercase
      // "layout/item_charging_opening_time_24h_0" matches. Any other spelling of the tag throws.
      case  LAYOUT_ITEMCHARGINGOPENINGTIME24H: {
        if ("layout/item_charging_opening_time_24h_0".equals(tag)) {
          return new ItemChargingOpeningTime24hBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_opening_time_24h is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGOPENINGTIMEENTRY: {
        if ("layout/item_charging_opening_time_entry_0".equals(tag)) {
          return new ItemChargingOpeningTimeEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_opening_time_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGOPENINGTIMEUNKNOWN: {
        if ("layout/item_charging_opening_time_unknown_0".equals(tag)) {
          return new ItemChargingOpeningTimeUnknownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_opening_time_unknown is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTAVAILABILITYPROGNOSIS: {
        if ("layout/item_charging_point_availability_prognosis_0".equals(tag)) {
          return new ItemChargingPointAvailabilityPrognosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_availability_prognosis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTCREDIT: {
        if ("layout/item_charging_point_credit_0".equals(tag)) {
          return new ItemChargingPointCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_credit is invalid. Received: " + tag);
      }
      // Eight EVSE layouts follow, ids 18 to 25, each with its own tag. A view inflated from
      // item_charging_point_evse_v2 but passed with the id of item_charging_point_evse fails here,
      // because its tag ends in "evse_v2_0".
      case  LAYOUT_ITEMCHARGINGPOINTEVSE: {
        if ("layout/item_charging_point_evse_0".equals(tag)) {
          return new ItemChargingPointEvseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSECHADEMO: {
        if ("layout/item_charging_point_evse_chademo_0".equals(tag)) {
          return new ItemChargingPointEvseChademoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_chademo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSESECTIONPRICINGELEMENT: {
        if ("layout/item_charging_point_evse_section_pricing_element_0".equals(tag)) {
          return new ItemChargingPointEvseSectionPricingElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_section_pricing_element is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSESELECTOR: {
        if ("layout/item_charging_point_evse_selector_0".equals(tag)) {
          return new ItemChargingPointEvseSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPARKINGELEMENT: {
        if ("layout/item_charging_point_evse_simple_parking_element_0".equals(tag)) {
          return new ItemChargingPointEvseSimpleParkingElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_simple_parking_element is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPRICINGELEMENT: {
        if ("layout/item_charging_point_evse_simple_pricing_element_0".equals(tag)) {
          return new ItemChargingPointEvseSimplePricingElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_simple_pricing_element is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSEV2: {
        if ("layout/item_charging_point_evse_v2_0".equals(tag)) {
          return new ItemChargingPointEvseV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_v2 is invalid. Received: " + tag);
      }
      // item_charging_point_evses (id 25) differs from item_charging_point_evse (id 18) by one
      // letter. The tags are distinct strings, so each view reaches only its own case.
      case  LAYOUT_ITEMCHARGINGPOINTEVSES: {
        if ("layout/item_charging_point_evses_0".equals(tag)) {
          return new ItemChargingPointEvsesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evses is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTLOADING: {
        if ("layout/item_charging_point_loading_0".equals(tag)) {
          return new ItemChargingPointLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTOPENINGTIME: {
        if ("layout/item_charging_point_opening_time_0".equals(tag)) {
          return new ItemChargingPointOpeningTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_opening_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTPARKING: {
        if ("layout/item_charging_point_parking_0".equals(tag)) {
          return new ItemChargingPointParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_parking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTPAYMENT: {
        if ("layout/item_charging_point_payment_0".equals(tag)) {
          return new ItemChargingPointPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTRATING: {
        if ("layout/item_charging_point_rating_0".equals(tag)) {
          return new ItemChargingPointRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTSTATION: {
        if ("layout/item_charging_point_station_0".equals(tag)) {
          return new ItemChargingPointStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_station is invalid. Received: " + tag);
      }
      // item_charging_points_overview, id 32, has "points" in the plural, unlike the
      // item_charging_point_ layouts around it, and its tag must match that spelling.
      case  LAYOUT_ITEMCHARGINGPOINTSOVERVIEW: {
        if ("layout/item_charging_points_overview_0".equals(tag)) {
          return new ItemChargingPointsOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_points_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGSECONDARYBUTTON: {
        if ("layout/item_charging_secondary_button_0".equals(tag)) {
          return new ItemChargingSecondaryButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_secondary_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGSTARTSESSIONBUTTON: {
        if ("layout/item_charging_start_session_button_0".equals(tag)) {
          return new ItemChargingStartSessionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_start_session_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGSTATIONAVAILABILITY2: {
        if ("layout/item_charging_station_availability2_0".equals(tag)) {
          return new ItemChargingStationAvailability2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_station_availability2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACT: {
        if ("layout/item_contact_0".equals(tag)) {
          return new ItemContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGREENCHARGING: {
        if ("layout/item_green_charging_0".equals(tag)) {
          return new ItemGreenChargingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_green_charging is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERCOSTITEM: {
        if ("layout/item_header_cost_item_0".equals(tag)) {
          return new ItemHeaderCostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_cost_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARBY: {
        if ("layout/item_nearby_0".equals(tag)) {
          return new ItemNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARBYELEMENT: {
        if ("layout/item_nearby_element_0".equals(tag)) {
          return new ItemNearbyElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nearby_element is invalid. Received: " + tag);
      }
      // Id 41 starts the run of item_parking_ layouts, which continues into the second bucket up
      // to id 65.
      case  LAYOUT_ITEMPARKINGBOOKING: {
        if ("layout/item_parking_booking_0".equals(tag)) {
          return new ItemParkingBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGCONTACT: {
        if ("layout/item_parking_contact_0".equals(tag)) {
          return new ItemParkingContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGCOSTSITEM: {
        if ("layout/item_parking_costs_item_0".equals(tag)) {
          return new ItemParkingCostsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_costs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGCOSTSLIST: {
        if ("layout/item_parking_costs_list_0".equals(tag)) {
          return new ItemParkingCostsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_costs_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGDATACONSENT: {
        if ("layout/item_parking_data_consent_0".equals(tag)) {
          return new ItemParkingDataConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_data_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGENTRANCEHEIGHT: {
        if ("layout/item_parking_entrance_height_0".equals(tag)) {
          return new ItemParkingEntranceHeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_entrance_height is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGFOOTERDETAILS: {
        if ("layout/item_parking_footer_details_0".equals(tag)) {
          return new ItemParkingFooterDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_footer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGONBOARDINGACTIVATEDELETE: {
        if ("layout/item_parking_onboarding_activate_delete_0".equals(tag)) {
          return new ItemParkingOnboardingActivateDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_onboarding_activate_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGONBOARDINGENTRY: {
        if ("layout/item_parking_onboarding_entry_0".equals(tag)) {
          return new ItemParkingOnboardingEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_onboarding_entry is invalid. Received: " + tag);
      }
      // Last case of this bucket, id 50, because (50 - 1) / 50 = 0.
      case  LAYOUT_ITEMPARKINGONBOARDINGLICENSEACTIVATEDEACTIVATE: {
        if ("layout/item_parking_onboarding_license_activate_deactivate_0".equals(tag)) {
          return new ItemParkingOnboardingLicenseActivateDeactivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_onboarding_license_activate_deactivate is invalid. Received: " + tag);
      }
    }
    // Reached only when a local id outside 1 to 50 is passed in. getDataBinder never does that,
    // since it chooses this method only for index 0.
    return null;
  }

  /**
   * Handles local ids 51 to 93, the block getDataBinder chooses when (id - 1) / 50 equals 1. The
   * cases follow the order of the puts, not numeric order. A switch matches by value, so their
   * order does not change the result.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51, the first value past the boundary, because (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMPARKINGONBOARDINGORDERINFO: {
        if ("layout/item_parking_onboarding_order_info_0".equals(tag)) {
          return new ItemParkingOnboardingOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_onboarding_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGONBOARDINGPRECONDITIONDETAILTITLE: {
        if ("layout/item_parking_onboarding_precondition_detail_title_0".equals(tag)) {
          return new ItemParkingOnboardingPreconditionDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_onboarding_precondition_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGONBOARDINGPRECONDITIONSDETAILS: {
        if ("layout/item_parking_onboarding_preconditions_details_0".equals(tag)) {
          return new ItemParkingOnboardingPreconditionsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_onboarding_preconditions_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGONBOARDINGPRIMARYBUTTON: {
        if ("layout/item_parking_onboarding_primary_button_0".equals(tag)) {
          return new ItemParkingOnboardingPrimaryButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_onboarding_primary_button is invalid. Received: " + tag);
      }
      // Local id 55. Its neighbours here are 56 for item_parking_opening_time and 57 for the
      // openinghours detail, which checks that the out-of-order declarations still give each case
      // a distinct value.
      case  LAYOUT_ITEMPARKINGOPENINGHOURSHEADER: {
        if ("layout/item_parking_opening_hours_header_0".equals(tag)) {
          return new ItemParkingOpeningHoursHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_opening_hours_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGOPENINGTIME: {
        if ("layout/item_parking_opening_time_0".equals(tag)) {
          return new ItemParkingOpeningTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_opening_time is invalid. Received: " + tag);
      }
      // Local id 57. Its case sits after 56 and before 58, following the puts rather than the
      // order in which the constants are declared.
      case  LAYOUT_ITEMPARKINGOPENINGHOURSDETAIL: {
        if ("layout/item_parking_openinghours_detail_0".equals(tag)) {
          return new ItemParkingOpeninghoursDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_openinghours_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGOPENINGHOURSLIST: {
        if ("layout/item_parking_openinghours_list_0".equals(tag)) {
          return new ItemParkingOpeninghoursListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_openinghours_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGPAYMENT: {
        if ("layout/item_parking_payment_0".equals(tag)) {
          return new ItemParkingPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGPAYMENTCONSENT: {
        if ("layout/item_parking_payment_consent_0".equals(tag)) {
          return new ItemParkingPaymentConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_payment_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGPAYMENTMETHOD: {
        if ("layout/item_parking_payment_method_0".equals(tag)) {
          return new ItemParkingPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_payment_method is invalid. Received: " + tag);
      }
      // The tag uses "paymentmethodtypes" as one word, exactly as in the layout name, so a tag
      // split at other places does not match.
      case  LAYOUT_ITEMPARKINGPAYMENTMETHODTYPESLIST: {
        if ("layout/item_parking_paymentmethodtypes_list_0".equals(tag)) {
          return new ItemParkingPaymentmethodtypesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_paymentmethodtypes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGPREFERREDPAYMENT: {
        if ("layout/item_parking_preferred_payment_0".equals(tag)) {
          return new ItemParkingPreferredPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_preferred_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGSPOTAVAILABILITY: {
        if ("layout/item_parking_spot_availability_0".equals(tag)) {
          return new ItemParkingSpotAvailabilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_spot_availability is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGSPOTINFRASTUCTURE: {
        if ("layout/item_parking_spot_infrastucture_0".equals(tag)) {
          return new ItemParkingSpotInfrastuctureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_spot_infrastucture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTURE: {
        if ("layout/item_picture_0".equals(tag)) {
          return new ItemPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTUREGALLERY: {
        if ("layout/item_picture_gallery_0".equals(tag)) {
          return new ItemPictureGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_gallery is invalid. Received: " + tag);
      }
      // item_pictures (id 68) and item_picture (id 66) differ only by the trailing s, and each
      // accepts only its own tag.
      case  LAYOUT_ITEMPICTURES: {
        if ("layout/item_pictures_0".equals(tag)) {
          return new ItemPicturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pictures is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROVIDEDBY: {
        if ("layout/item_provided_by_0".equals(tag)) {
          return new ItemProvidedByBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_provided_by is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESERVECHARGING: {
        if ("layout/item_reserve_charging_0".equals(tag)) {
          return new ItemReserveChargingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reserve_charging is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESTRICTEDCOSTITEM: {
        if ("layout/item_restricted_cost_item_0".equals(tag)) {
          return new ItemRestrictedCostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_restricted_cost_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESTRICTEDHEADERCOSTITEM: {
        if ("layout/item_restricted_header_cost_item_0".equals(tag)) {
          return new ItemRestrictedHeaderCostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_restricted_header_cost_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBHEADERCOSTITEM: {
        if ("layout/item_sub_header_cost_item_0".equals(tag)) {
          return new ItemSubHeaderCostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_header_cost_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTWOLINE: {
        if ("layout/item_two_line_0".equals(tag)) {
          return new ItemTwoLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_two_line is invalid. Received: " + tag);
      }
      // First leafpage_ layout, id 75, bucket (75 - 1) / 50 = 1.
      case  LAYOUT_LEAFPAGECONFIRMATIONCHARGINGRESERVATION: {
        if ("layout/leafpage_confirmation_charging_reservation_0".equals(tag)) {
          return new LeafpageConfirmationChargingReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_confirmation_charging_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGBOOKING: {
        if ("layout/leafpage_parking_booking_0".equals(tag)) {
          return new LeafpageParkingBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGCARDSHIPPINGADDRESS: {
        if ("layout/leafpage_parking_card_shipping_address_0".equals(tag)) {
          return new LeafpageParkingCardShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_card_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGDATACONSENT: {
        if ("layout/leafpage_parking_data_consent_0".equals(tag)) {
          return new LeafpageParkingDataConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_data_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGONBOARDINGACCESSPAY: {
        if ("layout/leafpage_parking_onboarding_access_pay_0".equals(tag)) {
          return new LeafpageParkingOnboardingAccessPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_onboarding_access_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGONBOARDINGENTRY: {
        if ("layout/leafpage_parking_onboarding_entry_0".equals(tag)) {
          return new LeafpageParkingOnboardingEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_onboarding_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGONBOARDINGOFFSTREET: {
        if ("layout/leafpage_parking_onboarding_offstreet_0".equals(tag)) {
          return new LeafpageParkingOnboardingOffstreetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_onboarding_offstreet is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGONBOARDINGONSTREET: {
        if ("layout/leafpage_parking_onboarding_onstreet_0".equals(tag)) {
          return new LeafpageParkingOnboardingOnstreetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_onboarding_onstreet is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGORDERCARD: {
        if ("layout/leafpage_parking_order_card_0".equals(tag)) {
          return new LeafpageParkingOrderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_order_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGPAYMENTCONSENT: {
        if ("layout/leafpage_parking_payment_consent_0".equals(tag)) {
          return new LeafpageParkingPaymentConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_payment_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGPREFERREDPAYMENT: {
        if ("layout/leafpage_parking_preferred_payment_0".equals(tag)) {
          return new LeafpageParkingPreferredPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_preferred_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGTARIFFDETAIL: {
        if ("layout/leafpage_parking_tariff_detail_0".equals(tag)) {
          return new LeafpageParkingTariffDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_tariff_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPICTUREGALLERY: {
        if ("layout/leafpage_picture_gallery_0".equals(tag)) {
          return new LeafpagePictureGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_picture_gallery is invalid. Received: " + tag);
      }
      // The two vehicle-finder button layouts, ids 88 and 89, use the view_ prefix. Like every
      // other layout here, their tags still start with "layout/".
      case  LAYOUT_VIEWVEHICLEFINDERPRIMARYBTN: {
        if ("layout/view_vehicle_finder_primary_btn_0".equals(tag)) {
          return new ViewVehicleFinderPrimaryBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vehicle_finder_primary_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVEHICLEFINDERSECONDARYBTN: {
        if ("layout/view_vehicle_finder_secondary_btn_0".equals(tag)) {
          return new ViewVehicleFinderSecondaryBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vehicle_finder_secondary_btn is invalid. Received: " + tag);
      }
      // From here to the end, ids 90 to 93 close this switch. Since (93 - 1) / 50 = 1, they belong
      // to this bucket.
      case  LAYOUT_FRAGMENTALLREVIEW: {
        if ("layout/fragment_all_review_0".equals(tag)) {
          return new FragmentAllReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEREVIEW: {
        if ("layout/fragment_create_review_0".equals(tag)) {
          return new FragmentCreateReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLREVIEW: {
        if ("layout/item_all_review_0".equals(tag)) {
          return new ItemAllReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_review is invalid. Received: " + tag);
      }
      // Highest local id, 93. A layout added with id 101 or more would need a new bucket method
      // and a matching case in getDataBinder.
      case  LAYOUT_ITEMCHARGINGPOINTCUSTOMERFEEDBACK: {
        if ("layout/item_charging_point_customer_feedback_0".equals(tag)) {
          return new ItemChargingPointCustomerFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_customer_feedback is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 93.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. It returns null for a null or
   * empty array. For a layout id of this module it reads the tag of views[0] and throws
   * RuntimeException if that tag is null. Every other outcome, including a tagged first view, is a
   * null return, since no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is checked before the lookup so that reading views[0] below cannot fail on a null or
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-for-unknown rule as the single-view getDataBinder.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/item_address_0" to R.layout.item_address. It
   * returns 0 when the tag is unknown, the same sentinel getDataBinder relies on.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. No null key is ever put into InnerLayoutIdLookup, so it would
    // miss there too, but this check also avoids loading that table.
    if (tag == null) {
      return 0;
    }
    // The value is read as a boxed Integer so that a missing key shows up as null. Unboxing it
    // directly would throw NullPointerException, hence the conditional on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/item_two_line_0" gives R.layout.item_two_line, while
    // "layout/item_two_line_1" or a tag from another module gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for localId in InnerBrLookup, or null for any id outside 0 to 17.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 11 gives "title" and 16 gives "viewModelParking". The string is returned as
    // stored, with no copy.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on every call, 21 in total. The initial capacity of
   * 21 matches the number of adds, so the list never resizes. Each call returns a fresh ArrayList,
   * so a caller that modifies it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    // The first entry is the library's own mapper from androidx.databinding.library.baseAdapters.
    // The remaining twenty come from other modules of the application.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbidentityproviderkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbsupportkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.core.ui.contract.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.mapproviderapi.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.shared.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.shared.DataBinderMapperImpl());
    result.add(new com.ixtatia.sdk.ecommerce.ui.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    result.add(new com.drasazo.android.DataBinderMapperImpl());
    result.add(new mercedes.privacycenter.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.common.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.digitalextras.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.garage.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.legal.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.misc.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.settings.DataBinderMapperImpl());
    result.add(new mercedesbenz.integrator.support.DataBinderMapperImpl());
    return result;
  }

  /**
   * Fixed table from id to name for convertBrIdToString. The ids run 0 to 17 with no gaps, each
   * put once, with names in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 18 matches the 18 puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // The block runs when convertBrIdToString first touches sKeys, not when the outer mapper
      // class loads. "_all" sorts ahead of "address" because '_' (0x5F) comes before the lowercase
      // letters in ASCII, which is why it holds id 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "bottomDivider");
      sKeys.put(3, "checked");
      sKeys.put(4, "config");
      sKeys.put(5, "enabled");
      sKeys.put(6, "icon");
      sKeys.put(7, "item");
      sKeys.put(8, "model");
      sKeys.put(9, "stringProvider");
      sKeys.put(10, "stringRes");
      sKeys.put(11, "title");
      sKeys.put(12, "topDivider");
      sKeys.put(13, "topShadow");
      // "viewModel" and "viewmodel" are separate entries with ids 14 and 17. They differ only in
      // letter case, and neither id returns the other spelling.
      sKeys.put(14, "viewModel");
      // viewModelDimension and viewModelParking sort between the two viewModel spellings because
      // uppercase 'M' (0x4D) comes before lowercase 'm' (0x6D), so they take ids 15 and 16.
      sKeys.put(15, "viewModelDimension");
      sKeys.put(16, "viewModelParking");
      sKeys.put(17, "viewmodel");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId, pairing each tag string with its R.layout id. Each
   * key is the same literal that the matching case in internalGetViewDataBinding0 or
   * internalGetViewDataBinding1 accepts. As a nested static class, its table is built on the first
   * use of getLayoutId rather than when the mapper itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 89 is only the initial capacity. HashMap resizes once its load factor is exceeded, so every
     * put below is kept.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Keys must stay identical to the tag literals in the switch cases. A key that differed
      // would make getLayoutId and getDataBinder disagree about the same view: one would resolve
      // it and the other would throw.
      sKeys.put("layout/activity_parking_ris_container_0", R.layout.activity_parking_ris_container);
      sKeys.put("layout/fragment_address_poi_0", R.layout.fragment_address_poi);
      sKeys.put("layout/fragment_address_vehicle_0", R.layout.fragment_address_vehicle);
      sKeys.put("layout/fragment_charging_cost_details_0", R.layout.fragment_charging_cost_details);
      sKeys.put("layout/fragment_charging_detail2_0", R.layout.fragment_charging_detail2);
      sKeys.put("layout/fragment_charging_points_list_0", R.layout.fragment_charging_points_list);
      sKeys.put("layout/fragment_my_charging_detail_0", R.layout.fragment_my_charging_detail);
      sKeys.put("layout/fragment_parking_detail_0", R.layout.fragment_parking_detail);
      sKeys.put("layout/fragment_realtime_parking_detail_0", R.layout.fragment_realtime_parking_detail);
      sKeys.put("layout/item_access_pay_settings_0", R.layout.item_access_pay_settings);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_charging_button_0", R.layout.item_charging_button);
      sKeys.put("layout/item_charging_opening_time_24h_0", R.layout.item_charging_opening_time_24h);
      sKeys.put("layout/item_charging_opening_time_entry_0", R.layout.item_charging_opening_time_entry);
      sKeys.put("layout/item_charging_opening_time_unknown_0", R.layout.item_charging_opening_time_unknown);
      sKeys.put("layout/item_charging_point_availability_prognosis_0", R.layout.item_charging_point_availability_prognosis);
      sKeys.put("layout/item_charging_point_credit_0", R.layout.item_charging_point_credit);
      sKeys.put("layout/item_charging_point_evse_0", R.layout.item_charging_point_evse);
      sKeys.put("layout/item_charging_point_evse_chademo_0", R.layout.item_charging_point_evse_chademo);
      sKeys.put("layout/item_charging_point_evse_section_pricing_element_0", R.layout.item_charging_point_evse_section_pricing_element);
      sKeys.put("layout/item_charging_point_evse_selector_0", R.layout.item_charging_point_evse_selector);
      sKeys.put("layout/item_charging_point_evse_simple_parking_element_0", R.layout.item_charging_point_evse_simple_parking_element);
      sKeys.put("layout/item_charging_point_evse_simple_pricing_element_0", R.layout.item_charging_point_evse_simple_pricing_element);
      sKeys.put("layout/item_charging_point_evse_v2_0", R.layout.item_charging_point_evse_v2);
      sKeys.put("layout/item_charging_point_evses_0", R.layout.item_charging_point_evses);
      sKeys.put("layout/item_charging_point_loading_0", R.layout.item_charging_point_loading);
      sKeys.put("layout/item_charging_point_opening_time_0", R.layout.item_charging_point_opening_time);
      sKeys.put("layout/item_charging_point_parking_0", R.layout.item_charging_point_parking);
      sKeys.put("layout/item_charging_point_payment_0", R.layout.item_charging_point_payment);
      sKeys.put("layout/item_charging_point_rating_0", R.layout.item_charging_point_rating);
      sKeys.put("layout/item_charging_point_station_0", R.layout.item_charging_point_station);
      sKeys.put("layout/item_charging_points_overview_0", R.layout.item_charging_points_overview);
      sKeys.put("layout/item_charging_secondary_button_0", R.layout.item_charging_secondary_button);
      sKeys.put("layout/item_charging_start_session_button_0", R.layout.item_charging_start_session_button);
      sKeys.put("layout/item_charging_station_availability2_0", R.layout.item_charging_station_availability2);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_green_charging_0", R.layout.item_green_charging);
      sKeys.put("layout/item_header_cost_item_0", R.layout.item_header_cost_item);
      sKeys.put("layout/item_nearby_0", R.layout.item_nearby);
      sKeys.put("layout/item_nearby_element_0", R.layout.item_nearby_element);
      sKeys.put("layout/item_parking_booking_0", R.layout.item_parking_booking);
      sKeys.put("layout/item_parking_contact_0", R.layout.item_parking_contact);
      sKeys.put("layout/item_parking_costs_item_0", R.layout.item_parking_costs_item);
      sKeys.put("layout/item_parking_costs_list_0", R.layout.item_parking_costs_list);
      sKeys.put("layout/item_parking_data_consent_0", R.layout.item_parking_data_consent);
      sKeys.put("layout/item_parking_entrance_height_0", R.layout.item_parking_entrance_height);
      sKeys.put("layout/item_parking_footer_details_0", R.layout.item_parking_footer_details);
      sKeys.put("layout/item_parking_onboarding_activate_delete_0", R.layout.item_parking_onboarding_activate_delete);
      sKeys.put("layout/item_parking_onboarding_entry_0", R.layout.item_parking_onboarding_entry);
      sKeys.put("layout/item_parking_onboarding_license_activate_deactivate_0", R.layout.item_parking_onboarding_license_activate_deactivate);
      sKeys.put("layout/item_parking_onboarding_order_info_0", R.layout.item_parking_onboarding_order_info);
      sKeys.put("layout/item_parking_onboarding_precondition_detail_title_0", R.layout.item_parking_onboarding_precondition_detail_title);
      sKeys.put("layout/item_parking_onboarding_preconditions_details_0", R.layout.item_parking_onboarding_preconditions_details);
      sKeys.put("layout/item_parking_onboarding_primary_button_0", R.layout.item_parking_onboarding_primary_button);
      sKeys.put("layout/item_parking_opening_hours_header_0", R.layout.item_parking_opening_hours_header);
      sKeys.put("layout/item_parking_opening_time_0", R.layout.item_parking_opening_time);
      sKeys.put("layout/item_parking_openinghours_detail_0", R.layout.item_parking_openinghours_detail);
      sKeys.put("layout/item_parking_openinghours_list_0", R.layout.item_parking_openinghours_list);
      sKeys.put("layout/item_parking_payment_0", R.layout.item_parking_payment);
      sKeys.put("layout/item_parking_payment_consent_0", R.layout.item_parking_payment_consent);
      sKeys.put("layout/item_parking_payment_method_0", R.layout.item_parking_payment_method);
      sKeys.put("layout/item_parking_paymentmethodtypes_list_0", R.layout.item_parking_paymentmethodtypes_list);
      sKeys.put("layout/item_parking_preferred_payment_0", R.layout.item_parking_preferred_payment);
      sKeys.put("layout/item_parking_spot_availability_0", R.layout.item_parking_spot_availability);
      // This key and the case for id 65 use the same spelling of the layout name. Changing one
      // without the other would make that layout resolve in one direction only.
      sKeys.put("layout/item_parking_spot_infrastucture_0", R.layout.item_parking_spot_infrastucture);
      sKeys.put("layout/item_picture_0", R.layout.item_picture);
      sKeys.put("layout/item_picture_gallery_0", R.layout.item_picture_gallery);
      sKeys.put("layout/item_pictures_0", R.layout.item_pictures);
      sKeys.put("layout/item_provided_by_0", R.layout.item_provided_by);
      sKeys.put("layout/item_reserve_charging_0", R.layout.item_reserve_charging);
      sKeys.put("layout/item_restricted_cost_item_0", R.layout.item_restricted_cost_item);
      sKeys.put("layout/item_restricted_header_cost_item_0", R.layout.item_restricted_header_cost_item);
      sKeys.put("layout/item_sub_header_cost_item_0", R.layout.item_sub_header_cost_item);
      sKeys.put("layout/item_two_line_0", R.layout.item_two_line);
      sKeys.put("layout/leafpage_confirmation_charging_reservation_0", R.layout.leafpage_confirmation_charging_reservation);
      sKeys.put("layout/leafpage_parking_booking_0", R.layout.leafpage_parking_booking);
      sKeys.put("layout/leafpage_parking_card_shipping_address_0", R.layout.leafpage_parking_card_shipping_address);
      sKeys.put("layout/leafpage_parking_data_consent_0", R.layout.leafpage_parking_data_consent);
      sKeys.put("layout/leafpage_parking_onboarding_access_pay_0", R.layout.leafpage_parking_onboarding_access_pay);
      sKeys.put("layout/leafpage_parking_onboarding_entry_0", R.layout.leafpage_parking_onboarding_entry);
      sKeys.put("layout/leafpage_parking_onboarding_offstreet_0", R.layout.leafpage_parking_onboarding_offstreet);
      sKeys.put("layout/leafpage_parking_onboarding_onstreet_0", R.layout.leafpage_parking_onboarding_onstreet);
      sKeys.put("layout/leafpage_parking_order_card_0", R.layout.leafpage_parking_order_card);
      sKeys.put("layout/leafpage_parking_payment_consent_0", R.layout.leafpage_parking_payment_consent);
      sKeys.put("layout/leafpage_parking_preferred_payment_0", R.layout.leafpage_parking_preferred_payment);
      sKeys.put("layout/leafpage_parking_tariff_detail_0", R.layout.leafpage_parking_tariff_detail);
      sKeys.put("layout/leafpage_picture_gallery_0", R.layout.leafpage_picture_gallery);
      sKeys.put("layout/view_vehicle_finder_primary_btn_0", R.layout.view_vehicle_finder_primary_btn);
      sKeys.put("layout/view_vehicle_finder_secondary_btn_0", R.layout.view_vehicle_finder_secondary_btn);
      // The review layouts are added last here, in the same position as in
      // INTERNAL_LAYOUT_ID_LOOKUP and in the switch of internalGetViewDataBinding1.
      sKeys.put("layout/fragment_all_review_0", R.layout.fragment_all_review);
      sKeys.put("layout/fragment_create_review_0", R.layout.fragment_create_review);
      sKeys.put("layout/item_all_review_0", R.layout.item_all_review);
      sKeys.put("layout/item_charging_point_customer_feedback_0", R.layout.item_charging_point_customer_feedback);
    }
  }
}
