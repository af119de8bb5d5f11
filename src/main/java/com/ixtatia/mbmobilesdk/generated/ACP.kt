/*
 * Defines a protocol buffer message with no declared fields of its own, plus a nested enumeration
 * of numeric command codes, together with the adapters that move both to and from the wire format.
 * The message's ADAPTER puts every byte it reads into unknownFields and writes those bytes back
 * unchanged, so decoding and then re-encoding reproduces the fields it was given. Equality,
 * hashing, copying and redaction all act on that one ByteString. CommandType pairs each constant
 * with an integer code. Its ADAPTER resolves incoming integers through fromValue, which yields an
 * upper-case constant or null.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString

/**
 * Top-level message holding the ACP command definitions.
 */
class ACP(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ACP, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, so instances are built through the constructor or copy instead of
   * a builder.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Any call that reaches this, for example from Java through the inherited Message API, ends in
   * an AssertionError rather than returning a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two ACP instances are equal exactly when their retained unknown bytes match, since the message
   * has no other state.
   */
  override fun equals(other: Any?): Boolean {
    // The identity shortcut skips the ByteString comparison when both references are the same
    // object.
    if (other === this) return true
    if (other !is ACP) return false
    // ByteString equality compares content, so two messages decoded separately from the same bytes
    // compare equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Derived from the same single field that equals compares, which keeps equal messages hashing
   * alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints a fixed string with no unknown bytes shown, so two unequal messages can print
   * identically.
   */
  override fun toString(): String = "ACP{}"

  /**
   * Returns a new message, and with no argument it keeps the current unknown bytes. redact relies
   * on this by passing EMPTY.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): ACP = ACP(unknownFields)

  /**
   * CommandType defines the Type of Command.
   */
  enum class CommandType(
    override val value: Int
  ) : WireEnum {
    // Each code is declared twice in this enum: once under an upper-case name and again under a
    // mixed-case name further down. For example, DOORSLOCK and doorsLock both carry 100. Encoding
    // uses value, so either spelling writes the same number. fromValue, however, returns only
    // upper-case constants, so doorsLock written as 100 reads back as DOORSLOCK. Declaration order
    // is not numeric order, for example 222 is declared before 221.
    UNKNOWNCOMMANDTYPE(0),

    DOORSLOCK(100),

    DOORSUNLOCK(110),

    CHARGEFLAPOPEN(111),

    TRUNKUNLOCK(115),

    FUELFLAPUNLOCK(116),

    CHARGEFLAPUNLOCK(117),

    CHARGECOUPLERSTOP(119),

    DOORSPREPARERENTAL(120),

    DOORSSECUREVEHICLE(130),

    HVBATTERYSTARTCONDITIONING(222),

    HVBATTERYSTOPCONDITIONING(221),

    AUXHEATSTART(300),

    AUXHEATSTOP(310),

    AUXHEATCONFIGURE(320),

    TEMPERATURECONFIGURE(350),

    WEEKPROFILECONFIGURE(360),

    WEEKPROFILEV2CONFIGURE(370),

    PRECONDSTART(400),

    PRECONDSTOP(410),

    PRECONDCONFIGURE(420),

    PRECONDCONFIGURESEATS(425),

    FEEDPOI(500),

    FEEDFREETEXT(510),

    ENGINESTART(550),

    ENGINESTOP(560),

    ENGINEAVPSTART(570),

    TCUWAKEUP(600),

    TCUSWUPDATE(610),

    TCURCSRESET(620),

    TCUINTERROGATION(630),

    SPEEDALERTSTART(710),

    SPEEDALERTSTOP(720),

    STAGEMODESTOP(730),

    STAGEMODESTART(731),

    FLSHSTART(750),

    FLSHSTOP(760),

    SIGPOSSTART(770),

    CONTRACTCONFIGURE(800),

    CONTRACTREMOVE(810),

    ROOTCONFIGURE(820),

    ROOTREMOVE(830),

    TRIPCOMP(850),

    MAINTENANCECONFIGURE(930),

    MAINTENANCECOMPUTEROFFSET(931),

    SHORTTESTEXECUTE(935),

    SERVICEACTIVATIONCONFIGURE(940),

    DC2SERVICEACTIVATIONCONFIGURE(945),

    DC2RAWDOWNLOAD(950),

    APPLICATIONCONFIGURATION(955),

    DC2STARTTRACKING(960),

    ATPSEQUENCE(990),

    THEFTALARMTOGGLEINTERIOR(1000),

    THEFTALARMTOGGLETOW(1010),

    THEFTALARMSELECTINTERIORTOW(1020),

    THEFTALARMDESELECTINTERIORTOW(1030),

    THEFTALARMSTOP(1040),

    WINDOWOPEN(1100),

    WINDOWCLOSE(1110),

    WINDOWVENTILATE(1120),

    WINDOWMOVE(1121),

    ROOFOPEN(1130),

    ROOFCLOSE(1140),

    ROOFLIFT(1150),

    ROOFMOVE(1151),

    BATTERYMAXSOC(2000),

    BATTERYCHARGEPROGRAM(2010),

    CHARGEPROGRAMCONFIGURE(2020),

    ONBOARDFENCESCREATE(2100),

    ONBOARDFENCESUPDATE(2110),

    ONBOARDFENCESDELETE(2120),

    SPEEDFENCESCREATE(2200),

    SPEEDFENCESUPDATE(2210),

    SPEEDFENCESDELETE(2220),

    CHARGINGTARIFFSCREATE(2300),

    CHARGINGTARIFFSUPDATE(2310),

    CHARGINGTARIFFSDELETE(2320),

    THEFTALARMSTART(2500),

    THEFTALARMSELECTINTERIOR(2510),

    THEFTALARMDESELECTINTERIOR(2520),

    THEFTALARMSELECTTOW(2530),

    THEFTALARMDESELECTTOW(2540),

    THEFTALARMSELECTDAMAGEDETECTION(2550),

    THEFTALARMDESELECTDAMAGEDETECTION(2560),

    THEFTALARMCONFIRMDAMAGEDETECTION(2570),

    THEFTALARMSELECTPICTURETAKING(4263),

    THEFTALARMDESELECTPICTURETAKING(4262),

    MECALL2START(2600),

    UDXTRIGGERSYNCHRONIZATION(1200),

    UDXACTIVEUSERPROFILE(1210),

    UDXRESETUSERDATA(1220),

    USERPROFSYNCH(1230),

    USERDATARESET(1240),

    PROFACTIVATIONSNAP(1250),

    PROFACTIVATIONDIRECT(1255),

    SOFTWAREUPDATE(1260),

    PUSHNOTIFICATION(1270),

    MECALLCOMMAND(1310),

    PRECONDSTARTRCS(1400),

    PRECONDSTOPRCS(1410),

    PRECONDCONFIGURERCS(1420),

    TCUCONFIGURE(1430),

    EDISONSERVICEACTIVATION(1431),

    TESTSEQUENCE(1432),

    PRECONDCONFIGURERACP(1433),

    TARIFFTABLEDOWNLOAD(1435),

    PRECONDSTARTRACP(1436),

    PRECONDSTOPRACP(1437),

    ROOTCERTIFICATEREMOVE(1438),

    ONREQUESTPROBEUPLOAD(1439),

    ROOTCERTIFICATEDOWNLOAD(1440),

    CONTRACTCERTIFICATEREMOVE(1441),

    CONTRACTCERTIFICATEDOWNLOAD(1442),

    PROBECONFIGURATIONUPDATE(1443),

    RDIAGDELETEECU(1500),

    RDIAGSTATUSREPORT(1501),

    RDIAGEXECUTION(1502),

    IMMOBILIZERCHALLENGE(1600),

    IMMOBILIZERSEARCHKEYLINE(1610),

    IMMOBILIZERRELEASEKEYLINE(1620),

    IMMOBILIZERLOCKKEYLINE(1630),

    IMMOBILIZERLOCKVEHICLE(1631),

    SELECTIVEKEYDEACTIVATION(1632),

    IMMOBILIZERRELEASEVEHICLE(1621),

    KEYLINEPROVISION(1640),

    CARSHARINGPROVISIONANDLOCK(1650),

    SETRENTALSIGNAL(1700),

    BLACKCHANNELDOWNLOAD(1800),

    BLACKCHANNELUPLOAD(1810),

    CONFIGURECSM(1900),

    UPDATEVEHICLEINFO(1901),

    RELAYMESSAGETOCSM(1902),

    RELAYRENTALREQUESTTOCSB(1903),

    RTMDOWNLOADCONFIG(2400),

    RTMREADCONFIG(2410),

    AVPACTIVATE(2700),

    CHARGECONTROLCONFIGURE(2800),

    CHARGINGBREAKCLOCKTIMERCONFIGURE(3000),

    CLOCKTIMERCONFIGURE(2801),

    CHARGINGCONFIGURE(1301),

    WIPERRESET(3110),

    CHILDPRESENCEDETECTIONDEACTIVATEALARM(8134),

    CHILDPRESENCEDETECTIONTAKEPICTURE(8335),

    INTERIORMONITORINGTAKEPICTURE(8334),

    EXTERIORMONITORINGTAKEPICTURE(4261),

    REMOTEUPDATESTART(1990),

    unknownCommandType(0),

    doorsLock(100),

    doorsUnlock(110),

    chargeflapOpen(111),

    trunkUnlock(115),

    fuelflapUnlock(116),

    chargeflapUnlock(117),

    chargecouplerStop(119),

    doorsPrepareRental(120),

    doorsSecureVehicle(130),

    hvbatterystartconditioning(222),

    hvbatterystopconditioning(221),

    auxheatStart(300),

    auxheatStop(310),

    auxheatConfigure(320),

    temperatureConfigure(350),

    weekprofileConfigure(360),

    weekprofileV2Configure(370),

    precondStart(400),

    precondStop(410),

    precondConfigure(420),

    precondConfigureSeats(425),

    feedPoi(500),

    feedFreetext(510),

    engineStart(550),

    engineStop(560),

    engineAvpstart(570),

    tcuWakeup(600),

    tcuSwUpdate(610),

    tcuRcsReset(620),

    tcuInterrogation(630),

    speedalertStart(710),

    speedalertStop(720),

    stagemodestop(730),

    stagemodestart(731),

    flshStart(750),

    flshStop(760),

    sigposStart(770),

    contractConfigure(800),

    contractRemove(810),

    rootConfigure(820),

    rootRemove(830),

    tripcomp(850),

    maintenanceConfigure(930),

    maintenanceComputerOffset(931),

    shorttestExecute(935),

    serviceactivationConfigure(940),

    dc2ServiceactivationConfigure(945),

    dc2RawDownload(950),

    applicationConfiguration(955),

    dc2StartTracking(960),

    atpSequence(990),

    theftalarmToggleInterior(1000),

    theftalarmToggleTow(1010),

    theftalarmSelectInteriorTow(1020),

    theftalarmDeselectInteriorTow(1030),

    theftalarmStop(1040),

    theftalarmSelectPictureTaking(4263),

    theftalarmDeselectPictureTaking(4262),

    windowOpen(1100),

    windowClose(1110),

    windowVentilate(1120),

    windowMove(1121),

    roofOpen(1130),

    roofClose(1140),

    roofLift(1150),

    roofMove(1151),

    batteryMaxsoc(2000),

    batteryChargeprogram(2010),

    chargeprogramconfigure(2020),

    onboardfencesCreate(2100),

    onboardfencesUpdate(2110),

    onboardfencesDelete(2120),

    speedfencesCreate(2200),

    speedfencesUpdate(2210),

    speedfencesDelete(2220),

    chargingtariffsCreate(2300),

    chargingtariffsUpdate(2310),

    chargingtariffsDelete(2320),

    theftalarmstart(2500),

    theftalarmselectinterior(2510),

    theftalarmdeselectinterior(2520),

    theftalarmselecttow(2530),

    theftalarmdeselecttow(2540),

    theftalarmselectdamagedetection(2550),

    theftalarmdeselectdamagedetection(2560),

    theftalarmconfirmdamagedetection(2570),

    mecall2start(2600),

    udxTriggerSynchronization(1200),

    udxActiveUserProfile(1210),

    udxResetUserData(1220),

    userProfSynch(1230),

    userDataReset(1240),

    profActivationSnap(1250),

    profActivationDirect(1255),

    softwareUpdate(1260),

    pushNotification(1270),

    mecallcommand(1310),

    precondStartRcs(1400),

    precondStopRcs(1410),

    precondConfigureRcs(1420),

    tcuConfigure(1430),

    edisonServiceActivation(1431),

    testSequence(1432),

    precondConfigureRacp(1433),

    tariffTableDownload(1435),

    precondStartRacp(1436),

    precondStopRacp(1437),

    rootCertificateRemove(1438),

    onRequestProbeUpload(1439),

    rootCertificateDownload(1440),

    contractCertificateRemove(1441),

    contractCertificateDownload(1442),

    probeConfigurationUpdate(1443),

    rdiagDeleteEcu(1500),

    rdiagStatusReport(1501),

    rdiagExecution(1502),

    immobilizerChallenge(1600),

    immobilizerSearchKeyline(1610),

    immobilizerReleaseKeyline(1620),

    immobilizerLockKeyline(1630),

    immobilizerLockVehicle(1631),

    selectivekeydeactivation(1632),

    immobilizerReleaseVehicle(1621),

    keylineProvision(1640),

    carsharingprovisionandlock(1650),

    setRentalSignal(1700),

    blackchannelDownload(1800),

    blackchannelUpload(1810),

    configurecsm(1900),

    updatevehicleinfo(1901),

    relaymessagetocsm(1902),

    relayrentalrequesttocsb(1903),

    rtmDownloadConfig(2400),

    rtmReadConfig(2410),

    avpActivate(2700),

    chargecontrolconfigure(2800),

    chargingbreakclocktimerconfigure(3000),

    clocktimerconfigure(2801),

    chargingconfigure(1301),

    wiperreset(3110),

    childpresencedetectiondeactivatealarm(8134),

    childpresencedetectiontakepicture(8335),

    interiormonitoringtakepicture(8334),

    exteriormonitoringtakepicture(4261),

    remoteupdatestart(1990);

    // Holds the enum's adapter and its integer-to-constant lookup.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommandType> = object : EnumAdapter<CommandType>(
        CommandType::class,
        Syntax.PROTO_3,
        UNKNOWNCOMMANDTYPE
      ) {
        // Delegates to the companion's fromValue, so a code absent from its table comes back as
        // null, which EnumAdapter takes as an unrecognized value rather than a constant.
        override fun fromValue(value: Int): CommandType? = CommandType.fromValue(value)
      }

      /**
       * JvmStatic lets Java call this as CommandType.fromValue. The branches are listed in
       * ascending code order with each code once, and any other integer, including negatives,
       * gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): CommandType? = when (value) {
        // Zero maps to the identity constant, the value proto3 uses when the field is absent.
        0 -> UNKNOWNCOMMANDTYPE
        100 -> DOORSLOCK
        110 -> DOORSUNLOCK
        111 -> CHARGEFLAPOPEN
        115 -> TRUNKUNLOCK
        116 -> FUELFLAPUNLOCK
        117 -> CHARGEFLAPUNLOCK
        119 -> CHARGECOUPLERSTOP
        120 -> DOORSPREPARERENTAL
        130 -> DOORSSECUREVEHICLE
        // 221 is listed before 222 here although the enum declares the start variant first. Branch
        // order has no effect because each code appears in only one branch.
        221 -> HVBATTERYSTOPCONDITIONING
        222 -> HVBATTERYSTARTCONDITIONING
        300 -> AUXHEATSTART
        310 -> AUXHEATSTOP
        320 -> AUXHEATCONFIGURE
        350 -> TEMPERATURECONFIGURE
        360 -> WEEKPROFILECONFIGURE
        370 -> WEEKPROFILEV2CONFIGURE
        400 -> PRECONDSTART
        410 -> PRECONDSTOP
        420 -> PRECONDCONFIGURE
        425 -> PRECONDCONFIGURESEATS
        500 -> FEEDPOI
        510 -> FEEDFREETEXT
        550 -> ENGINESTART
        560 -> ENGINESTOP
        570 -> ENGINEAVPSTART
        600 -> TCUWAKEUP
        610 -> TCUSWUPDATE
        620 -> TCURCSRESET
        630 -> TCUINTERROGATION
        710 -> SPEEDALERTSTART
        720 -> SPEEDALERTSTOP
        730 -> STAGEMODESTOP
        731 -> STAGEMODESTART
        750 -> FLSHSTART
        760 -> FLSHSTOP
        770 -> SIGPOSSTART
        800 -> CONTRACTCONFIGURE
        810 -> CONTRACTREMOVE
        820 -> ROOTCONFIGURE
        830 -> ROOTREMOVE
        850 -> TRIPCOMP
        930 -> MAINTENANCECONFIGURE
        931 -> MAINTENANCECOMPUTEROFFSET
        935 -> SHORTTESTEXECUTE
        940 -> SERVICEACTIVATIONCONFIGURE
        945 -> DC2SERVICEACTIVATIONCONFIGURE
        950 -> DC2RAWDOWNLOAD
        955 -> APPLICATIONCONFIGURATION
        960 -> DC2STARTTRACKING
        990 -> ATPSEQUENCE
        1000 -> THEFTALARMTOGGLEINTERIOR
        1010 -> THEFTALARMTOGGLETOW
        1020 -> THEFTALARMSELECTINTERIORTOW
        1030 -> THEFTALARMDESELECTINTERIORTOW
        1040 -> THEFTALARMSTOP
        1100 -> WINDOWOPEN
        1110 -> WINDOWCLOSE
        1120 -> WINDOWVENTILATE
        1121 -> WINDOWMOVE
        1130 -> ROOFOPEN
        1140 -> ROOFCLOSE
        1150 -> ROOFLIFT
        1151 -> ROOFMOVE
        1200 -> UDXTRIGGERSYNCHRONIZATION
        1210 -> UDXACTIVEUSERPROFILE
        1220 -> UDXRESETUSERDATA
        1230 -> USERPROFSYNCH
        1240 -> USERDATARESET
        1250 -> PROFACTIVATIONSNAP
        1255 -> PROFACTIVATIONDIRECT
        1260 -> SOFTWAREUPDATE
        1270 -> PUSHNOTIFICATION
        // 1301 sits between 1270 and 1310 by number, although CHARGINGCONFIGURE is declared near
        // the end of the upper-case constants.
        1301 -> CHARGINGCONFIGURE
        1310 -> MECALLCOMMAND
        1400 -> PRECONDSTARTRCS
        1410 -> PRECONDSTOPRCS
        1420 -> PRECONDCONFIGURERCS
        1430 -> TCUCONFIGURE
        1431 -> EDISONSERVICEACTIVATION
        1432 -> TESTSEQUENCE
        1433 -> PRECONDCONFIGURERACP
        1435 -> TARIFFTABLEDOWNLOAD
        1436 -> PRECONDSTARTRACP
        1437 -> PRECONDSTOPRACP
        1438 -> ROOTCERTIFICATEREMOVE
        1439 -> ONREQUESTPROBEUPLOAD
        1440 -> ROOTCERTIFICATEDOWNLOAD
        1441 -> CONTRACTCERTIFICATEREMOVE
        1442 -> CONTRACTCERTIFICATEDOWNLOAD
        1443 -> PROBECONFIGURATIONUPDATE
        1500 -> RDIAGDELETEECU
        1501 -> RDIAGSTATUSREPORT
        1502 -> RDIAGEXECUTION
        1600 -> IMMOBILIZERCHALLENGE
        1610 -> IMMOBILIZERSEARCHKEYLINE
        1620 -> IMMOBILIZERRELEASEKEYLINE
        // 1621 follows 1620 here, while the enum declares IMMOBILIZERRELEASEVEHICLE after
        // SELECTIVEKEYDEACTIVATION.
        1621 -> IMMOBILIZERRELEASEVEHICLE
        1630 -> IMMOBILIZERLOCKKEYLINE
        1631 -> IMMOBILIZERLOCKVEHICLE
        1632 -> SELECTIVEKEYDEACTIVATION
        1640 -> KEYLINEPROVISION
        1650 -> CARSHARINGPROVISIONANDLOCK
        1700 -> SETRENTALSIGNAL
        1800 -> BLACKCHANNELDOWNLOAD
        1810 -> BLACKCHANNELUPLOAD
        1900 -> CONFIGURECSM
        1901 -> UPDATEVEHICLEINFO
        1902 -> RELAYMESSAGETOCSM
        1903 -> RELAYRENTALREQUESTTOCSB
        1990 -> REMOTEUPDATESTART
        2000 -> BATTERYMAXSOC
        2010 -> BATTERYCHARGEPROGRAM
        2020 -> CHARGEPROGRAMCONFIGURE
        2100 -> ONBOARDFENCESCREATE
        2110 -> ONBOARDFENCESUPDATE
        2120 -> ONBOARDFENCESDELETE
        2200 -> SPEEDFENCESCREATE
        2210 -> SPEEDFENCESUPDATE
        2220 -> SPEEDFENCESDELETE
        2300 -> CHARGINGTARIFFSCREATE
        2310 -> CHARGINGTARIFFSUPDATE
        2320 -> CHARGINGTARIFFSDELETE
        2400 -> RTMDOWNLOADCONFIG
        2410 -> RTMREADCONFIG
        2500 -> THEFTALARMSTART
        2510 -> THEFTALARMSELECTINTERIOR
        2520 -> THEFTALARMDESELECTINTERIOR
        2530 -> THEFTALARMSELECTTOW
        2540 -> THEFTALARMDESELECTTOW
        2550 -> THEFTALARMSELECTDAMAGEDETECTION
        2560 -> THEFTALARMDESELECTDAMAGEDETECTION
        2570 -> THEFTALARMCONFIRMDAMAGEDETECTION
        2600 -> MECALL2START
        2700 -> AVPACTIVATE
        2800 -> CHARGECONTROLCONFIGURE
        2801 -> CLOCKTIMERCONFIGURE
        3000 -> CHARGINGBREAKCLOCKTIMERCONFIGURE
        3110 -> WIPERRESET
        // The codes from here on are sparse: 4261 to 4263 are consecutive, then nothing until
        // 8134, so a value like 5000 falls through to null.
        4261 -> EXTERIORMONITORINGTAKEPICTURE
        4262 -> THEFTALARMDESELECTPICTURETAKING
        4263 -> THEFTALARMSELECTPICTURETAKING
        8134 -> CHILDPRESENCEDETECTIONDEACTIVATEALARM
        8334 -> INTERIORMONITORINGTAKEPICTURE
        // Largest code in the table, so any larger integer also yields null.
        8335 -> CHILDPRESENCEDETECTIONTAKEPICTURE
        else -> null
      }
    }
  }

  /**
   * Holds the message adapter and the Java serialization id.
   */
  companion object {
    /**
     * Adapter for the whole message, set up with length-delimited encoding, a type URL, proto3
     * syntax, no identity value and acp.proto as the source file name.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ACP> = object : ProtoAdapter<ACP>(
      FieldEncoding.LENGTH_DELIMITED, 
      ACP::class, 
      "type.googleapis.com/proto.ACP", 
      Syntax.PROTO_3, 
      null, 
      "acp.proto"
    ) {
      // The size is just the byte count of the retained unknown fields, because there are no known
      // fields to add. An empty message measures 0.
      override fun encodedSize(value: ACP): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: ACP) {
        // Writes the saved bytes verbatim. They already hold their tags and lengths as read, so
        // nothing is re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      // Variant used when Wire writes a message back to front. With a single write, the bytes
      // produced match the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ACP) {
        writer.writeBytes(value.unknownFields)
      }

      // Reads the message body through to its end and keeps all of it.
      override fun decode(reader: ProtoReader): ACP {
        // forEachTag visits every tag until the end of the message and returns the bytes gathered
        // by readUnknownField. Since no field number is declared, every tag lands there. Empty
        // input yields ByteString.EMPTY, giving a message equal to ACP().
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        // The decoded message holds nothing but those collected bytes, so encoding it again writes
        // them back as they were.
        return ACP(
          unknownFields = unknownFields
        )
      }

      // Redaction removes all content, leaving a message equal to a default ACP whatever the input
      // held.
      override fun redact(value: ACP): ACP = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
