/*
 * Works out at run time whether the device has more than one SIM and which vendor telephony
 * interface to use, as an integer adapter code. getAdapterType drives the process: getPlatformType
 * builds a bitmask from class lookups and the manufacturer string, mapAdapterType and
 * getProducerAdapter turn it into a code, and the per-vendor probes confirm multiple SIMs before
 * the code is cached. After that the public flags are refreshed, a statistics event is sent, and
 * the key constants from SimConstants and AnrFieldNames are copied into other classes' static
 * fields. The probes share appContext and the dualCardResolved latch. Once any probe confirms
 * multiple SIMs, every probe that checks the latch returns true without looking again.
 * getAdapterType must be called with a non-null Context before any answer means anything, because
 * with no stored context the probes report false or -1.
 */
package com.android.sim;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.IPhoneSubInfoMSim;
import com.android.telephony.phonebook.AnrFieldNames;
import com.android.sim2.SimConstants;
import com.baidu.lightos.log.LightLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Adapter codes: 1 single card, 2 MTK gemini, 3 QCOM msim, 10 Samsung, 11 Yulong/Coolpad,
// 12 HTC, 13 MIUI, 14 MTK TelephonyManagerEx, 15 Lenovo, 16 ZTE/Nubia, 17 Huawei,
// 18 several SIMs driven by the framework itself (SubscriptionManager).
public class DualSimSwitch {

  /**
   * Stored by getAdapterType and getPlatformType whenever they receive a non-null Context. The
   * probes return false or -1 while it is null, so nothing can be detected before the first such
   * call.
   */
  private static Context appContext;

  /**
   * The static block computes this and the next two flags while appContext is still null, so all
   * three start false. getAdapterType recomputes them once the context and the adapter code are
   * known.
   */
  public static boolean isDualCard = false;
  public static boolean mtkDualCard = false;
  public static boolean qcomDualCard = false;
  public static boolean forceDualCard = false;
  /**
   * Controls whether the reflection probes print stack traces; when it is off, failures are silent
   * and only change the probe's result.
   */
  public static boolean debugLog = false;

  /**
   * Holds the resolved adapter code, with -1 meaning not yet resolved. Once getAdapterType stores
   * a code, later calls return it without probing again.
   */
  private static int adapterType = -1;

  /**
   * Shared latch. When any probe confirms multiple SIMs it is set true, and every probe that
   * checks it first then returns true at once, whichever vendor path it belongs to. isDualCard and
   * isDualCardType also write their own result into it.
   */
  private static boolean dualCardResolved = false;
  /**
   * Latches used by isQcomDualCard and isDualCardPlatform. Only a positive answer is cached, so a
   * negative answer is worked out again on every call.
   */
  private static boolean qcomTypeCached = false;
  private static boolean mtkTypeCached = false;

  static {
    // At class load appContext is null, so isDualCard returns false and getPlatformType returns
    // -1, which leaves all three flags false.
    isDualCard = isDualCard();
    mtkDualCard = isMtkDualCard();
    qcomDualCard = isQcomDualCardPlatform();
  }

  // 获取适配类型
  public static int getAdapterType(Context context) {
    int nRet = -1;
    // The newest non-null context replaces the stored one, even when the cached code is returned
    // below.
    if (context != null) {
      appContext = context;
    } else {
      LightLog.e("FeatureSwitch", "in getAdapterTyp context null");
    }

    if (adapterType != -1) {
      nRet = adapterType;
    } else if (appContext != null) {
      // With appContext non-null, getPlatformType always returns a code from mapAdapterType, and
      // that code is never -1.
      int nTemp = getPlatformType(appContext);
      switch (nTemp) {
        case 1:
          // Code 1 means no multi-SIM vendor interface was mapped. A manufacturer accepted by
          // isYulongOrCoolpad with a confirmed dual card is promoted to 11. Otherwise, a device on
          // API 30 or later that reports more than one active modem becomes 18. Example: mask 0x01
          // on a device with two modems maps to 1 and is then promoted to 18.
          if (isYulongOrCoolpad() && isYulongDualCard(appContext)) {
            nRet = 11;
          } else if (isSubscriptionMultiSim(appContext)) {
            nRet = 18;
          } else {
            nRet = nTemp;
          }
          break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
          // A vendor code is kept without further checks when isYulongOrCoolpad holds, or when
          // isDualCardType confirms multiple SIMs. Otherwise the device is treated as the
          // single-card code 1. Codes not listed here pass through unchanged.
          if (isYulongOrCoolpad() || isDualCardType(nTemp)) {
            nRet = nTemp;
          } else {
            nRet = 1;
          }
          break;
        default:
          nRet = nTemp;
          break;
      }
      // The code is cached before the flags are refreshed, so isDualCard switches on this value
      // instead of probing the platform again.
      adapterType = nRet;
      LightLog.e("FeatureSwitch", "Out getAdapterType nAdapterType: " + nRet);
      // The flags are recomputed now that appContext and adapterType are set, replacing the
      // context-less values from the static block.
      isDualCard = isDualCard();
      mtkDualCard = isMtkDualCard();
      qcomDualCard = isQcomDualCardPlatform();
      // The dual-card or single-card event is reported only on this resolving path; later calls
      // take the cached branch and report nothing.
      if (isDualCard) {
        reportUbcInfo(2);
      } else {
        reportUbcInfo(1);
      }
      // Load the vendor-specific keys into the adapter classes
      SimSettings.simIdColumn = SimConstants.getSubIdKey();
      ConfigKeysTwo.subIdKey = SimConstants.getSubIdKey();
      ConfigKeysOne.simIdKey = SimConstants.getSimIdKey();
      AppConstants.dataSimSetting = SimConstants.getDataSimSetting();
      AppConstants.smsSimSetting = SimConstants.getSmsSimSetting();
      AppConstants.phbStateAction = SimConstants.getPhbStateAction();
      AppConstants.simIdKeyName = SimConstants.getSimIdKeyName();
      AppConstants.slotExtraKey = SimConstants.getSlotExtraKey();
      SimInfoColumns.simInfoChangedAction = SimConstants.getSimInfoChangedAction();
      SimInfoColumns.simIdExtraKey = SimConstants.getSimIdExtraKey();
      SimInfoColumns.defaultSlot = SimConstants.getDefaultSlot();
      SimInfoColumns.maxSimCount = SimConstants.getMaxSimCount();
      SimInfoColumns.newSimResId = SimConstants.getNewSimResId();

      // The ANR field constants are copied into PhoneProvider's static fields in the same
      // resolution step as the SIM keys above.
      PhoneProvider.anrSlotBase = AnrFieldNames.getAnrSlotBase();
      PhoneProvider.newAnrSlotBase = AnrFieldNames.getNewAnrSlotBase();
      PhoneProvider.anrSlotLimit = AnrFieldNames.getAnrSlotLimit();
      PhoneProvider.anrFileId = AnrFieldNames.getAnrFileId();
      PhoneProvider.anrFileType = AnrFieldNames.getAnrFileType();
      PhoneProvider.anrFieldName = AnrFieldNames.getAnrFieldName();
      PhoneProvider.newAnrFieldName = AnrFieldNames.getNewAnrFieldName();

      if (adapterType != -1) {
        SimRegistry.init(appContext);
      }

      nRet = adapterType;
    }

    return nRet;
  }

  /**
   * Picks a chipset adapter from the three interface bits and returns -1 when none is confirmed,
   * so mapAdapterType can apply its manufacturer fallback. When both a Gemini or
   * TelephonyManagerEx class and MSimTelephonyManager are present, the board platform decides
   * first; for example, ro.board.platform "msm8974" returns 3 without further probing.
   */
  private static int getProducerAdapter(boolean isMTKGemini, boolean isMTKTMEx, boolean isQCOMMsim) {
    int nRet = -1;
    LightLog.e("FeatureSwitch", "getProducterAdapter bmtkgemini:" + isMTKGemini
        + " bmtktmex: " + isMTKTMEx + " bMsimQcom: " + isQCOMMsim);
    if ((isMTKGemini || isMTKTMEx) && isQCOMMsim) {
      int nPlatform = getBoardPlatform();
      // Only platform codes 2 and 3 end the search here; any other board value falls through to
      // the interface checks below.
      if (nPlatform == 2 || nPlatform == 3) {
        return nPlatform;
      }
    }

    // Both interface packages are tried against the same service name, and either one being
    // non-null is enough for code 3. Because the branches are chained, a confirmed MSim device
    // whose interfaces are both null ends at -1 without trying the Gemini branches.
    if (isQCOMMsim && isMsimTelephony(appContext)) {
      IPhoneSubInfoMSim mQCOM1 =
          IPhoneSubInfoMSim.Stub.asInterface(getServiceBinder("iphonesubinfo_msim"));
      com.android.internal.telephony.msim.IPhoneSubInfoMSim mQCOM2 =
          com.android.internal.telephony.msim.IPhoneSubInfoMSim.Stub
              .asInterface(getServiceBinder("iphonesubinfo_msim"));
      if (mQCOM1 == null && mQCOM2 == null) {
        LightLog.e("FeatureSwitch", "Out getProducterAdapter PLATFORM_UNKNOWN");
      } else {
        nRet = 3;
      }
    } else if (isMTKGemini && isMtkMultiSim(appContext)) {
      nRet = 2;
    } else if (isMTKTMEx && isMtkMultiSim(appContext)) {
      nRet = 14;
    }

    return nRet;
  }

  /**
   * Looks up a system service binder by name through reflection on
   * android.os.ServiceManager.getService. Any reflection or invocation failure returns null.
   */
  public static IBinder getServiceBinder(String name) {
    try {
      Class<?> serviceManager = Class.forName("android.os.ServiceManager");
      return (IBinder)
          serviceManager
              .getMethod("getService", new Class[] {String.class})
              .invoke(serviceManager.newInstance(), new Object[] {name});
    } catch (Exception e) {
      if (debugLog) {
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * Chooses an event label from the code: -1 for an unknown card, 1 for single, 2 for dual, and 3
   * and 4 for the unknown telephony and SMS variants. The unknown variants carry getDeviceInfo and
   * the others an empty string. Any other code sends nothing but is still logged.
   */
  public static void reportUbcInfo(int nType) {
    switch (nType) {
      case -1:
        com.baidu.mobstat.f.a(appContext, "unkowncard_phone", getDeviceInfo(), 1);
        break;
      case 1:
        com.baidu.mobstat.f.a(appContext, "singlecard_phone", "", 1);
        break;
      case 2:
        com.baidu.mobstat.f.a(appContext, "dualcard_phone", "", 1);
        break;
      case 3:
        com.baidu.mobstat.f.a(appContext, "unkown_phone_tm", getDeviceInfo(), 1);
        break;
      case 4:
        com.baidu.mobstat.f.a(appContext, "unkown_phone_sms", getDeviceInfo(), 1);
        break;
      default:
        break;
    }
    LightLog.d("FeatureSwitch", "reportUbcInfo nType: " + nType);
  }

  /**
   * bRet starts true, so when dualCardResolved is already set the probe block is skipped and true
   * is returned. With no context the answer is false. Otherwise it switches on the cached code, or
   * on a freshly computed platform type when none is cached, and runs the matching probe; codes 3
   * and 10 share isMsimTelephony, and codes without a probe, such as 1 or 13, give false. The
   * result is written back into the latch.
   */
  public static boolean isDualCard() {
    boolean bRet = true;
    int nClassType;

    if (appContext == null) {
      bRet = false;
    } else if (!dualCardResolved) {
      if (adapterType != -1) {
        nClassType = adapterType;
      } else {
        nClassType = getPlatformType(appContext);
      }

      switch (nClassType) {
        case 2:
        case 14:
          if (!isMtkMultiSim(appContext)) {
            bRet = false;
          }
          break;
        case 3:
          if (!isMsimTelephony(appContext)) {
            bRet = false;
          }
          break;
        case 10:
          if (!isMsimTelephony(appContext)) {
            bRet = false;
          }
          break;
        case 12:
          if (!isHtcMultiSim(appContext)) {
            bRet = false;
          }
          break;
        case 11:
          if (!isYulongDualCard(appContext)) {
            bRet = false;
          }
          break;
        case 18:
          if (!isSubscriptionMultiSim(appContext)) {
            bRet = false;
          }
          break;
        default:
          bRet = false;
      }
      LightLog.d("FeatureSwitch", "isDualCard bRet: " + bRet + " nClassType: " + nClassType);
      dualCardResolved = bRet;
    }

    return bRet;
  }

  /**
   * Maps the manufacturer string straight to a vendor code, ignoring case, before any probing
   * takes place. For example, "nubia" returns 16 whatever the interfaces say. Only when no name
   * matches does it fall back to getAdapterType, which may pass a null context.
   */
  public static int getDualCardAdapterType(Context context) {
    String lowManufacturer = getManufacturer();
    LightLog.e("FeatureSwitch", "In getDualCardAapterType lowManufacturer: "
        + lowManufacturer + " model: " + getModel());
    if (lowManufacturer != null) {
      if (lowManufacturer.equalsIgnoreCase("samsung")) {
        return 10;
      } else if (lowManufacturer.equalsIgnoreCase("htc")) {
        return 12;
      } else if (lowManufacturer.equalsIgnoreCase("zte")
          || lowManufacturer.equalsIgnoreCase("nubia")) {
        return 16;
      } else if (lowManufacturer.equalsIgnoreCase("huawei")) {
        return 17;
      } else if (lowManufacturer.equalsIgnoreCase("yulong")
          || lowManufacturer.equalsIgnoreCase("coolpad")) {
        return 11;
      } else if (lowManufacturer.equalsIgnoreCase("lenovo")) {
        return 15;
      } else if (lowManufacturer.equalsIgnoreCase("xiaomi")) {
        return 13;
      }
    }

    int nType = getAdapterType(context);
    LightLog.e("FeatureSwitch", "Out getDualCardAapterType nType: " + nType);

    return nType;
  }

  /**
   * Returns true for a cached code of 2 or 14, or when checkPlatformType(2) finds a
   * manufacturer-coded device whose board properties give platform code 2. Only true is latched;
   * after that, the initial true is returned without any checks.
   */
  public static boolean isDualCardPlatform() {
    boolean bRet = true;

    if (!mtkTypeCached) {
      if (adapterType == 2 || adapterType == 14) {
        mtkTypeCached = true;
        bRet = true;
      } else {
        if (checkPlatformType(2)) {
          mtkTypeCached = true;
        } else {
          bRet = false;
        }
      }
    }

    return bRet;
  }

  /**
   * Runs the same probe dispatch as isDualCard, but on the code it is given rather than the cached
   * one, and without the code 18 case. getAdapterType relies on it before adapterType is stored.
   * If the latch is already set, it returns true for any code.
   */
  private static boolean isDualCardType(int nType) {
    boolean bRet = true;

    if (appContext == null) {
      bRet = false;
    } else if (!dualCardResolved) {
      switch (nType) {
        case 2:
        case 14:
          if (!isMtkMultiSim(appContext)) {
            bRet = false;
          }
          break;
        case 3:
          if (!isMsimTelephony(appContext)) {
            bRet = false;
          }
          break;
        case 10:
          if (!isMsimTelephony(appContext)) {
            bRet = false;
          }
          break;
        case 12:
          if (!isHtcMultiSim(appContext)) {
            bRet = false;
          }
          break;
        case 11:
          if (!isYulongDualCard(appContext)) {
            bRet = false;
          }
          break;
        default:
          bRet = false;
          break;
      }
      LightLog.d("FeatureSwitch", "isDualCard bRet: " + bRet + " nType: " + nType);
      dualCardResolved = bRet;
    }

    return bRet;
  }

  /**
   * Matches ro.product.model exactly, ignoring case, against a fixed model list. isMultiSimConfig
   * accepts a match as multi-SIM without reading any properties.
   */
  private static boolean isSamsungModel(String szModel) {
    return szModel.equalsIgnoreCase("SCH-I869")
        || szModel.equalsIgnoreCase("SM-G7109")
        || szModel.equalsIgnoreCase("GT-I9300I")
        || szModel.equalsIgnoreCase("SCH-W2013")
        || szModel.equalsIgnoreCase("SCH-P709")
        || szModel.equalsIgnoreCase("SCH-P729")
        || szModel.equalsIgnoreCase("GT-I9192")
        || szModel.equalsIgnoreCase("SCH-I829")
        || szModel.equalsIgnoreCase("GT-I8262D")
        || szModel.equalsIgnoreCase("GT-I9082")
        || szModel.equalsIgnoreCase("GT-I9082I")
        || szModel.equalsIgnoreCase("SM-G7106")
        || szModel.equalsIgnoreCase("SCH-I879")
        || szModel.equalsIgnoreCase("SM-G3812")
        || szModel.equalsIgnoreCase("GT-I8558")
        || szModel.equalsIgnoreCase("GT-I8552")
        || szModel.equalsIgnoreCase("SM-G3502U")
        || szModel.equalsIgnoreCase("GT-S7562C")
        || szModel.equalsIgnoreCase("SM-G3502")
        || szModel.equalsIgnoreCase("SM-G3502I")
        || szModel.equalsIgnoreCase("SM-G3502C")
        || szModel.equalsIgnoreCase("GT-S7572")
        || szModel.equalsIgnoreCase("GT-S7562")
        || szModel.equalsIgnoreCase("GT-S7562I")
        || szModel.equalsIgnoreCase("GT-N7102I")
        || szModel.equalsIgnoreCase("SM-G3819D")
        || szModel.equalsIgnoreCase("SM-G9009D")
        || szModel.equalsIgnoreCase("GT-I9152")
        || szModel.equalsIgnoreCase("SCH-I959")
        || szModel.equalsIgnoreCase("gt-s7562")
        || szModel.equalsIgnoreCase("SM-N9002")
        || szModel.equalsIgnoreCase("SM-N9009")
        || szModel.equalsIgnoreCase("GT-I9502")
        || szModel.equalsIgnoreCase("GT-N7102")
        || szModel.equalsIgnoreCase("SCH-N719")
        || szModel.equalsIgnoreCase("SCH-I939D")
        || szModel.equalsIgnoreCase("SM-G7106")
        || szModel.equalsIgnoreCase("GT-I9192")
        || szModel.equalsIgnoreCase("SCH-I679")
        || szModel.equalsIgnoreCase("SCH-I939I")
        || szModel.equalsIgnoreCase("SCH-i929")
        || szModel.equalsIgnoreCase("SM-G9008W")
        || szModel.equalsIgnoreCase("SM-G9009W");
  }

  /**
   * Mirrors isDualCardPlatform for platform code 3. It returns true for a cached code of 3, or
   * when checkPlatformType(3) holds, for example on a manufacturer-coded device whose
   * ro.board.platform contains "msm" and whose ro.mediatek.platform has no "mt". Only true is
   * latched.
   */
  public static boolean isQcomDualCard() {
    boolean isQcom = true;
    if (!qcomTypeCached) {
      if (adapterType == 3) {
        qcomTypeCached = true;
      } else {
        if (checkPlatformType(3)) {
          qcomTypeCached = true;
        } else {
          isQcom = false;
        }
      }
    }
    return isQcom;
  }

  /**
   * Compares the board platform code with the expected one, but only when getDualCardAdapterType
   * yields a manufacturer code (10 to 13, 15 to 17). Every other code, including 1, 2, 3, 14 and
   * 18, gives false. Each call re-reads the system properties and may run getAdapterType.
   */
  private static boolean checkPlatformType(int nExceptType) {
    boolean bRet;
    switch (getDualCardAdapterType(appContext)) {
      case 17:
      case 16:
      case 11:
      case 10:
      case 12:
      case 15:
      case 13:
        bRet = (getBoardPlatform() == nExceptType);
        break;
      default:
        bRet = false;
        break;
    }
    return bRet;
  }

  /**
   * Applies only when isHuawei holds. It calls a no-argument isMultiSimEnabled declared on
   * TelephonyManager through reflection. If that method does not exist it reads
   * persist.dsds.enabled instead, and any other failure leaves the value false. The result is true
   * when multiple SIMs are reported, or when they are not but the model is in isHuaweiModel's
   * list; either way the latch is set.
   */
  private static boolean isMultiSimQcom(Context context) {
    boolean bRet = false;
    if (dualCardResolved) {
      return dualCardResolved;
    } else if (appContext == null) {
      return false;
    } else if (!isHuawei()) {
      return false;
    } else {
      Boolean bIsMultiSim = false;
      Class TelephonyManager_QCOM = null;
      try {
        TelephonyManager_QCOM = Class.forName("android.telephony.TelephonyManager");
        TelephonyManager mTelephonyManager_QCOM =
            (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        Method isMultiSimEnabled_QCOM =
            TelephonyManager_QCOM.getDeclaredMethod("isMultiSimEnabled", new Class[] {});
        bIsMultiSim = (Boolean) isMultiSimEnabled_QCOM.invoke(mTelephonyManager_QCOM);
        LightLog.d("FeatureSwitch", "isMultiSim_Qcom_for_huawei isMultiSim: " + bIsMultiSim);
      } catch (NoSuchMethodException ex) {
        bIsMultiSim =
            Boolean.valueOf(
                SystemProperties.getBoolean("persist.dsds.enabled", false));
      } catch (Exception ex) {
      }
      if (!bIsMultiSim && isHuaweiModel(getModel())) {
        dualCardResolved = true;
        bRet = true;
      }
      if (TelephonyManager_QCOM != null && bIsMultiSim.booleanValue()) {
        dualCardResolved = true;
        bRet = true;
      }

      return bRet;
    }
  }

  /**
   * Holds the model list used as a fallback by isHtcMultiSim. Every entry is compared ignoring
   * case except one, which uses equals.
   */
  private static boolean isHtcModel(String szModel) {
    return szModel.equalsIgnoreCase("HTC D816w")
        || szModel.equals("HTC D816d")
        || szModel.equalsIgnoreCase("HTC 919d")
        || szModel.equalsIgnoreCase("HTC 8060")
        || szModel.equalsIgnoreCase("HTC 6160")
        || szModel.equalsIgnoreCase("HTC 609d")
        || szModel.equalsIgnoreCase("HTC 7088")
        || szModel.equalsIgnoreCase("HTC 9088")
        || szModel.equalsIgnoreCase("HTC_7060")
        || szModel.equalsIgnoreCase("HTC 809d")
        || szModel.equalsIgnoreCase("HTC X720d")
        || szModel.equalsIgnoreCase("HTC 709d")
        || szModel.equalsIgnoreCase("HTC 608t")
        || szModel.equalsIgnoreCase("HTC 606w")
        || szModel.equalsIgnoreCase("HTC 603e")
        || szModel.equalsIgnoreCase("HTC T528t")
        || szModel.equalsIgnoreCase("HTC T329w")
        || szModel.equalsIgnoreCase("HTC 802d")
        || szModel.equalsIgnoreCase("HTC T528d")
        || szModel.equalsIgnoreCase("HTC T528w")
        || szModel.equalsIgnoreCase("HTC T329d")
        || szModel.equalsIgnoreCase("HTC T328w")
        || szModel.equalsIgnoreCase("HTC ONE")
        || szModel.equalsIgnoreCase("HTC T328d")
        || szModel.equalsIgnoreCase("HTC 802w")
        || szModel.equalsIgnoreCase("HTC 802t");
  }

  /**
   * Turns the feature bitmask into an adapter code. A mask of 0 or 1 gives 1, and exactly 0x04
   * gives 14. Otherwise the three interface bits go to getProducerAdapter. When that returns -1,
   * the first manufacturer bit found, in the order 0x10, 0x20, 0x40, 0x80, selects 10, 11, 12 or
   * 13. With no manufacturer bit, an unknown-card report is sent and the code is 1. Example: 0x19
   * with no confirmed MSim service maps to 10. The result is never -1.
   */
  private static int mapAdapterType(int nType) {
    int nClassType;

    if (nType == 1 || nType == 0) {
      nClassType = 1;
    } else if (nType == 4) {
      nClassType = 14;
    } else {
      boolean isMTKGemini = (nType & 0x02) > 0;
      boolean isMTKTMEx = (nType & 0x04) > 0;
      boolean isQCOMMsim = (nType & 0x08) > 0;
      if ((nType & 0x10) > 0) {
        nClassType = getProducerAdapter(isMTKGemini, isMTKTMEx, isQCOMMsim);
        if (nClassType == -1) {
          nClassType = 10;
        }
      } else if ((nType & 0x20) > 0) {
        nClassType = getProducerAdapter(isMTKGemini, isMTKTMEx, isQCOMMsim);
        if (nClassType == -1) {
          nClassType = 11;
        }
      } else if ((nType & 0x40) > 0) {
        nClassType = getProducerAdapter(isMTKGemini, isMTKTMEx, isQCOMMsim);
        if (nClassType == -1) {
          nClassType = 12;
        }
      } else if ((nType & 0x80) > 0) {
        nClassType = getProducerAdapter(isMTKGemini, isMTKTMEx, isQCOMMsim);
        if (nClassType == -1) {
          nClassType = 13;
        }
      } else {
        nClassType = getProducerAdapter(isMTKGemini, isMTKTMEx, isQCOMMsim);
        if (nClassType == -1) {
          reportUbcInfo(-1);
          nClassType = 1;
        }
      }
    }

    return nClassType;
  }

  /**
   * Compares the manufacturer ignoring case; a null string gives false. isHisense and isHuawei
   * follow the same pattern.
   */
  public static boolean isSamsung() {
    String strManufacturer = getManufacturer();

    return strManufacturer != null && strManufacturer.equalsIgnoreCase("samsung");
  }

  /**
   * Serves as the generic property fallback for several probes. It accepts, in order: "dsds",
   * "dsda" or "tsts" in persist.radio.multisim.config or persist.multisim.config; a
   * ro.multisim.simslotcount of exactly 2; or a true persist.dsds.enabled. Any match sets the
   * latch. Example: a slot count of 3 does not match, so persist.dsds.enabled decides.
   */
  private static boolean isMultiSimProperty(Context context) {
    boolean bRet = false;

    if (dualCardResolved) {
      return dualCardResolved;
    } else if (appContext == null) {
      return bRet;
    } else {
      String szVal = SystemProperties.get("persist.radio.multisim.config");
      if (szVal.equals("dsds") || szVal.equals("dsda") || szVal.equals("tsts")) {
        dualCardResolved = true;
        bRet = true;
        return bRet;
      }

      szVal = SystemProperties.get("persist.multisim.config");
      if (szVal.equals("dsds") || szVal.equals("dsda") || szVal.equals("tsts")) {
        dualCardResolved = true;
        bRet = true;
        return bRet;
      }

      int nRet = SystemProperties.getInt("ro.multisim.simslotcount", 1);
      if (nRet == 2) {
        dualCardResolved = true;
        bRet = true;
      } else {
        Boolean bProValue =
            Boolean.valueOf(
                SystemProperties.getBoolean("persist.dsds.enabled", false));
        if (bProValue) {
          dualCardResolved = true;
          bRet = true;
        }
      }

      return bRet;
    }
  }

  /**
   * Holds the model list that lets isYulongDualCard report dual SIM after the vendor call and the
   * property checks have both failed.
   */
  private static boolean isCoolpadModel(String szModel) {
    return szModel.equalsIgnoreCase("Coolpad 5951")
        || szModel.equalsIgnoreCase("Coolpad 5930")
        || szModel.equalsIgnoreCase("Coolpad 5219")
        || szModel.equalsIgnoreCase("Coolpad 5879")
        || szModel.equalsIgnoreCase("Coolpad 7268")
        || szModel.equalsIgnoreCase("Coolpad 7620L")
        || szModel.equalsIgnoreCase("Coolpad 8675")
        || szModel.equalsIgnoreCase("Coolpad 8670")
        || szModel.equalsIgnoreCase("Coolpad 9190L")
        || szModel.equalsIgnoreCase("Coolpad 9150")
        || szModel.equalsIgnoreCase("Coolpad 9970")
        || szModel.equalsIgnoreCase("Coolpad 9070");
  }

  public static boolean isHisense() {
    String strManufacturer = getManufacturer();

    return strManufacturer != null && strManufacturer.equalsIgnoreCase("hisense");
  }

  /**
   * Applies only when isSamsungDevice holds. A listed model, a dsds/dsda/tsts value in
   * persist.multisim.config, or a slot count of 2 counts as multi-SIM and sets the latch. Unlike
   * isMultiSimProperty, it reads neither persist.radio.multisim.config nor persist.dsds.enabled.
   */
  private static boolean isMultiSimConfig(Context context) {
    boolean bRet = true;

    if (dualCardResolved) {
      return dualCardResolved;
    } else if (appContext == null) {
      return false;
    } else if (!isSamsungDevice()) {
      return false;
    } else if (isSamsungModel(getModel())) {
      dualCardResolved = true;
      return bRet;
    } else {
      String szVal = SystemProperties.get("persist.multisim.config");
      if (szVal.equals("dsds") || szVal.equals("dsda") || szVal.equals("tsts")) {
        dualCardResolved = true;
        return bRet;
      }

      int nRet = SystemProperties.getInt("ro.multisim.simslotcount", 1);
      if (nRet == 2) {
        dualCardResolved = true;
        return bRet;
      }

      bRet = false;

      return bRet;
    }
  }

  /**
   * Holds the model list that isMultiSimQcom accepts even when isMultiSimEnabled reports false.
   */
  private static boolean isHuaweiModel(String szModel) {
    return szModel.equalsIgnoreCase("HUAWEI P7-L00")
        || szModel.equalsIgnoreCase("H30-U10")
        || szModel.equalsIgnoreCase("H30-T10")
        || szModel.equalsIgnoreCase("H60-L02")
        || szModel.equalsIgnoreCase("H60-L12")
        || szModel.equalsIgnoreCase("HUAWEI P7-L09")
        || szModel.equalsIgnoreCase("HUAWEI A199")
        || szModel.equalsIgnoreCase("HUAWEI MT2-C00")
        || szModel.equalsIgnoreCase("HUAWEI G610-T00")
        || szModel.equalsIgnoreCase("HUAWEI G610-C00")
        || szModel.equalsIgnoreCase("HUAWEI G750-T00")
        || szModel.equalsIgnoreCase("HUAWEI P6 S-U06")
        || szModel.equalsIgnoreCase("HUAWEI D2-2010")
        || szModel.equalsIgnoreCase("HUAWEI G730-U00")
        || szModel.equalsIgnoreCase("HUAWEI G730-T00")
        || szModel.equalsIgnoreCase("HUAWEI G730-C00")
        || szModel.equalsIgnoreCase("HUAWEI G700-U00")
        || szModel.equalsIgnoreCase("HUAWEI G700-T00")
        || szModel.equalsIgnoreCase("HUAWEI G610-U00")
        || szModel.equalsIgnoreCase("HUAWEI G520-0000")
        || szModel.equalsIgnoreCase("HUAWEI G510-0010")
        || szModel.equalsIgnoreCase("HUAWEI U8950D")
        || szModel.equalsIgnoreCase("HUAWEI C8813D")
        || szModel.equalsIgnoreCase("HUAWEI C8813DQ")
        || szModel.equalsIgnoreCase("HUAWEI G525-U00")
        || szModel.equalsIgnoreCase("HUAWEI Y321-C00")
        || szModel.equalsIgnoreCase("HUAWEI C8950D")
        || szModel.equalsIgnoreCase("HUAWEI Y300C")
        || szModel.equalsIgnoreCase("HUAWEI Y300-0000")
        || szModel.equalsIgnoreCase("HUAWEI Y516-T00")
        || szModel.equalsIgnoreCase("HUAWEI U8825D")
        || szModel.equalsIgnoreCase("HUAWEI C8825D")
        || szModel.equalsIgnoreCase("HUAWEI U8833")
        || szModel.equalsIgnoreCase("HUAWEI C8816D");
  }

  public static boolean isHuawei() {
    String strManufacturer = getManufacturer();

    return strManufacturer != null && strManufacturer.equalsIgnoreCase("huawei");
  }

  /**
   * First asks MSimTelephonyManager.getDefault().isMultiSimEnabled() through reflection. A missing
   * method falls back to persist.radio.multisim.config; a missing class or any other failure gives
   * false. When that answer is false, it tries isMultiSimConfig, isHsModel, isMultiSimQcom and
   * then isMultiSimProperty, in that order, and the first match sets the latch and returns true.
   * Otherwise true needs both the class to have loaded and the direct check to be positive.
   */
  private static boolean isMsimTelephony(Context context) {
    boolean bRet = true;
    boolean bIsMultiSim = false;
    Class<?> MSimTelephonyManager_QCOM = null;

    if (dualCardResolved) {
      return dualCardResolved;
    } else if (appContext == null) {
      return false;
    } else {
      try {
        MSimTelephonyManager_QCOM = Class.forName("android.telephony.MSimTelephonyManager");
        Method getDefault =
            MSimTelephonyManager_QCOM.getDeclaredMethod("getDefault", new Class[] {});
        // getDefault is invoked without a receiver. If it is not static, the resulting
        // NullPointerException is caught by the generic catch and the answer becomes false.
        Object TELEPHONY_SERVICE = getDefault.invoke(null, new Object[] {});
        Method isMultiSimEnabled =
            MSimTelephonyManager_QCOM.getDeclaredMethod("isMultiSimEnabled", new Class[] {});
        bIsMultiSim = (Boolean) isMultiSimEnabled.invoke(TELEPHONY_SERVICE, new Object[] {});
      } catch (NoSuchMethodException ex) {
        String strVal = SystemProperties.get("persist.radio.multisim.config");
        if (strVal.equals("dsds") || strVal.equals("dsda") || strVal.equals("tsts")) {
          bIsMultiSim = true;
        } else {
          bIsMultiSim = false;
        }
      } catch (ClassNotFoundException ex) {
        if (debugLog) {
          ex.printStackTrace();
        }
        bIsMultiSim = false;
      } catch (Exception es) {
        if (debugLog) {
          es.printStackTrace();
        }
        bIsMultiSim = false;
      }

      if (!bIsMultiSim) {
        if (isMultiSimConfig(context)) {
          dualCardResolved = true;
          return bRet;
        }

        if (isHsModel(getModel())) {
          dualCardResolved = true;
          return bRet;
        }

        bIsMultiSim = isMultiSimQcom(context);
        if (bIsMultiSim) {
          dualCardResolved = true;
          return bRet;
        }

        // Devices matched by isYulongOrCoolpad skip the generic property check here, so their
        // result rests on the steps above.
        if (!isYulongOrCoolpad()) {
          bIsMultiSim = isMultiSimProperty(context);
          if (bIsMultiSim) {
            dualCardResolved = true;
            return bRet;
          }
        }
      }

      // bIsMultiSim can only be true here through the direct reflective check or its property
      // fallback, and both of those require the class to have loaded.
      if ((MSimTelephonyManager_QCOM != null) && bIsMultiSim) {
        dualCardResolved = true;
      } else {
        bRet = false;
      }

      return bRet;
    }
  }

  /**
   * A framework that drives several SIMs itself (API 30+) and reports more than one active modem.
   */
  private static boolean isSubscriptionMultiSim(Context context) {
    // The SDK check runs first, so getActiveModemCount is called only on API 30 or later. The
    // shared latch is neither read nor set, so each call queries again, and the method needs a
    // non-null context.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        && ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getActiveModemCount() > 1;
  }

  /**
   * Holds a four-model list; isMsimTelephony treats a match as multi-SIM without any further
   * checks.
   */
  private static boolean isHsModel(String szModel) {
    return szModel.equalsIgnoreCase("HS-EG950")
        || szModel.equalsIgnoreCase("HS-EG970")
        || szModel.equalsIgnoreCase("HS-EG906")
        || szModel.equalsIgnoreCase("HS-U960Q");
  }

  /**
   * Joins brand, model, release, device, manufacturer and build ID with dashes; this string is
   * attached to the unknown-device reports.
   */
  public static String getDeviceInfo() {
    return Build.BRAND
        + "-"
        + Build.MODEL
        + "-"
        + android.os.Build.VERSION.RELEASE
        + "-"
        + Build.DEVICE
        + "-"
        + Build.MANUFACTURER
        + "-"
        + Build.ID;
  }

  /**
   * Checks the latch first. Then a true MTK_GEMINI_SUPPORT flag in either FeatureOption class
   * settles the answer. Otherwise it calls getPhoneTypeGemini for slots 0 and 1, and two non-zero
   * phone types (0 is PHONE_TYPE_NONE) mean dual SIM. Example: types 1 and 2 set the latch and
   * return true, while a 0 for slot 1 gives false. A failure after the method has been found
   * leaves both types at 0.
   */
  private static boolean isMtkMultiSim(Context context) {
    boolean bRet = true;
    int nPhonetype1 = 0;
    int nPhonetype2 = 0;
    Method getPhoneTypeGemini = null;

    if (dualCardResolved) {
      return dualCardResolved;
    } else if (appContext == null) {
      return false;
    }

    if (hasStaticFlag("com.mediatek.common.featureoption.FeatureOption")) {
      dualCardResolved = true;
      return true;
    }

    if (hasStaticFlag("com.mediatek.featureoption.FeatureOption")) {
      dualCardResolved = true;
      return true;
    }

    TelephonyManager mTelephonyManager_MTK =
        (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
    try {
      // getDeclaredMethod on the runtime class finds only methods declared on that exact class,
      // not inherited ones.
      getPhoneTypeGemini =
          mTelephonyManager_MTK.getClass().getDeclaredMethod("getPhoneTypeGemini", Integer.TYPE);
      nPhonetype1 =
          ((Integer) getPhoneTypeGemini.invoke(mTelephonyManager_MTK, new Object[] {0})).intValue();
      nPhonetype2 =
          ((Integer) getPhoneTypeGemini.invoke(mTelephonyManager_MTK, new Object[] {1})).intValue();
      LightLog.d("FeatureSwitch", "isMultiSim_Mtk nPhonetype1: " + nPhonetype1
          + " nPhonetype2: " + nPhonetype2);
    } catch (NoSuchMethodException nm) {
      getPhoneTypeGemini = null;
    } catch (Exception es) {
      if (debugLog) {
        es.printStackTrace();
      }
    }

    if (getPhoneTypeGemini != null
        && nPhonetype1 != 0
        && nPhonetype2 != 0) {
      dualCardResolved = true;
    } else {
      bRet = false;
    }
    return bRet;
  }

  /**
   * Reads the public static boolean MTK_GEMINI_SUPPORT from the named class. A missing class, a
   * missing or non-public field, or a non-boolean value gives false.
   */
  private static boolean hasStaticFlag(String szClass) {
    boolean bRet = false;
    String szField = "MTK_GEMINI_SUPPORT";
    try {
      Field declaredField = Class.forName(szClass).getField(szField);
      declaredField.setAccessible(true);
      bRet = declaredField.getBoolean(null);
    } catch (ClassNotFoundException e) {
      if (debugLog) {
        e.printStackTrace();
      }
    } catch (NoSuchFieldException e) {
      if (debugLog) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      if (debugLog) {
        e.printStackTrace();
      }
    }

    return bRet;
  }

  /**
   * Has no cache: it recomputes the platform type on every call and needs code 2 or 14 plus
   * isMtkMultiSim. With no stored context, getPlatformType returns -1 and the answer is false.
   */
  public static boolean isMtkDualCard() {
    boolean bRet = true;
    int nPlatformType = getPlatformType(appContext);

    if ((nPlatformType == 2
            || nPlatformType == 14)
        && isMtkMultiSim(appContext)) {
      bRet = true;
    } else {
      bRet = false;
    }

    return bRet;
  }

  /**
   * Calls the vendor class's isSignalOrDualPhone. A result of 2 counts as dual SIM unless
   * ro.product.device equals the one excluded value. Any failure falls back to isMultiSimProperty,
   * and a model in isCoolpadModel's list turns a negative answer into a positive one. Positive
   * results set the latch.
   */
  private static boolean isYulongDualCard(Context context) {
    boolean bRet = false;

    if (dualCardResolved) {
      return dualCardResolved;
    } else if (appContext == null) {
      return bRet;
    } else {
      Class<?> cpPhoneProperties = null;
      Method isSignalOrDualPhoneMethod = null;
      int result = -1;

      try {
        cpPhoneProperties = Class.forName("com.yulong.android.modemservice.CPPhoneProperties");
        isSignalOrDualPhoneMethod = cpPhoneProperties.getDeclaredMethod("isSignalOrDualPhone");
        result =
            ((Integer)
                    isSignalOrDualPhoneMethod.invoke(cpPhoneProperties, new Object[] {}))
                .intValue();
        if (result == 2) {
          String szDevice = SystemProperties.get("ro.product.device");
          bRet = !szDevice.equals("Coolpad5890");
        }
      } catch (NoSuchMethodException ex) {
        if (debugLog) {
          ex.printStackTrace();
        }
        bRet = isMultiSimProperty(context);
      } catch (Exception ex1) {
        if (debugLog) {
          ex1.printStackTrace();
        }
        bRet = isMultiSimProperty(context);
      }

      String szModel = getModel();
      if (!bRet && isCoolpadModel(szModel)) {
        dualCardResolved = true;
        bRet = true;
      }

      if (bRet) {
        dualCardResolved = true;
      }

      return bRet;
    }
  }

  /**
   * Has no cache: it needs platform code 3 or 10 plus a positive isMsimTelephony, and with no
   * stored context it is false.
   */
  public static boolean isQcomDualCardPlatform() {
    boolean bRet = true;

    int nPlatformType = getPlatformType(appContext);
    if ((nPlatformType == 3
            || nPlatformType == 10)
        && isMsimTelephony(appContext)) {
      bRet = true;
    } else {
      bRet = false;
    }

    return bRet;
  }

  /**
   * Calls a reflective dualPhoneEnable on TelephonyManager, falling back to persist.dsds.enabled
   * when the method is absent. When that is false, a listed model returns true straight away.
   * Otherwise isMultiSimProperty is tried, and true requires the TelephonyManager class to have
   * loaded plus a positive flag.
   */
  private static boolean isHtcMultiSim(Context context) {
    boolean bRet = false;

    if (dualCardResolved) {
      return dualCardResolved;
    } else if (appContext == null) {
      return bRet;
    } else {
      Boolean bIsMultiSim = false;
      Class<?> TelephonyManager_HTC = null;

      try {
        TelephonyManager_HTC = Class.forName("android.telephony.TelephonyManager");
        TelephonyManager mTelephonyManager_HTC =
            (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        Method dualPhoneEnable =
            TelephonyManager_HTC.getDeclaredMethod("dualPhoneEnable", new Class[] {});
        bIsMultiSim = (Boolean) dualPhoneEnable.invoke(mTelephonyManager_HTC);
        LightLog.d("FeatureSwitch", "isMultiSim_Htc isMultiSim: " + bIsMultiSim);
      } catch (NoSuchMethodException ex) {
        bIsMultiSim =
            Boolean.valueOf(
                SystemProperties.getBoolean("persist.dsds.enabled", false));
      } catch (Exception ex) {
      }

      if (!bIsMultiSim && isHtcModel(getModel())) {
        dualCardResolved = true;

        return true;
      } else {
        if (!bIsMultiSim) {
          bIsMultiSim = Boolean.valueOf(isMultiSimProperty(context));
        }

        if (TelephonyManager_HTC == null || !bIsMultiSim.booleanValue()) {
          bRet = false;
        } else {
          dualCardResolved = true;
          bRet = true;
        }

        return bRet;
      }
    }
  }

  /**
   * Each bit is set independently, so several vendor bits can combine. Example: a device exposing
   * TelephonyManager, getSimStateGemini and TelephonyManagerEx gives 0x07, which mapAdapterType
   * turns into 2 if isMtkMultiSim confirms, or otherwise into 1 after an unknown-card report.
   */
  private static int getPhoneFeatureMask(Context context) {
    int nType = 0;

    if (hasTelephonyManager()) { // bit: 0x01
      nType = 0x01;
    }

    if (hasSimStateGemini(context)) { // bit: 0x02
      nType = nType | 0x02;
    }

    if (hasMtkTelephonyEx()) { // bit: 0x04
      nType = nType | 0x04;
    }

    if (hasMSimTelephony()) { // bit: 0x08
      nType = nType | 0x08;
    }

    if (isSamsungDevice()) { // bit: 0x10
      nType = nType | 0x10;
    }

    if (hasCpTelephony()) { // bit: 0x20
      nType = nType | 0x20;
    }

    if (hasHtcTelephony()) { // bit: 0x40
      nType = nType | 0x40;
    }

    if (hasMiuiTelephony()) { // bit: 0x80
      nType = nType | 0x80;
    }

    return nType;
  }

  /**
   * All model-list comparisons use this system property rather than Build.MODEL.
   */
  private static String getModel() {
    return SystemProperties.get("ro.product.model");
  }

  private static boolean isYulongOrCoolpad() {
    String szManufacturer = getManufacturer();

    return szManufacturer != null
        && (szManufacturer.equalsIgnoreCase("yulong")
            || szManufacturer.equalsIgnoreCase("coolpad"));
  }

  /**
   * Only checks that getSimStateGemini(int) is declared on the runtime TelephonyManager class and
   * never invokes it. It requires a non-null context.
   */
  private static boolean hasSimStateGemini(Context context) {
    boolean bRet = false;
    Method getSimStateGemini = null;
    TelephonyManager mTelephonyManager_MTK =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    try {
      getSimStateGemini =
          mTelephonyManager_MTK.getClass().getDeclaredMethod("getSimStateGemini", Integer.TYPE);
    } catch (NoSuchMethodException nm) {
    } catch (Exception es) {
    }
    if (getSimStateGemini == null) {
      bRet = false;
    } else {
      bRet = true;
    }

    return bRet;
  }

  /**
   * Also stores the context. A null context returns -1 without probing; otherwise every call
   * repeats all the class lookups and probes.
   */
  private static int getPlatformType(Context context) {
    int nRet = -1;
    int nType = 0;
    int nAdapter = -1;

    if (context != null) {
      appContext = context;
      nType = getPhoneFeatureMask(context);
      nAdapter = mapAdapterType(nType);
      LightLog.e("FeatureSwitch", "Out getPlatformByClass nType: " + nType
          + " nAdapter: " + nAdapter);
      nRet = nAdapter;
    }

    return nRet;
  }

  /**
   * Each has* helper only tests whether the named class loads; any failure to load counts as
   * absent.
   */
  private static boolean hasMtkTelephonyEx() {
    Class<?> cls = null;
    try {
      cls = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
    } catch (Exception e) {
    }

    return cls != null;
  }

  private static boolean hasHtcTelephony() {
    Class<?> cls = null;
    try {
      cls = Class.forName("com.htc.service.HtcTelephonyManager");
    } catch (Exception e) {
    }

    return cls != null;
  }

  private static boolean hasCpTelephony() {
    Class<?> cls = null;
    try {
      cls = Class.forName("com.yulong.android.telephony.CPTelephonyManager");
    } catch (Exception e) {
    }

    return cls != null;
  }

  private static boolean hasMiuiTelephony() {
    Class<?> cls = null;
    try {
      cls = Class.forName("miui.msim.telephony.MiuiTelephonyManager");
    } catch (Exception e) {
    }

    return cls != null;
  }

  /**
   * Supplies bit 0x01. Only when this class is absent can the mask equal exactly 0x04, which
   * mapAdapterType maps to 14.
   */
  private static boolean hasTelephonyManager() {
    Class<?> cls = null;
    try {
      cls = Class.forName("android.telephony.TelephonyManager");
    } catch (Exception e) {
    }

    return cls != null;
  }

  /**
   * Every manufacturer check in this class goes through this property, not Build.MANUFACTURER.
   */
  private static String getManufacturer() {
    return SystemProperties.get("ro.product.manufacturer");
  }

  private static boolean isSamsungDevice() {
    String strManufacturer = getManufacturer();

    return strManufacturer != null && strManufacturer.equalsIgnoreCase("samsung");
  }

  private static boolean hasMSimTelephony() {
    Class<?> cls = null;
    try {
      cls = Class.forName("android.telephony.MSimTelephonyManager");
    } catch (Exception e) {
    }

    return cls != null;
  }

  /**
   * Maps ro.board.platform by substring, and the first match wins: msm 3, mrvl 4, exynos 5, tegra
   * 6, capri 7, sc 8, otherwise -1. Any "mt" in ro.mediatek.platform then overrides the result
   * with 2. Example: "msm8916" with an empty second property gives 3, while "MT6582" in the second
   * property gives 2 whatever the first one says.
   */
  private static int getBoardPlatform() {
    int nValue = -1;
    String szPlatformValue = SystemProperties.get("ro.board.platform");
    String szTemp = szPlatformValue != null ? szPlatformValue.toLowerCase() : null;
    LightLog.d("FeatureSwitch", "ro.board.platform: " + szTemp);
    if (szTemp != null && szTemp.contains("msm")) {
      nValue = 3;
    } else if (szTemp != null && szTemp.contains("mrvl")) {
      nValue = 4;
    } else if (szTemp != null && szTemp.contains("exynos")) {
      nValue = 5;
    } else if (szTemp != null && szTemp.contains("tegra")) {
      nValue = 6;
    } else if (szTemp != null && szTemp.contains("capri")) {
      nValue = 7;
    } else if (szTemp != null && szTemp.contains("sc")) {
      nValue = 8;
    }

    szPlatformValue = SystemProperties.get("ro.mediatek.platform");
    szTemp = szPlatformValue != null ? szPlatformValue.toLowerCase() : null;
    LightLog.d("FeatureSwitch", "ro.mediatek.platform: " + szTemp);
    if (szTemp != null && szTemp.contains("mt")) {
      nValue = 2;
    }

    return nValue;
  }
}
