/*
 * Holds named int constants grouped by name prefix, covering email, event, IM protocol, IM type,
 * organization, phone, postal, relation and SIP address types, plus a few standalone names. Values
 * rise with the names in alphabetical order through the whole file. Each is a compile-time
 * constant, so the compiler copies its value into every reading class, and a changed value takes
 * effect there only after those classes are recompiled.
 */
package com.tordarex.lite;

/**
 * For compilers that recognize the "hiding" token, this silences warnings that a field here hides
 * another declaration of the same name; it changes no behaviour.
 */
@SuppressWarnings("hiding")
public final class LiteIds {
    
    /**
     * The five email types are consecutive, Custom through Work.
     */
    public static final int emailTypeCustom = 2131755597;
    public static final int emailTypeHome = 2131755598;
    public static final int emailTypeMobile = 2131755599;
    public static final int emailTypeOther = 2131755600;
    public static final int emailTypeWork = 2131755601;
    
    /**
     * The event values skip one: Custom ends in 620 and Other in 622, and no constant in this
     * class takes the value in between.
     */
    public static final int eventTypeAnniversary = 2131755618;
    public static final int eventTypeBirthday = 2131755619;
    public static final int eventTypeCustom = 2131755620;
    public static final int eventTypeOther = 2131755622;
    
    /**
     * The ten IM protocol values run straight on into the four IM type values, forming one
     * unbroken block.
     */
    public static final int imProtocolAim = 2131755739;
    public static final int imProtocolCustom = 2131755740;
    public static final int imProtocolGoogleTalk = 2131755741;
    public static final int imProtocolIcq = 2131755742;
    public static final int imProtocolJabber = 2131755743;
    public static final int imProtocolMsn = 2131755744;
    public static final int imProtocolNetMeeting = 2131755745;
    public static final int imProtocolQq = 2131755746;
    public static final int imProtocolSkype = 2131755747;
    public static final int imProtocolYahoo = 2131755748;
    
    public static final int imTypeCustom = 2131755749;
    public static final int imTypeHome = 2131755750;
    public static final int imTypeOther = 2131755751;
    public static final int imTypeWork = 2131755752;
    
    public static final int orgTypeCustom = 2131756153;
    public static final int orgTypeOther = 2131756154;
    public static final int orgTypeWork = 2131756155;
    
    /**
     * The 21 phone types form one unbroken run from Assistant to WorkPager.
     */
    public static final int phoneTypeAssistant = 2131756188;
    public static final int phoneTypeCallback = 2131756189;
    public static final int phoneTypeCar = 2131756190;
    public static final int phoneTypeCompanyMain = 2131756191;
    public static final int phoneTypeCustom = 2131756192;
    public static final int phoneTypeFaxHome = 2131756193;
    public static final int phoneTypeFaxWork = 2131756194;
    public static final int phoneTypeHome = 2131756195;
    public static final int phoneTypeIsdn = 2131756196;
    public static final int phoneTypeMain = 2131756197;
    public static final int phoneTypeMms = 2131756198;
    public static final int phoneTypeMobile = 2131756199;
    public static final int phoneTypeOther = 2131756200;
    public static final int phoneTypeOtherFax = 2131756201;
    public static final int phoneTypePager = 2131756202;
    public static final int phoneTypeRadio = 2131756203;
    public static final int phoneTypeTelex = 2131756204;
    public static final int phoneTypeTtyTdd = 2131756205;
    public static final int phoneTypeWork = 2131756206;
    public static final int phoneTypeWorkMobile = 2131756207;
    public static final int phoneTypeWorkPager = 2131756208;
    
    public static final int postalTypeCustom = 2131756260;
    public static final int postalTypeHome = 2131756261;
    public static final int postalTypeOther = 2131756262;
    public static final int postalTypeWork = 2131756263;
    
    /**
     * private_num and the four process_ names share one consecutive run.
     */
    public static final int private_num = 2131756360;
    public static final int process_account = 2131756361;
    public static final int process_csp = 2131756362;
    public static final int process_provider = 2131756363;
    public static final int process_theme = 2131756364;
    
    /**
     * The fifteen relation types are consecutive, Assistant through Spouse.
     */
    public static final int relationTypeAssistant = 2131756421;
    public static final int relationTypeBrother = 2131756422;
    public static final int relationTypeChild = 2131756423;
    public static final int relationTypeCustom = 2131756424;
    public static final int relationTypeDomesticPartner = 2131756425;
    public static final int relationTypeFather = 2131756426;
    public static final int relationTypeFriend = 2131756427;
    public static final int relationTypeManager = 2131756428;
    public static final int relationTypeMother = 2131756429;
    public static final int relationTypeParent = 2131756430;
    public static final int relationTypePartner = 2131756431;
    public static final int relationTypeReferredBy = 2131756432;
    public static final int relationTypeRelative = 2131756433;
    public static final int relationTypeSister = 2131756434;
    public static final int relationTypeSpouse = 2131756435;
    
    public static final int sipAddressTypeCustom = 2131756621;
    public static final int sipAddressTypeHome = 2131756622;
    public static final int sipAddressTypeOther = 2131756623;
    public static final int sipAddressTypeWork = 2131756624;
    
    /**
     * unknown and unknown_label are adjacent, and untitled sits three above unknown_label.
     */
    public static final int unknown = 2131756853;
    public static final int unknown_label = 2131756854;
    
    public static final int untitled = 2131756857;

}
