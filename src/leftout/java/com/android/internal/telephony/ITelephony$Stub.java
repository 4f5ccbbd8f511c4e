/*
 * Receives incoming Binder transactions for the ITelephony interface and turns each one into a
 * call on the abstract methods that a concrete subclass implements. A caller gets an ITelephony
 * through asInterface. That returns the object itself when it lives in this process and a
 * ITelephony$Stub$Proxy wrapper otherwise. Remote calls then arrive at onTransact as a numeric
 * code plus a data Parcel. onTransact checks the interface token, reads the arguments in a fixed
 * order, invokes the matching method, and writes an empty exception header followed by any result
 * into the reply Parcel. The numeric codes, the argument order and the result encodings must match
 * what the calling side writes and reads, or values land in the wrong parameters.
 */
package com.android.internal.telephony;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ITelephony$Stub extends Binder implements ITelephony {

    /**
     * Interface token used by attachInterface, queryLocalInterface, enforceInterface and the
     * descriptor query in onTransact. Every sender must write this exact string as its token, so
     * changing it stops communication with any peer that still uses the old value.
     */
    private static final String DESCRIPTOR = "com.android.internal.telephony.ITelephony";
    /**
     * Transaction codes, listed alphabetically by method name rather than by value; the trailing
     * hex comment on each line restates its decimal value. onTransact switches on integer
     * literals, not on these names, so renumbering a constant does not change dispatch. Any change
     * has to be made in the constant, the matching case and the sending side together.
     */
    static final int TRANSACTION_adjustModemRadioPower = 118; // 0x76
    static final int TRANSACTION_answerRingingCallGemini = 46; // 0x2e
    static final int TRANSACTION_aquire3GSwitchLock = 103; // 0x67
    static final int TRANSACTION_btSimapDisconnectSIM = 85; // 0x55
    static final int TRANSACTION_btSimapPowerOffSIM = 86; // 0x56
    static final int TRANSACTION_callGemini = 41; // 0x29
    static final int TRANSACTION_cancelMissedCallsNotification = 4; // 0x4
    static final int TRANSACTION_cancelMissedCallsNotificationGemini = 52; // 0x34
    static final int TRANSACTION_cleanupApnTypeGemini = 113; // 0x71
    static final int TRANSACTION_dialGemini = 40; // 0x28
    static final int TRANSACTION_disableApnType = 14; // 0xe
    static final int TRANSACTION_disableApnTypeGemini = 77; // 0x4d
    static final int TRANSACTION_disableDataConnectivity = 16; // 0x10
    static final int TRANSACTION_disableDataConnectivityGemini = 78; // 0x4e
    static final int TRANSACTION_disableLocationUpdates = 12; // 0xc
    static final int TRANSACTION_disableLocationUpdatesGemini = 64; // 0x40
    static final int TRANSACTION_enableApnType = 13; // 0xd
    static final int TRANSACTION_enableApnTypeGemini = 76; // 0x4c
    static final int TRANSACTION_enableDataConnectivity = 15; // 0xf
    static final int TRANSACTION_enableDataConnectivityGemini = 75; // 0x4b
    static final int TRANSACTION_enableLocationUpdates = 11; // 0xb
    static final int TRANSACTION_enableLocationUpdatesGemini = 63; // 0x3f
    /**
     * Codes are not grouped by plain and Gemini pairs: endCall is 44, directly before
     * endCallGemini at 45, while most methods without the Gemini suffix fall between 1 and 39.
     */
    static final int TRANSACTION_endCall = 44; // 0x2c
    static final int TRANSACTION_endCallGemini = 45; // 0x2d
    static final int TRANSACTION_get3GCapabilitySIM = 101; // 0x65
    static final int TRANSACTION_getActivePhoneType = 22; // 0x16
    static final int TRANSACTION_getActivePhoneTypeGemini = 54; // 0x36
    static final int TRANSACTION_getAdnStorageInfo = 112; // 0x70
    static final int TRANSACTION_getCallState = 19; // 0x13
    static final int TRANSACTION_getCallStateGemini = 53; // 0x35
    static final int TRANSACTION_getCdmaEriIconIndex = 23; // 0x17
    static final int TRANSACTION_getCdmaEriIconMode = 24; // 0x18
    static final int TRANSACTION_getCdmaEriText = 25; // 0x19
    static final int TRANSACTION_getCellLocation = 18; // 0x12
    static final int TRANSACTION_getCellLocationGemini = 65; // 0x41
    static final int TRANSACTION_getDataActivity = 20; // 0x14
    static final int TRANSACTION_getDataActivityGemini = 81; // 0x51
    static final int TRANSACTION_getDataState = 21; // 0x15
    static final int TRANSACTION_getDataStateGemini = 80; // 0x50
    static final int TRANSACTION_getGateway = 108; // 0x6c
    static final int TRANSACTION_getGatewayGemini = 111; // 0x6f
    static final int TRANSACTION_getIccCardType = 33; // 0x21
    static final int TRANSACTION_getIccCardTypeGemini = 59; // 0x3b
    static final int TRANSACTION_getIccPinPukRetryTimes = 31; // 0x1f
    static final int TRANSACTION_getInterfaceName = 106; // 0x6a
    static final int TRANSACTION_getInterfaceNameGemini = 109; // 0x6d
    static final int TRANSACTION_getIpAddress = 107; // 0x6b
    static final int TRANSACTION_getIpAddressGemini = 110; // 0x6e
    static final int TRANSACTION_getLteOnCdmaMode = 30; // 0x1e
    static final int TRANSACTION_getNetworkType = 28; // 0x1c
    static final int TRANSACTION_getNetworkTypeGemini = 72; // 0x48
    static final int TRANSACTION_getPendingMmiCodesGemini = 51; // 0x33
    static final int TRANSACTION_getPreciseCallState = 37; // 0x25
    static final int TRANSACTION_getSN = 70; // 0x46
    static final int TRANSACTION_getScAddress = 94; // 0x5e
    /**
     * Here the Gemini variant has the lower code (93) and getScAddress the higher (94). The same
     * inversion holds for setScAddressGemini at 95 and setScAddress at 96.
     */
    static final int TRANSACTION_getScAddressGemini = 93; // 0x5d
    static final int TRANSACTION_getServiceState = 89; // 0x59
    static final int TRANSACTION_getServiceStateGemini = 90; // 0x5a
    static final int TRANSACTION_getSimIndicatorState = 87; // 0x57
    static final int TRANSACTION_getSimIndicatorStateGemini = 88; // 0x58
    static final int TRANSACTION_getSmsDefaultSim = 97; // 0x61
    static final int TRANSACTION_getVoiceMessageCount = 27; // 0x1b
    static final int TRANSACTION_getVoiceMessageCountGemini = 82; // 0x52
    static final int TRANSACTION_handlePinMmi = 7; // 0x7
    static final int TRANSACTION_handlePinMmiGemini = 58; // 0x3a
    static final int TRANSACTION_hasIccCard = 29; // 0x1d
    static final int TRANSACTION_hasIccCardGemini = 73; // 0x49
    static final int TRANSACTION_is3GSwitchLocked = 105; // 0x69
    static final int TRANSACTION_isDataConnectivityPossible = 17; // 0x11
    static final int TRANSACTION_isDataConnectivityPossibleGemini = 79; // 0x4f
    static final int TRANSACTION_isFDNEnabled = 39; // 0x27
    static final int TRANSACTION_isFDNEnabledGemini = 83; // 0x53
    /**
     * Lowest code in use. The cases in onTransact run in sequence from this value up to 119.
     */
    static final int TRANSACTION_isIdle = 1; // 0x1
    static final int TRANSACTION_isIdleGemini = 50; // 0x32
    static final int TRANSACTION_isOffhookGemini = 48; // 0x30
    static final int TRANSACTION_isPhbReady = 91; // 0x5b
    static final int TRANSACTION_isPhbReadyGemini = 92; // 0x5c
    static final int TRANSACTION_isRadioOn = 2; // 0x2
    static final int TRANSACTION_isRadioOnGemini = 55; // 0x37
    static final int TRANSACTION_isRejectAllSIPCall = 100; // 0x64
    static final int TRANSACTION_isRejectAllVideoCall = 99; // 0x63
    static final int TRANSACTION_isRejectAllVoiceCall = 98; // 0x62
    static final int TRANSACTION_isRingingGemini = 49; // 0x31
    static final int TRANSACTION_isSimInsert = 66; // 0x42
    static final int TRANSACTION_isSimPinEnabled = 3; // 0x3
    static final int TRANSACTION_isTestIccCard = 38; // 0x26
    static final int TRANSACTION_isTestIccCardGemini = 74; // 0x4a
    /**
     * isVTIdle sits at 84 among the Gemini codes, but its case reads no argument, unlike most of
     * its neighbours.
     */
    static final int TRANSACTION_isVTIdle = 84; // 0x54
    static final int TRANSACTION_isVoiceIdle = 32; // 0x20
    static final int TRANSACTION_needsOtaServiceProvisioning = 26; // 0x1a
    static final int TRANSACTION_registerForSimModeChange = 114; // 0x72
    static final int TRANSACTION_release3GSwitchLock = 104; // 0x68
    static final int TRANSACTION_set3GCapabilitySIM = 102; // 0x66
    static final int TRANSACTION_setDataRoamingEnabledGemini = 116; // 0x74
    static final int TRANSACTION_setDefaultPhone = 71; // 0x47
    static final int TRANSACTION_setGprsConnType = 67; // 0x43
    static final int TRANSACTION_setGprsTransferType = 68; // 0x44
    static final int TRANSACTION_setGprsTransferTypeGemini = 69; // 0x45
    static final int TRANSACTION_setRadio = 9; // 0x9
    static final int TRANSACTION_setRadioOff = 36; // 0x24
    static final int TRANSACTION_setRoamingIndicatorNeddedProperty = 117; // 0x75
    static final int TRANSACTION_setScAddress = 96; // 0x60
    static final int TRANSACTION_setScAddressGemini = 95; // 0x5f
    static final int TRANSACTION_showCallScreenGemini = 42; // 0x2a
    static final int TRANSACTION_showCallScreenWithDialpadGemini = 43; // 0x2b
    static final int TRANSACTION_silenceRingerGemini = 47; // 0x2f
    static final int TRANSACTION_simAuth = 34; // 0x22
    static final int TRANSACTION_simAuthGemini = 60; // 0x3c
    static final int TRANSACTION_supplyPin = 5; // 0x5
    static final int TRANSACTION_supplyPinGemini = 56; // 0x38
    static final int TRANSACTION_supplyPuk = 6; // 0x6
    static final int TRANSACTION_supplyPukGemini = 57; // 0x39
    static final int TRANSACTION_toggleRadioOnOff = 8; // 0x8
    static final int TRANSACTION_uSimAuth = 35; // 0x23
    static final int TRANSACTION_uSimAuthGemini = 61; // 0x3d
    static final int TRANSACTION_unregisterForSimModeChange = 115; // 0x73
    /**
     * Highest code in use. Any code above 119 falls through to Binder.onTransact in the default
     * branch.
     */
    static final int TRANSACTION_updateMobileDataApp = 119; // 0x77
    static final int TRANSACTION_updateServiceLocation = 10; // 0xa
    static final int TRANSACTION_updateServiceLocationGemini = 62; // 0x3e

    /**
     * Registers this object as the local implementation for DESCRIPTOR. That registration lets
     * queryLocalInterface in asInterface return the stub directly to callers in the same process
     * instead of wrapping it in a proxy.
     */
    public ITelephony$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder. Otherwise it asks the binder for a local object registered
     * under DESCRIPTOR, returning that object as is so calls skip parceling. In every other case,
     * including a remote binder, the binder is wrapped in a new ITelephony$Stub$Proxy.
     */
    public static ITelephony asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        } else {
            android.os.IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards the cast below. A local object registered under this
            // descriptor but not implementing ITelephony takes the proxy path rather than raising
            // ClassCastException.
            if (iInterface == null || !(iInterface instanceof ITelephony)) {
                return new ITelephony$Stub$Proxy(iBinder);
            } else {
                return (ITelephony) iInterface;
            }
        }
    }

    /**
     * The stub is itself the Binder, so it returns this. Code that needs to send an ITelephony
     * across processes can use this to obtain the object to put into a Parcel.
     */
    public android.os.IBinder asBinder() {
        return this;
    }

    /**
     * Each handled code returns true to tell Binder the transaction was understood. Only the
     * default branch can return false, through Binder.onTransact. Every handled case follows one
     * order: enforce the token, read the arguments, call the implementation, write the
     * no-exception header, then write the result. If the implementation throws, neither the header
     * nor the result is written by this method.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            default:
                // Codes outside 1 to 119 and the descriptor query go to Binder.onTransact. It
                // answers the codes the Binder framework reserves for itself and returns false for
                // anything else.
                return super.onTransact(code, data, reply, flags);

            // Answers a descriptor query by writing DESCRIPTOR without calling enforceInterface,
            // so a caller can learn the interface name without sending a token. Nothing is read
            // from data in this case.
            case 1598968902: 
                reply.writeString(DESCRIPTOR);
                return true;

            case 1: // '\001'
                // Reads the interface token the caller wrote at the start of data and throws
                // SecurityException if it is not DESCRIPTOR. A parcel built for another interface
                // is rejected before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                boolean idle = isIdle();
                // The reply begins with an empty exception header. The calling side reads this
                // header before the result, so it has to be written first in every case.
                reply.writeNoException();
                // Booleans travel as an int: true becomes 1 and false 0. An idle result of true
                // therefore leaves the header followed by the int 1 in reply.
                byte idleReply;
                if (idle)
                    idleReply = 1;
                else
                    idleReply = 0;
                reply.writeInt(idleReply);
                return true;

            case 2: // '\002'
                data.enforceInterface(DESCRIPTOR);
                // Same boolean-as-int encoding as the previous case, with no arguments read.
                boolean radioOn = isRadioOn();
                reply.writeNoException();
                byte radioOnReply;
                if (radioOn)
                    radioOnReply = 1;
                else
                    radioOnReply = 0;
                reply.writeInt(radioOnReply);
                return true;

            case 3: // '\003'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; the implementation's boolean is sent as 1 or 0.
                boolean simPinEnabled = isSimPinEnabled();
                reply.writeNoException();
                byte simPinEnabledReply;
                if (simPinEnabled)
                    simPinEnabledReply = 1;
                else
                    simPinEnabledReply = 0;
                reply.writeInt(simPinEnabledReply);
                return true;

            case 4: // '\004'
                data.enforceInterface(DESCRIPTOR);
                // No return value: the reply holds only the exception header. That still lets a
                // synchronous caller learn the call completed without an exception.
                cancelMissedCallsNotification();
                reply.writeNoException();
                return true;

            case 5: // '\005'
                data.enforceInterface(DESCRIPTOR);
                // The single String argument is read straight from data and passed on.
                // Parcel.readString gives back null when the caller wrote a null string, so the
                // implementation must cope with null.
                boolean pinSupplied = supplyPin(data.readString());
                reply.writeNoException();
                byte pinSuppliedReply;
                if (pinSupplied)
                    pinSuppliedReply = 1;
                else
                    pinSuppliedReply = 0;
                reply.writeInt(pinSuppliedReply);
                return true;

            case 6: // '\006'
                data.enforceInterface(DESCRIPTOR);
                // The two readString calls run left to right, as Java evaluates arguments. The
                // first string in data becomes supplyPuk's first parameter and the second its
                // second; swapping the write order on the calling side would swap them.
                boolean pukSupplied = supplyPuk(data.readString(), data.readString());
                reply.writeNoException();
                byte pukSuppliedReply;
                if (pukSupplied)
                    pukSuppliedReply = 1;
                else
                    pukSuppliedReply = 0;
                reply.writeInt(pukSuppliedReply);
                return true;

            case 7: // '\007'
                data.enforceInterface(DESCRIPTOR);
                // One string in, boolean out; the result uses the same 1 or 0 encoding as the
                // other boolean replies.
                boolean pinMmiHandled = handlePinMmi(data.readString());
                reply.writeNoException();
                byte pinMmiHandledReply;
                if (pinMmiHandled)
                    pinMmiHandledReply = 1;
                else
                    pinMmiHandledReply = 0;
                reply.writeInt(pinMmiHandledReply);
                return true;

            case 8: // '\b'
                data.enforceInterface(DESCRIPTOR);
                // Takes no arguments and returns nothing, so only the token is read and only the
                // header is written.
                toggleRadioOnOff();
                reply.writeNoException();
                return true;

            case 9: // '\t'
                data.enforceInterface(DESCRIPTOR);
                // The boolean argument arrives as an int, and any nonzero value counts as true.
                // Data holding 1 or 7 both call setRadio(true), and 0 calls setRadio(false).
                boolean radioEnabled;
                if (data.readInt() != 0)
                    radioEnabled = true;
                else
                    radioEnabled = false;
                // The decoded argument goes in and a separate boolean result comes back, encoded
                // as 1 or 0 after the header.
                boolean radioSet = setRadio(radioEnabled);
                reply.writeNoException();
                byte radioSetReply;
                if (radioSet)
                    radioSetReply = 1;
                else
                    radioSetReply = 0;
                reply.writeInt(radioSetReply);
                return true;

            case 10: // '\n'
                data.enforceInterface(DESCRIPTOR);
                // No arguments and no result; the reply carries only the header.
                updateServiceLocation();
                reply.writeNoException();
                return true;

            case 11: // '\013'
                data.enforceInterface(DESCRIPTOR);
                // Same shape as the previous case: token check, call, header.
                enableLocationUpdates();
                reply.writeNoException();
                return true;

            case 12: // '\f'
                data.enforceInterface(DESCRIPTOR);
                // Same shape as the location-update enable case above, with no arguments and no
                // result.
                disableLocationUpdates();
                reply.writeNoException();
                return true;

            case 13: // '\r'
                data.enforceInterface(DESCRIPTOR);
                // The int returned by enableApnType is written unchanged, with no translation
                // between the implementation's values and the reply.
                int enableApnResult = enableApnType(data.readString());
                reply.writeNoException();
                reply.writeInt(enableApnResult);
                return true;

            case 14: // '\016'
                data.enforceInterface(DESCRIPTOR);
                // Mirrors the enable case: one string in, an int result passed through unchanged.
                int disableApnResult = disableApnType(data.readString());
                reply.writeNoException();
                reply.writeInt(disableApnResult);
                return true;

            case 15: // '\017'
                data.enforceInterface(DESCRIPTOR);
                // This variant returns a boolean, encoded as 1 or 0. The Gemini variant at code 75
                // writes its int result directly, so a reader of either reply must use the
                // matching encoding.
                boolean dataEnabled = enableDataConnectivity();
                reply.writeNoException();
                byte dataEnabledReply;
                if (dataEnabled)
                    dataEnabledReply = 1;
                else
                    dataEnabledReply = 0;
                reply.writeInt(dataEnabledReply);
                return true;

            case 16: // '\020'
                data.enforceInterface(DESCRIPTOR);
                // Boolean result; contrast code 78, whose Gemini variant writes an int.
                boolean dataDisabled = disableDataConnectivity();
                reply.writeNoException();
                byte dataDisabledReply;
                if (dataDisabled)
                    dataDisabledReply = 1;
                else
                    dataDisabledReply = 0;
                reply.writeInt(dataDisabledReply);
                return true;

            case 17: // '\021'
                data.enforceInterface(DESCRIPTOR);
                // Boolean result, no arguments.
                boolean dataPossible = isDataConnectivityPossible();
                reply.writeNoException();
                byte dataPossibleReply;
                if (dataPossible)
                    dataPossibleReply = 1;
                else
                    dataPossibleReply = 0;
                reply.writeInt(dataPossibleReply);
                return true;

            case 18: // '\022'
                data.enforceInterface(DESCRIPTOR);
                // A nullable Bundle is sent behind a presence flag. The reply holds 1 followed by
                // the Bundle's contents, or just 0 for null, so the reader checks the flag before
                // unflattening.
                Bundle cellLocation = getCellLocation();
                reply.writeNoException();
                if (cellLocation != null) {
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking this write as a
                    // return value rather than an argument.
                    cellLocation.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;

            case 19: // '\023'
                data.enforceInterface(DESCRIPTOR);
                // Int results are passed through unchanged; the meaning of each value is left to
                // the implementation and its callers.
                int callState = getCallState();
                reply.writeNoException();
                reply.writeInt(callState);
                return true;

            case 20: // '\024'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; the int result follows the header directly.
                int dataActivity = getDataActivity();
                reply.writeNoException();
                reply.writeInt(dataActivity);
                return true;

            case 21: // '\025'
                data.enforceInterface(DESCRIPTOR);
                // Same int pass-through as the previous two cases.
                int dataState = getDataState();
                reply.writeNoException();
                reply.writeInt(dataState);
                return true;

            case 22: // '\026'
                data.enforceInterface(DESCRIPTOR);
                // The reply is the header plus this single int.
                int activePhoneType = getActivePhoneType();
                reply.writeNoException();
                reply.writeInt(activePhoneType);
                return true;

            case 23: // '\027'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; the int result is written unchanged.
                int eriIconIndex = getCdmaEriIconIndex();
                reply.writeNoException();
                reply.writeInt(eriIconIndex);
                return true;

            case 24: // '\030'
                data.enforceInterface(DESCRIPTOR);
                int eriIconMode = getCdmaEriIconMode();
                reply.writeNoException();
                reply.writeInt(eriIconMode);
                return true;

            case 25: // '\031'
                data.enforceInterface(DESCRIPTOR);
                // A String result is written with writeString, which also handles null, so a null
                // from the implementation reaches the caller as null.
                String eriText = getCdmaEriText();
                reply.writeNoException();
                reply.writeString(eriText);
                return true;

            case 26: // '\032'
                data.enforceInterface(DESCRIPTOR);
                // Boolean result sent as 1 or 0.
                boolean otaNeeded = needsOtaServiceProvisioning();
                reply.writeNoException();
                byte otaNeededReply;
                if (otaNeeded)
                    otaNeededReply = 1;
                else
                    otaNeededReply = 0;
                reply.writeInt(otaNeededReply);
                return true;

            case 27: // '\033'
                data.enforceInterface(DESCRIPTOR);
                // The int count is written as returned, including zero or negative values.
                int voiceMessageCount = getVoiceMessageCount();
                reply.writeNoException();
                reply.writeInt(voiceMessageCount);
                return true;

            case 28: // '\034'
                data.enforceInterface(DESCRIPTOR);
                int networkType = getNetworkType();
                reply.writeNoException();
                reply.writeInt(networkType);
                return true;

            case 29: // '\035'
                data.enforceInterface(DESCRIPTOR);
                // Boolean result, no arguments.
                boolean iccCardPresent = hasIccCard();
                reply.writeNoException();
                byte iccCardPresentReply;
                if (iccCardPresent)
                    iccCardPresentReply = 1;
                else
                    iccCardPresentReply = 0;
                reply.writeInt(iccCardPresentReply);
                return true;

            case 30: // '\036'
                data.enforceInterface(DESCRIPTOR);
                // Int result passed through unchanged.
                int lteOnCdmaMode = getLteOnCdmaMode();
                reply.writeNoException();
                reply.writeInt(lteOnCdmaMode);
                return true;

            case 31: // '\037'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; one int follows the header.
                int pinPukRetryTimes = getIccPinPukRetryTimes();
                reply.writeNoException();
                reply.writeInt(pinPukRetryTimes);
                return true;

            case 32: // ' '
                data.enforceInterface(DESCRIPTOR);
                // Boolean result sent as 1 or 0.
                boolean voiceIdle = isVoiceIdle();
                reply.writeNoException();
                byte voiceIdleReply;
                if (voiceIdle)
                    voiceIdleReply = 1;
                else
                    voiceIdleReply = 0;
                reply.writeInt(voiceIdleReply);
                return true;

            case 33: // '!'
                data.enforceInterface(DESCRIPTOR);
                // String result, which may be null.
                String iccCardType = getIccCardType();
                reply.writeNoException();
                reply.writeString(iccCardType);
                return true;

            case 34: // '"'
                data.enforceInterface(DESCRIPTOR);
                // One string in and one string out; both pass through Parcel without
                // interpretation.
                String simAuthResult = simAuth(data.readString());
                reply.writeNoException();
                reply.writeString(simAuthResult);
                return true;

            case 35: // '#'
                data.enforceInterface(DESCRIPTOR);
                // Two strings read in order: the first string in data is uSimAuth's first
                // parameter.
                String uSimAuthResult = uSimAuth(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(uSimAuthResult);
                return true;

            case 36: // '$'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; boolean result encoded as 1 or 0.
                boolean radioOff = setRadioOff();
                reply.writeNoException();
                byte radioOffReply;
                if (radioOff)
                    radioOffReply = 1;
                else
                    radioOffReply = 0;
                reply.writeInt(radioOffReply);
                return true;

            case 37: // '%'
                data.enforceInterface(DESCRIPTOR);
                // Int result passed through unchanged.
                int preciseCallState = getPreciseCallState();
                reply.writeNoException();
                reply.writeInt(preciseCallState);
                return true;

            case 38: // '&'
                data.enforceInterface(DESCRIPTOR);
                // Boolean result, no arguments.
                boolean testIccCard = isTestIccCard();
                reply.writeNoException();
                byte testIccCardReply;
                if (testIccCard)
                    testIccCardReply = 1;
                else
                    testIccCardReply = 0;
                reply.writeInt(testIccCardReply);
                return true;

            case 39: // '\''
                data.enforceInterface(DESCRIPTOR);
                // Boolean result, no arguments.
                boolean fdnEnabled = isFDNEnabled();
                reply.writeNoException();
                byte fdnEnabledReply;
                if (fdnEnabled)
                    fdnEnabledReply = 1;
                else
                    fdnEnabledReply = 0;
                reply.writeInt(fdnEnabledReply);
                return true;

            case 40: // '('
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read as a String then an int. Parcel reads carry no type tags, so
                // a caller that wrote the int first would have it misread as the start of a
                // string.
                dialGemini(data.readString(), data.readInt());
                reply.writeNoException();
                return true;

            case 41: // ')'
                data.enforceInterface(DESCRIPTOR);
                // Same String-then-int argument order as the previous case, and likewise no
                // result.
                callGemini(data.readString(), data.readInt());
                reply.writeNoException();
                return true;

            case 42: // '*'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean callScreenShown = showCallScreenGemini(data.readInt());
                reply.writeNoException();
                byte callScreenShownReply;
                if (callScreenShown)
                    callScreenShownReply = 1;
                else
                    callScreenShownReply = 0;
                reply.writeInt(callScreenShownReply);
                return true;

            case 43: // '+'
                data.enforceInterface(DESCRIPTOR);
                // The boolean is decoded before the int is read. Since reads consume data in
                // sequence, the first int becomes showDialpad (nonzero means true) and the second
                // is passed as the trailing int. Data holding 1 then 0 calls
                // showCallScreenWithDialpadGemini(true, 0).
                boolean showDialpad;
                if (data.readInt() != 0)
                    showDialpad = true;
                else
                    showDialpad = false;
                boolean dialpadScreenShown = showCallScreenWithDialpadGemini(showDialpad, data.readInt());
                reply.writeNoException();
                byte dialpadScreenShownReply;
                if (dialpadScreenShown)
                    dialpadScreenShownReply = 1;
                else
                    dialpadScreenShownReply = 0;
                reply.writeInt(dialpadScreenShownReply);
                return true;

            case 44: // ','
                data.enforceInterface(DESCRIPTOR);
                // No arguments; boolean result sent as 1 or 0.
                boolean callEnded = endCall();
                reply.writeNoException();
                byte callEndedReply;
                if (callEnded)
                    callEndedReply = 1;
                else
                    callEndedReply = 0;
                reply.writeInt(callEndedReply);
                return true;

            case 45: // '-'
                data.enforceInterface(DESCRIPTOR);
                // The Gemini variant reads one trailing int and passes it on; its boolean result
                // uses the same 1 or 0 encoding.
                boolean callEndedGemini = endCallGemini(data.readInt());
                reply.writeNoException();
                byte callEndedGeminiReply;
                if (callEndedGemini)
                    callEndedGeminiReply = 1;
                else
                    callEndedGeminiReply = 0;
                reply.writeInt(callEndedGeminiReply);
                return true;

            case 46: // '.'
                data.enforceInterface(DESCRIPTOR);
                // One int in, no result; only the header is written.
                answerRingingCallGemini(data.readInt());
                reply.writeNoException();
                return true;

            case 47: // '/'
                data.enforceInterface(DESCRIPTOR);
                // One int in, no result.
                silenceRingerGemini(data.readInt());
                reply.writeNoException();
                return true;

            case 48: // '0'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean offhookGemini = isOffhookGemini(data.readInt());
                reply.writeNoException();
                byte offhookGeminiReply;
                if (offhookGemini)
                    offhookGeminiReply = 1;
                else
                    offhookGeminiReply = 0;
                reply.writeInt(offhookGeminiReply);
                return true;

            case 49: // '1'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean ringingGemini = isRingingGemini(data.readInt());
                reply.writeNoException();
                byte ringingGeminiReply;
                if (ringingGemini)
                    ringingGeminiReply = 1;
                else
                    ringingGeminiReply = 0;
                reply.writeInt(ringingGeminiReply);
                return true;

            case 50: // '2'
                data.enforceInterface(DESCRIPTOR);
                // The int argument is read after the token and the boolean result is written after
                // the header.
                boolean idleGemini = isIdleGemini(data.readInt());
                reply.writeNoException();
                byte idleGeminiReply;
                if (idleGemini)
                    idleGeminiReply = 1;
                else
                    idleGeminiReply = 0;
                reply.writeInt(idleGeminiReply);
                return true;

            case 51: // '3'
                data.enforceInterface(DESCRIPTOR);
                // One int in, one int out, both unchanged.
                int pendingMmiCodes = getPendingMmiCodesGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(pendingMmiCodes);
                return true;

            case 52: // '4'
                data.enforceInterface(DESCRIPTOR);
                // One int in, no result.
                cancelMissedCallsNotificationGemini(data.readInt());
                reply.writeNoException();
                return true;

            case 53: // '5'
                data.enforceInterface(DESCRIPTOR);
                // One int in, one int out.
                int callStateGemini = getCallStateGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(callStateGemini);
                return true;

            case 54: // '6'
                data.enforceInterface(DESCRIPTOR);
                // One int in, one int out.
                int activePhoneTypeGemini = getActivePhoneTypeGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(activePhoneTypeGemini);
                return true;

            case 55: // '7'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean radioOnGemini = isRadioOnGemini(data.readInt());
                reply.writeNoException();
                byte radioOnGeminiReply;
                if (radioOnGemini)
                    radioOnGeminiReply = 1;
                else
                    radioOnGeminiReply = 0;
                reply.writeInt(radioOnGeminiReply);
                return true;

            case 56: // '8'
                data.enforceInterface(DESCRIPTOR);
                // String first, then the int; the boolean result is encoded as 1 or 0.
                boolean pinSuppliedGemini = supplyPinGemini(data.readString(), data.readInt());
                reply.writeNoException();
                byte pinSuppliedGeminiReply;
                if (pinSuppliedGemini)
                    pinSuppliedGeminiReply = 1;
                else
                    pinSuppliedGeminiReply = 0;
                reply.writeInt(pinSuppliedGeminiReply);
                return true;

            case 57: // '9'
                data.enforceInterface(DESCRIPTOR);
                // Three arguments read in order: two strings, then an int. The caller must write
                // them in exactly this sequence.
                boolean pukSuppliedGemini = supplyPukGemini(data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                byte pukSuppliedGeminiReply;
                if (pukSuppliedGemini)
                    pukSuppliedGeminiReply = 1;
                else
                    pukSuppliedGeminiReply = 0;
                reply.writeInt(pukSuppliedGeminiReply);
                return true;

            case 58: // ':'
                data.enforceInterface(DESCRIPTOR);
                // String then int, boolean out.
                boolean pinMmiHandledGemini = handlePinMmiGemini(data.readString(), data.readInt());
                reply.writeNoException();
                byte pinMmiHandledGeminiReply;
                if (pinMmiHandledGemini)
                    pinMmiHandledGeminiReply = 1;
                else
                    pinMmiHandledGeminiReply = 0;
                reply.writeInt(pinMmiHandledGeminiReply);
                return true;

            case 59: // ';'
                data.enforceInterface(DESCRIPTOR);
                // One int in, a possibly null String out.
                String iccCardTypeGemini = getIccCardTypeGemini(data.readInt());
                reply.writeNoException();
                reply.writeString(iccCardTypeGemini);
                return true;

            case 60: // '<'
                data.enforceInterface(DESCRIPTOR);
                // String then int in, String out.
                String simAuthGeminiResult = simAuthGemini(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeString(simAuthGeminiResult);
                return true;

            case 61: // '='
                data.enforceInterface(DESCRIPTOR);
                // Two strings then an int, matching the order of the plain variant at code 35 plus
                // the trailing int.
                String uSimAuthGeminiResult = uSimAuthGemini(data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeString(uSimAuthGeminiResult);
                return true;

            case 62: // '>'
                data.enforceInterface(DESCRIPTOR);
                // One int in, no result.
                updateServiceLocationGemini(data.readInt());
                reply.writeNoException();
                return true;

            case 63: // '?'
                data.enforceInterface(DESCRIPTOR);
                // One int in, no result.
                enableLocationUpdatesGemini(data.readInt());
                reply.writeNoException();
                return true;

            case 64: // '@'
                data.enforceInterface(DESCRIPTOR);
                // One int in, no result.
                disableLocationUpdatesGemini(data.readInt());
                reply.writeNoException();
                return true;

            case 65: // 'A'
                data.enforceInterface(DESCRIPTOR);
                // Same presence-flag encoding as code 18: 1 plus the Bundle, or 0 alone when the
                // implementation returns null.
                Bundle cellLocationGemini = getCellLocationGemini(data.readInt());
                reply.writeNoException();
                if (cellLocationGemini != null) {
                    reply.writeInt(1);
                    cellLocationGemini.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;

            case 66: // 'B'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean simInserted = isSimInsert(data.readInt());
                reply.writeNoException();
                byte simInsertedReply;
                if (simInserted)
                    simInsertedReply = 1;
                else
                    simInsertedReply = 0;
                reply.writeInt(simInsertedReply);
                return true;

            case 67: // 'C'
                data.enforceInterface(DESCRIPTOR);
                // Both ints are read in sequence; the first int in data becomes setGprsConnType's
                // first parameter.
                setGprsConnType(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;

            case 68: // 'D'
                data.enforceInterface(DESCRIPTOR);
                // One int in, no result.
                setGprsTransferType(data.readInt());
                reply.writeNoException();
                return true;

            case 69: // 'E'
                data.enforceInterface(DESCRIPTOR);
                // Two ints in order, no result.
                setGprsTransferTypeGemini(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;

            case 70: // 'F'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; a possibly null String result.
                String serialNumber = getSN();
                reply.writeNoException();
                reply.writeString(serialNumber);
                return true;

            case 71: // 'G'
                data.enforceInterface(DESCRIPTOR);
                // One int in, no result.
                setDefaultPhone(data.readInt());
                reply.writeNoException();
                return true;

            case 72: // 'H'
                data.enforceInterface(DESCRIPTOR);
                // One int in, one int out.
                int networkTypeGemini = getNetworkTypeGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(networkTypeGemini);
                return true;

            case 73: // 'I'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean iccCardPresentGemini = hasIccCardGemini(data.readInt());
                reply.writeNoException();
                byte iccCardPresentGeminiReply;
                if (iccCardPresentGemini)
                    iccCardPresentGeminiReply = 1;
                else
                    iccCardPresentGeminiReply = 0;
                reply.writeInt(iccCardPresentGeminiReply);
                return true;

            case 74: // 'J'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean testIccCardGemini = isTestIccCardGemini(data.readInt());
                reply.writeNoException();
                byte testIccCardGeminiReply;
                if (testIccCardGemini)
                    testIccCardGeminiReply = 1;
                else
                    testIccCardGeminiReply = 0;
                reply.writeInt(testIccCardGeminiReply);
                return true;

            case 75: // 'K'
                data.enforceInterface(DESCRIPTOR);
                // Unlike the boolean result of code 15, this writes the implementation's int as
                // is.
                int enableDataResult = enableDataConnectivityGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(enableDataResult);
                return true;

            case 76: // 'L'
                data.enforceInterface(DESCRIPTOR);
                // String then int in; int result unchanged.
                int enableApnGeminiResult = enableApnTypeGemini(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(enableApnGeminiResult);
                return true;

            case 77: // 'M'
                data.enforceInterface(DESCRIPTOR);
                // String then int in, int out, mirroring code 76.
                int disableApnGeminiResult = disableApnTypeGemini(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(disableApnGeminiResult);
                return true;

            case 78: // 'N'
                data.enforceInterface(DESCRIPTOR);
                // Int result, mirroring code 75 rather than the boolean of code 16.
                int disableDataResult = disableDataConnectivityGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(disableDataResult);
                return true;

            case 79: // 'O'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean dataPossibleGemini = isDataConnectivityPossibleGemini(data.readInt());
                reply.writeNoException();
                byte dataPossibleGeminiReply;
                if (dataPossibleGemini)
                    dataPossibleGeminiReply = 1;
                else
                    dataPossibleGeminiReply = 0;
                reply.writeInt(dataPossibleGeminiReply);
                return true;

            case 80: // 'P'
                data.enforceInterface(DESCRIPTOR);
                // One int in, one int out.
                int dataStateGemini = getDataStateGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(dataStateGemini);
                return true;

            case 81: // 'Q'
                data.enforceInterface(DESCRIPTOR);
                // One int in, one int out.
                int dataActivityGemini = getDataActivityGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(dataActivityGemini);
                return true;

            case 82: // 'R'
                data.enforceInterface(DESCRIPTOR);
                // One int in; the count is written as returned.
                int voiceMessageCountGemini = getVoiceMessageCountGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(voiceMessageCountGemini);
                return true;

            case 83: // 'S'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean fdnEnabledGemini = isFDNEnabledGemini(data.readInt());
                reply.writeNoException();
                byte fdnEnabledGeminiReply;
                if (fdnEnabledGemini)
                    fdnEnabledGeminiReply = 1;
                else
                    fdnEnabledGeminiReply = 0;
                reply.writeInt(fdnEnabledGeminiReply);
                return true;

            case 84: // 'T'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; boolean result sent as 1 or 0.
                boolean vtIdle = isVTIdle();
                reply.writeNoException();
                byte vtIdleReply;
                if (vtIdle)
                    vtIdleReply = 1;
                else
                    vtIdleReply = 0;
                reply.writeInt(vtIdleReply);
                return true;

            case 85: // 'U'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; the int result is passed through unchanged.
                int simapDisconnectResult = btSimapDisconnectSIM();
                reply.writeNoException();
                reply.writeInt(simapDisconnectResult);
                return true;

            case 86: // 'V'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; int result unchanged.
                int simapPowerOffResult = btSimapPowerOffSIM();
                reply.writeNoException();
                reply.writeInt(simapPowerOffResult);
                return true;

            case 87: // 'W'
                data.enforceInterface(DESCRIPTOR);
                // The plain variant takes no argument, while the Gemini variant at code 88 reads
                // one int.
                int simIndicatorState = getSimIndicatorState();
                reply.writeNoException();
                reply.writeInt(simIndicatorState);
                return true;

            case 88: // 'X'
                data.enforceInterface(DESCRIPTOR);
                // One int in, one int out.
                int simIndicatorStateGemini = getSimIndicatorStateGemini(data.readInt());
                reply.writeNoException();
                reply.writeInt(simIndicatorStateGemini);
                return true;

            case 89: // 'Y'
                data.enforceInterface(DESCRIPTOR);
                // Same flag-then-Bundle encoding as code 18, with 0 alone for a null result.
                Bundle serviceState = getServiceState();
                reply.writeNoException();
                if (serviceState != null) {
                    reply.writeInt(1);
                    serviceState.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;

            case 90: // 'Z'
                data.enforceInterface(DESCRIPTOR);
                // One int in; Bundle result behind the 1 or 0 presence flag.
                Bundle serviceStateGemini = getServiceStateGemini(data.readInt());
                reply.writeNoException();
                if (serviceStateGemini != null) {
                    reply.writeInt(1);
                    serviceStateGemini.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;

            case 91: // '['
                data.enforceInterface(DESCRIPTOR);
                // No arguments; boolean result sent as 1 or 0.
                boolean phbReady = isPhbReady();
                reply.writeNoException();
                byte phbReadyReply;
                if (phbReady)
                    phbReadyReply = 1;
                else
                    phbReadyReply = 0;
                reply.writeInt(phbReadyReply);
                return true;

            case 92: // '\\'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean phbReadyGemini = isPhbReadyGemini(data.readInt());
                reply.writeNoException();
                byte phbReadyGeminiReply;
                if (phbReadyGemini)
                    phbReadyGeminiReply = 1;
                else
                    phbReadyGeminiReply = 0;
                reply.writeInt(phbReadyGeminiReply);
                return true;

            case 93: // ']'
                data.enforceInterface(DESCRIPTOR);
                // One int in, String out; note that this Gemini variant has code 93, below the
                // plain variant's 94.
                String scAddressGemini = getScAddressGemini(data.readInt());
                reply.writeNoException();
                reply.writeString(scAddressGemini);
                return true;

            case 94: // '^'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; a possibly null String result.
                String scAddress = getScAddress();
                reply.writeNoException();
                reply.writeString(scAddress);
                return true;

            case 95: // '_'
                data.enforceInterface(DESCRIPTOR);
                // String then int, no result.
                setScAddressGemini(data.readString(), data.readInt());
                reply.writeNoException();
                return true;

            case 96: // '`'
                data.enforceInterface(DESCRIPTOR);
                // One string in, no result.
                setScAddress(data.readString());
                reply.writeNoException();
                return true;

            case 97: // 'a'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; int result unchanged.
                int smsDefaultSim = getSmsDefaultSim();
                reply.writeNoException();
                reply.writeInt(smsDefaultSim);
                return true;

            case 98: // 'b'
                data.enforceInterface(DESCRIPTOR);
                // Boolean result, no arguments.
                boolean rejectAllVoiceCall = isRejectAllVoiceCall();
                reply.writeNoException();
                byte rejectAllVoiceCallReply;
                if (rejectAllVoiceCall)
                    rejectAllVoiceCallReply = 1;
                else
                    rejectAllVoiceCallReply = 0;
                reply.writeInt(rejectAllVoiceCallReply);
                return true;

            case 99: // 'c'
                data.enforceInterface(DESCRIPTOR);
                // Boolean result, no arguments.
                boolean rejectAllVideoCall = isRejectAllVideoCall();
                reply.writeNoException();
                byte rejectAllVideoCallReply;
                if (rejectAllVideoCall)
                    rejectAllVideoCallReply = 1;
                else
                    rejectAllVideoCallReply = 0;
                reply.writeInt(rejectAllVideoCallReply);
                return true;

            case 100: // 'd'
                data.enforceInterface(DESCRIPTOR);
                // Boolean result, no arguments.
                boolean rejectAllSipCall = isRejectAllSIPCall();
                reply.writeNoException();
                byte rejectAllSipCallReply;
                if (rejectAllSipCall)
                    rejectAllSipCallReply = 1;
                else
                    rejectAllSipCallReply = 0;
                reply.writeInt(rejectAllSipCallReply);
                return true;

            case 101: // 'e'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; int result unchanged.
                int capabilitySim = get3GCapabilitySIM();
                reply.writeNoException();
                reply.writeInt(capabilitySim);
                return true;

            case 102: // 'f'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean capabilitySimSet = set3GCapabilitySIM(data.readInt());
                reply.writeNoException();
                byte capabilitySimSetReply;
                if (capabilitySimSet)
                    capabilitySimSetReply = 1;
                else
                    capabilitySimSetReply = 0;
                reply.writeInt(capabilitySimSetReply);
                return true;

            case 103: // 'g'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; the int from aquire3GSwitchLock is written unchanged.
                int switchLockId = aquire3GSwitchLock();
                reply.writeNoException();
                reply.writeInt(switchLockId);
                return true;

            case 104: // 'h'
                data.enforceInterface(DESCRIPTOR);
                // One int in, boolean out.
                boolean switchLockReleased = release3GSwitchLock(data.readInt());
                reply.writeNoException();
                byte switchLockReleasedReply;
                if (switchLockReleased)
                    switchLockReleasedReply = 1;
                else
                    switchLockReleasedReply = 0;
                reply.writeInt(switchLockReleasedReply);
                return true;

            case 105: // 'i'
                data.enforceInterface(DESCRIPTOR);
                // No arguments; boolean result sent as 1 or 0.
                boolean switchLocked = is3GSwitchLocked();
                reply.writeNoException();
                byte switchLockedReply;
                if (switchLocked)
                    switchLockedReply = 1;
                else
                    switchLockedReply = 0;
                reply.writeInt(switchLockedReply);
                return true;

            case 106: // 'j'
                data.enforceInterface(DESCRIPTOR);
                // One string in, a possibly null String out.
                String interfaceName = getInterfaceName(data.readString());
                reply.writeNoException();
                reply.writeString(interfaceName);
                return true;

            case 107: // 'k'
                data.enforceInterface(DESCRIPTOR);
                // One string in, String out.
                String ipAddress = getIpAddress(data.readString());
                reply.writeNoException();
                reply.writeString(ipAddress);
                return true;

            case 108: // 'l'
                data.enforceInterface(DESCRIPTOR);
                // One string in, String out.
                String gateway = getGateway(data.readString());
                reply.writeNoException();
                reply.writeString(gateway);
                return true;

            case 109: // 'm'
                data.enforceInterface(DESCRIPTOR);
                // String then int in, String out.
                String interfaceNameGemini = getInterfaceNameGemini(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeString(interfaceNameGemini);
                return true;

            case 110: // 'n'
                data.enforceInterface(DESCRIPTOR);
                // String then int in, String out.
                String ipAddressGemini = getIpAddressGemini(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeString(ipAddressGemini);
                return true;

            case 111: // 'o'
                data.enforceInterface(DESCRIPTOR);
                // String then int in, String out.
                String gatewayGemini = getGatewayGemini(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeString(gatewayGemini);
                return true;

            case 112: // 'p'
                data.enforceInterface(DESCRIPTOR);
                // writeIntArray writes the length and then each element. A null array is written
                // as length -1, which the reading side turns back into null.
                int adnStorageInfo[] = getAdnStorageInfo(data.readInt());
                reply.writeNoException();
                reply.writeIntArray(adnStorageInfo);
                return true;

            case 113: // 'q'
                data.enforceInterface(DESCRIPTOR);
                // String then int in; int result unchanged.
                int cleanupApnResult = cleanupApnTypeGemini(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(cleanupApnResult);
                return true;

            case 114: // 'r'
                data.enforceInterface(DESCRIPTOR);
                // readStrongBinder returns the IBinder the caller placed in the parcel, or null.
                // It is read before the int, so the caller must write the binder first.
                registerForSimModeChange(data.readStrongBinder(), data.readInt());
                reply.writeNoException();
                return true;

            case 115: // 's'
                data.enforceInterface(DESCRIPTOR);
                // One binder in, no result.
                unregisterForSimModeChange(data.readStrongBinder());
                reply.writeNoException();
                return true;

            case 116: // 't'
                data.enforceInterface(DESCRIPTOR);
                // The first int is decoded as a boolean (nonzero is true) before the second int is
                // read and passed as is.
                boolean roamingEnabled;
                if (data.readInt() != 0)
                    roamingEnabled = true;
                else
                    roamingEnabled = false;
                setDataRoamingEnabledGemini(roamingEnabled, data.readInt());
                reply.writeNoException();
                return true;

            case 117: // 'u'
                data.enforceInterface(DESCRIPTOR);
                // Two booleans are read in sequence, each as an int where nonzero means true. Data
                // holding 0 then 3 calls setRoamingIndicatorNeddedProperty(false, true).
                boolean firstArg;
                if (data.readInt() != 0)
                    firstArg = true;
                else
                    firstArg = false;
                boolean secondArg;
                if (data.readInt() != 0)
                    secondArg = true;
                else
                    secondArg = false;
                setRoamingIndicatorNeddedProperty(firstArg, secondArg);
                reply.writeNoException();
                return true;

            case 118: // 'v'
                data.enforceInterface(DESCRIPTOR);
                // Two ints read in order; boolean result sent as 1 or 0.
                boolean radioPowerAdjusted = adjustModemRadioPower(data.readInt(), data.readInt());
                reply.writeNoException();
                byte radioPowerAdjustedReply;
                if (radioPowerAdjusted)
                    radioPowerAdjustedReply = 1;
                else
                    radioPowerAdjustedReply = 0;
                reply.writeInt(radioPowerAdjustedReply);
                return true;

            case 119: // 'w'
                data.enforceInterface(DESCRIPTOR);
                // One int in, no result.
                updateMobileDataApp(data.readInt());
                reply.writeNoException();
                // This case leaves the switch with break instead of returning directly. The return
                // after the switch gives the same true result as the other cases.
                break;
        }
        // Reached only through the break in the last case; every other case returns inside the
        // switch.
        return true;
    }
}
