/*
 * Sends SMS and reads, writes and deletes SIM-stored messages on multi-SIM builds by calling
 * hidden telephony services. Each operation first binds the "isms_msim" service and passes an
 * explicit subscription. If that binder is absent, it binds a per-slot ISms service and calls the
 * hidden method through invokeHidden without a slot argument. A RemoteException ends the attempt.
 * A NoSuchMethodError (the linked interface signature is missing on the device) switches to
 * reflection: sends first retry on the same binder with the calling package prepended, then try
 * android.telephony.MSimSmsManager, while the ICC operations go straight to MSimSmsManager. Two
 * static flags, set by every constructor call and shared by all instances, steer these choices.
 */
package com.android.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.android.sim.AppConstants;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.telephony.dual.QualcommTelephonyManager;
import com.android.telephony.dual.ReflectionUtils;
import com.baidu.lightos.log.LightLog;
import com.android.internal.telephony.ISms;
import com.android.internal.telephony.SmsRawData;
import com.android.internal.telephony.msim.ISmsMSim;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uses getService, getIntFromIntent, invokeHidden and notifySendFailed from BaseSmsManager; every
 * operation below repeats the same ladder of binder call, hidden call, then reflective call.
 */
public class QualcommSmsManager extends BaseSmsManager {

	/**
	 * Read only for its package name, which the reflective paths pass as the calling package; if
	 * the constructor receives null it stays null, and those paths then throw NullPointerException
	 * when building their arguments.
	 */
	private Context context;
	/**
	 * Static, so the value from the most recent constructor call applies to every instance; it
	 * only chooses between getMsimIccSmsInMsim and getMsimIccSms for the first binder.
	 */
	private static boolean inMsim = false;
	/**
	 * True only when MSimSmsManager declares the seven-argument sendTextMessage with a leading
	 * String; every reflective helper then looks up and calls the package-first variant of its own
	 * method, not only sendTextMessage.
	 */
	private static boolean needCallingPkg = false;

	/**
	 * Both static flags are recomputed here, including a reflective class lookup, so constructing
	 * a second instance overwrites what the first one saw.
	 */
	public QualcommSmsManager(Context context) {
		super();
		if (null != context) {
			this.context = context;
		}
		inMsim = QualcommTelephonyManager.isInMsimTelephony();
		needCallingPkg = getNeedCallingPkg();
		LightLog.d("QualcommSmsManager", " bInMsim : " + inMsim
				+ " bNeedCallingPkg: " + needCallingPkg);
	}

	@Override
	public int getSlotIdFromIntent(Intent intent) {
		// -1 is both the default and the trigger for the fallback, so an intent that explicitly
		// carries -1 in the slot extra is also read from the "subscription" extra.
		int subid = intent.getIntExtra(AppConstants.EXTRA_SLOT, -1);
		if(subid == -1) {
			subid = getIntFromIntent(intent, "subscription");
		}
		return subid;
	}

	public void sendText(String destinationAddress, String scAddress,
			String text, PendingIntent sentIntent,
			PendingIntent deliveryIntent, int subscription) {
		LightLog.d("QualcommSmsManager", "in sendTextMessage slotId: " + subscription);
		// Both checks run before any service lookup, so a null or empty address or body throws
		// IllegalArgumentException without touching telephony.
		if (TextUtils.isEmpty(destinationAddress)) {
			throw new IllegalArgumentException("Invalid destinationAddress");
		}
		if (TextUtils.isEmpty(text)) {
			throw new IllegalArgumentException("Invalid message body");
		}

		try {
			// Both branches bind "isms_msim" through the same imported ISmsMSim type (the fully
			// qualified name in the else branch is that import), so they differ only in which
			// accessor is called.
			if (inMsim) {
				ISmsMSim iccISms = getMsimIccSmsInMsim();
				if (iccISms != null) {
					LightLog.d("QualcommSmsManager", "sendTextMessage iccISms_InMsim slotId: "
									+ subscription + " bInMsim: " + inMsim);
					// The multi-SIM interface takes the subscription as an argument, so one binder
					// serves every slot.
					iccISms.sendText(destinationAddress, scAddress, text,
							sentIntent, deliveryIntent, subscription);
				} else {
					// Without the multi-SIM binder, the per-slot service picked by subscription
					// stands for the slot, so the hidden call omits it; if this binder is also
					// null, nothing is sent and no exception is raised.
					ISms iccISms2 = getIccSms(subscription);
					LightLog.d("QualcommSmsManager", "sendTextMessage slotId: " + subscription
									+ " iccISms: " + iccISms2 + " bInMsim: "
									+ inMsim);
					if (iccISms2 != null) {
						invokeHidden(iccISms2, "sendText", destinationAddress, scAddress, text,
								sentIntent, deliveryIntent);
					}
				}
			} else {
				com.android.internal.telephony.msim.ISmsMSim iccISms = getMsimIccSms();
				if (iccISms != null) {
					LightLog.d("QualcommSmsManager", "sendTextMessage iccISms_InMsim slotId: "
									+ subscription + " bInMsim: " + inMsim);
					iccISms.sendText(destinationAddress, scAddress, text,
							sentIntent, deliveryIntent, subscription);
				} else {
					ISms iccISms2 = getIccSms(subscription);
					LightLog.d("QualcommSmsManager", "sendTextMessage slotId: " + subscription
									+ " iccISms: " + iccISms2 + " bInMsim: "
									+ inMsim);
					if (iccISms2 != null) {
						invokeHidden(iccISms2, "sendText", destinationAddress, scAddress, text,
								sentIntent, deliveryIntent);
					}
				}
			}
		} catch (RemoteException e) {
			// A RemoteException is only logged; unlike NoSuchMethodError, it tries no fallback
			// path.
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
			LightLog.e("QualcommSmsManager", "sendTextMessage RemoteException slotId: " + subscription);
		} catch (NoSuchMethodError e) {
			// NoSuchMethodError means the device's interface lacks the signature linked here; the
			// binders are fetched again and the call is retried reflectively with a package
			// argument, ending at MSimSmsManager only when neither binder exists.
			LightLog.e("QualcommSmsManager", "sendTextMessage NoSuchMethodError slotId: "
					+ subscription);
			if (inMsim) {
				ISmsMSim iccISms = getMsimIccSmsInMsim();
				if (iccISms != null) {
					sendTextViaInvoke(iccISms, destinationAddress, scAddress,
							text, sentIntent, deliveryIntent, subscription);
				} else {
					ISms iccISms2 = getIccSms(subscription);
					if (iccISms2 != null) {
						sendTextViaInvoke(iccISms2, destinationAddress,
								scAddress, text, sentIntent, deliveryIntent,
								subscription);
					} else {
						sendTextViaReflection(destinationAddress, scAddress,
								text, sentIntent, deliveryIntent, subscription);
					}
				}
			} else {
				com.android.internal.telephony.msim.ISmsMSim iccISms = getMsimIccSms();
				if (iccISms != null) {
					sendTextViaInvoke(iccISms, destinationAddress, scAddress,
							text, sentIntent, deliveryIntent, subscription);
				} else {
					ISms iccISms2 = getIccSms(subscription);
					if (iccISms2 != null) {
						sendTextViaInvoke(iccISms2, destinationAddress,
								scAddress, text, sentIntent, deliveryIntent,
								subscription);
					} else {
						sendTextViaReflection(destinationAddress, scAddress,
								text, sentIntent, deliveryIntent, subscription);
					}
				}
			}
		}
	}

	/**
	 * Calls a six-argument sendText(String, String, String, String, PendingIntent, PendingIntent)
	 * on whichever binder it is given, with the caller's package first and no subscription; the
	 * slot is whatever that binder already serves, and subscription is used only for logging and
	 * the fallback.
	 */
	private void sendTextViaInvoke(Object iccISms, String destinationAddress, String scAddress, String text,
			PendingIntent sentIntent, PendingIntent deliveryIntent, int subscription) {
		Object retObj;
		Class[] parameterTypes = new Class[] { String.class, String.class, String.class, String.class,
				PendingIntent.class, PendingIntent.class };
		// Built outside the try block, so a null context throws here instead of falling back.
		Object[] parameterValues = new Object[] { context.getPackageName(), destinationAddress, scAddress, text,
				sentIntent, deliveryIntent };
		try {
			// Any of the four caught reflection exceptions, including InvocationTargetException
			// from the target itself, hands the same message to sendTextViaReflection.
			retObj = ReflectionUtils.invokeMethod(iccISms, "sendText", parameterTypes, parameterValues);
			// sendText returns void, so a null result is normal; only a reflection failure below
			// routes the message to the MSimSmsManager path.
			if (retObj == null) {
				LightLog.d("QualcommSmsManager", "sendTextMessage_invoke retObj == null sendText slotId: " + subscription);
			}
		}catch (IllegalArgumentException e) {
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
			LightLog.d("QualcommSmsManager", "sendTextMessage_invoke IllegalArgumentException sendText slotId: " + subscription);
			sendTextViaReflection(destinationAddress, scAddress, text, sentIntent, deliveryIntent, subscription);
		} catch (IllegalAccessException e) {
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
			LightLog.d("QualcommSmsManager", "sendTextMessage_invoke IllegalAccessException sendText slotId: " + subscription);
			sendTextViaReflection(destinationAddress, scAddress, text, sentIntent, deliveryIntent, subscription);
		} catch (InvocationTargetException e) {
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
			LightLog.d("QualcommSmsManager", "sendTextMessage_invoke InvocationTargetException sendText slotId: " + subscription);
			sendTextViaReflection(destinationAddress, scAddress, text, sentIntent, deliveryIntent, subscription);
		} catch (NoSuchMethodException e) {
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
			LightLog.d("QualcommSmsManager", "sendTextMessage_invoke NoSuchMethodException sendText slotId: " + subscription);
			sendTextViaReflection(destinationAddress, scAddress, text, sentIntent, deliveryIntent, subscription);
		}
	}

	/**
	 * Same binder ladder as sendText, but with sendMultipartText and the three parallel lists
	 * passed through unchanged; the list sizes are not checked against parts here.
	 */
	@Override
	public void sendMultipartTextMessage(String destinationAddress, String scAddress,
			ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
			ArrayList<PendingIntent> deliveryIntents, int subscription) {
		LightLog.d("QualcommSmsManager", "in sendMultipartTextMessage slotId: " + subscription);
		if (TextUtils.isEmpty(destinationAddress)) {
			throw new IllegalArgumentException("Invalid destinationAddress");
		}
		// A null or empty parts list throws before any other work; the intent lists may be null.
		if (parts == null || parts.size() < 1) {
			throw new IllegalArgumentException("Invalid message body");
		}

		// Only two or more parts use the multipart services; for example, parts ["hi"] skips to
		// the else branch and is sent as a single text.
		if (parts.size() > 1) {
			try {
				if (inMsim) {
					ISmsMSim iccISms = getMsimIccSmsInMsim();
					if (iccISms != null) {
						LightLog.d("QualcommSmsManager", "sendMultipartTextMessage iccISms_InMsim slotId: " + subscription
										+ " bInMsim: " + inMsim);
						iccISms.sendMultipartText(destinationAddress,
								scAddress, parts, sentIntents, deliveryIntents,
								subscription);
					} else {
						ISms iccISms2 = getIccSms(subscription);
						LightLog.d("QualcommSmsManager", "sendMultipartTextMessage iccISms slotId: "
										+ subscription + " iccISms: " + iccISms2 + " bInMsim: " + inMsim);
						if (iccISms2 != null) {
							invokeHidden(iccISms2, "sendMultipartText", destinationAddress, scAddress, parts, sentIntents, deliveryIntents);
						}
					}
				} else {
					com.android.internal.telephony.msim.ISmsMSim iccISms = getMsimIccSms();
					if (iccISms != null) {
						LightLog.d("QualcommSmsManager", "sendMultipartTextMessage iccISms slotId: "
										+ subscription + " bInMsim: " + inMsim);
						iccISms.sendMultipartText(destinationAddress,
								scAddress, parts, sentIntents, deliveryIntents,
								subscription);
					} else {
						ISms iccISms2 = getIccSms(subscription);
						LightLog.d("QualcommSmsManager", "sendMultipartTextMessage iccISms slotId: " + subscription
										+ " iccISms2: " + iccISms2 + " bInMsim: " + inMsim);
						if (iccISms2 != null) {
							invokeHidden(iccISms2, "sendMultipartText", destinationAddress,
									scAddress, parts, sentIntents,
									deliveryIntents);
						}
					}
				}
			} catch (RemoteException e) {
				// Logged without a stack trace and with no fallback, matching sendText's
				// RemoteException handling.
				LightLog.e("QualcommSmsManager", "sendMultipartTextMessage RemoteException slotId: " + subscription);
			} catch (NoSuchMethodError e) {
				// Same retry order as sendText: reflective call on the multi-SIM binder, then on
				// the per-slot binder, then MSimSmsManager when neither binder exists.
				LightLog.e("QualcommSmsManager", "sendMultipartTextMessage NoSuchMethodError slotId: " + subscription);
				if (inMsim) {
					ISmsMSim iccISms = getMsimIccSmsInMsim();
					if (iccISms != null) {
						sendMultipartTextViaInvoke(iccISms, destinationAddress, scAddress, parts, sentIntents, deliveryIntents, subscription);
					} else {
						ISms iccISms2 = getIccSms(subscription);
						if (iccISms2 != null) {
							sendMultipartTextViaInvoke(iccISms2, destinationAddress, scAddress, 
									parts, sentIntents,
									deliveryIntents, subscription);
						} else {
							sendMultipartTextViaReflection(destinationAddress,
									scAddress, parts, sentIntents,
									deliveryIntents, subscription);
						}
					}
				} else {
					com.android.internal.telephony.msim.ISmsMSim iccISms = getMsimIccSms();
					if (iccISms != null) {
						sendMultipartTextViaInvoke(iccISms, destinationAddress, scAddress, parts, sentIntents, deliveryIntents,
										subscription);
					} else {
						ISms iccISms2 = getIccSms(subscription);
						if (iccISms2 != null) { 
							sendMultipartTextViaInvoke(iccISms2, destinationAddress, scAddress, parts, sentIntents,
											deliveryIntents, subscription);
						} else {
							sendMultipartTextViaReflection(destinationAddress, scAddress, parts, 
									sentIntents, deliveryIntents, subscription);
						}
					}
				}
			}
		} else {
			// Unwraps the first intent of each list or uses null; for example, sentIntents [] and
			// deliveryIntents null both give null, so sendText gets no callbacks.
			PendingIntent sentIntent = (sentIntents != null) && sentIntents.size() > 0 ? sentIntents.get(0) : null;
			PendingIntent deliveryIntent = (deliveryIntents != null) && deliveryIntents.size() > 0 ? deliveryIntents.get(0) : null;
			sendText(destinationAddress, scAddress, parts.get(0), sentIntent,
					deliveryIntent, subscription);
		}
	}

	/**
	 * Turns raw ICC records into SmsMessage objects through the hidden static
	 * SmsMessage.createFromEfRecord(int, byte[]); null input gives an empty list, never null.
	 * slotId is not read here.
	 */
	private ArrayList<SmsMessage> getMessagesFromRecords(List<SmsRawData> messages, int slotId) {
		ArrayList<SmsMessage> output = new ArrayList<SmsMessage>();
		if (null != messages) {
			try {
				int count = messages.size();
				Class cls_SmsMessage = Class
						.forName("android.telephony.SmsMessage");
				// getDeclaredMethod finds the method even when it is not public, and invoke with a
				// null target works because it is static.
				Method mtd = cls_SmsMessage.getDeclaredMethod(
						"createFromEfRecord", Integer.TYPE, byte[].class);

				for (int i = 0; i < count; i++) {
					byte[] pdu = null;
					SmsRawData r = messages.get(i);
					if (r != null) {

						pdu = r.getBytes();
						// Record indexes are 1-based: the first list entry is parsed as index 1,
						// the third as 3; each index stays tied to the record's list position even
						// when earlier entries are skipped.
						Object retObj = mtd.invoke(null, i + 1, pdu);
						SmsMessage out = (SmsMessage) retObj;
						// Null records and null parse results are dropped, so the output can be
						// shorter than the input and its positions do not match the record
						// indexes.
						if (out != null) {
							output.add(out);
						}
					}
				}
			} catch (Exception e) {
				if (DualSimSwitch.debugLog) {
					e.printStackTrace();
				}
			}

		}

		return output;
	}

	/**
	 * Fetches raw records through the usual binder ladder and parses them with
	 * getMessagesFromRecords. A missing binder or a RemoteException gives an empty list, while the
	 * NoSuchMethodError path returns the reflective result directly, which can be null.
	 */
	@Override
	public ArrayList<SmsMessage> getAllMessagesFromIcc(int slotId) {
		List<SmsRawData> messages;
		LightLog.d("QualcommSmsManager", "in getAllMessagesFromIcc slotId: " + slotId);
		try {
			if (inMsim) {
				ISmsMSim iccISms = getMsimIccSmsInMsim();
				if (iccISms != null) {
					messages = iccISms.getAllMessagesFromIccEf(slotId);
				} else {
					ISms iccISms2 = getIccSms(slotId);
					if (iccISms2 != null) {
						// The no-argument hidden call relies on the per-slot binder for the slot,
						// and the raw List is cast unchecked to SmsRawData records.
						messages = (java.util.List) invokeHidden(iccISms2, "getAllMessagesFromIccEf");
					} else {
						messages = null;
					}
				}
			} else {
				com.android.internal.telephony.msim.ISmsMSim iccISms = getMsimIccSms();
				if (iccISms != null) {
					messages = iccISms.getAllMessagesFromIccEf(slotId);
				} else {
					ISms iccISms2 = getIccSms(slotId);
					if (iccISms2 != null) {
						messages = (java.util.List) invokeHidden(iccISms2, "getAllMessagesFromIccEf");
					} else {
						messages = null;
					}
				}
			}
		} catch (RemoteException e) {
			// Treated like a missing binder: getMessagesFromRecords turns null into an empty list.
			messages = null;
		} catch (NoSuchMethodError e) {
			// Returns early, bypassing getMessagesFromRecords, because MSimSmsManager already
			// yields SmsMessage objects.
			return getAllMessagesFromIccViaReflection(slotId);
		}
		return getMessagesFromRecords(messages, slotId);
	}


	/**
	 * Deletes by overwriting the record at messageIndex with the filled buffer; messageIndex is
	 * passed through unchecked on the binder paths, while the reflective path rejects negative
	 * values.
	 */
	@Override
	public boolean deleteMessageFromIcc(int messageIndex, int subscription) {
		boolean success = false;
		LightLog.d("QualcommSmsManager", "in deleteMessageFromIcc slotId: " + subscription
				+ " messageIndex: " + messageIndex);
		// A record filled with 0xff marks the ICC slot as free
		byte[] pdu = new byte[175]; 
		Arrays.fill(pdu, (byte) 0xff);
		try {
			if (inMsim) {
				ISmsMSim iccISms = getMsimIccSmsInMsim();
				if (iccISms != null) {
					// Status 0 is passed along with the filled record, and the binder's boolean
					// becomes the result.
					success = iccISms.updateMessageOnIccEf(messageIndex, 0,
							pdu, subscription);
				} else {
					ISms iccISms2 = getIccSms(subscription);
					if (iccISms2 != null) {
						// The hidden call's Object result is unboxed to boolean; if no binder is
						// found, success stays false.
						success = (Boolean) invokeHidden(iccISms2, "updateMessageOnIccEf", messageIndex,
								0, pdu);
					}
				}
			} else {
				com.android.internal.telephony.msim.ISmsMSim iccISms = getMsimIccSms();
				if (iccISms != null) {
					success = iccISms.updateMessageOnIccEf(messageIndex, 0,
							pdu, subscription);
				} else {
					ISms iccISms2 = getIccSms(subscription);
					if (iccISms2 != null) {
						success = (Boolean) invokeHidden(iccISms2, "updateMessageOnIccEf", messageIndex,
								0, pdu);
					}
				}
			}
		} catch (RemoteException e) {
		} catch (NoSuchMethodError e) {
			// Only a linkage failure reaches MSimSmsManager; its deleteMessageFromIcc there does
			// its own freeing and receives no pdu.
			success = deleteMessageFromIccViaReflection(messageIndex,
					subscription);
		}
		return success;
	}

	/**
	 * The public order is (smsc, pdu, status, subscription), but the ICC interface takes (status,
	 * pdu, smsc[, subscription]), so the arguments are reordered on the binder paths and kept in
	 * public order on the reflective one.
	 */
	@Override
	public boolean copyMessageToIcc(byte[] smsc, byte[] pdu, int status,
			int subscription) {
		boolean success = false;
		LightLog.d("QualcommSmsManager", "in copyMessageToIcc slotId: " + subscription);
		try {
			if (inMsim) {
				ISmsMSim iccISms = getMsimIccSmsInMsim();
				if (iccISms != null) {
					success = iccISms.copyMessageToIccEf(status, pdu, smsc,
							subscription);
				} else {
					ISms iccISms2 = getIccSms(subscription);
					if (iccISms2 != null) {
						// The per-slot binder call drops the subscription because the binder was
						// already chosen by it; a null binder leaves success false.
						success = (Boolean) invokeHidden(iccISms2, "copyMessageToIccEf", status, pdu, smsc);
					}
				}
			} else {
				com.android.internal.telephony.msim.ISmsMSim iccISms = getMsimIccSms();
				if (iccISms != null) {
					success = iccISms.copyMessageToIccEf(status, pdu, smsc,
							subscription);
				} else {
					ISms iccISms2 = getIccSms(subscription);
					if (iccISms2 != null) {
						success = (Boolean) invokeHidden(iccISms2, "copyMessageToIccEf", status, pdu, smsc);
					}
				}
			}
		} catch (RemoteException e) {
		} catch (NoSuchMethodError e) {
			// A RemoteException above leaves success false silently; only NoSuchMethodError
			// reaches MSimSmsManager.
			success = copyMessageToIccViaReflection(smsc, pdu, status,
					subscription);
		}
		return success;
	}

	@Override
    public int copyTextMessageToIccCard(String destinationAddr, String scAddr,
            ArrayList<String> texts, int subscription, long token, int callingUid) {
		return -1;
    }

	@Override
	public String getOriginatingAddress(SmsMessage sms, int subscription) {
		// The subscription is ignored; the address comes straight from the message.
		return sms.getOriginatingAddress();
	}

	/**
	 * The service name comes from SmsUtils for this slot; a generated AIDL asInterface returns
	 * null for a null binder, which callers use to detect a missing service.
	 */
	protected ISms getIccSms(int slotId) {
		return ISms.Stub.asInterface(getService(SmsUtils.getServiceName(slotId)));
	}

	/**
	 * Always binds "isms_msim", so callers get null when the multi-SIM service is not registered.
	 */
	protected ISmsMSim getMsimIccSmsInMsim() {
		return ISmsMSim.Stub.asInterface(getService("isms_msim"));
	}

	protected com.android.internal.telephony.msim.ISmsMSim getMsimIccSms() {
		return com.android.internal.telephony.msim.ISmsMSim.Stub
				.asInterface(getService("isms_msim"));
	}

	/**
	 * Returns true only when MSimSmsManager loads and declares sendTextMessage(String, String,
	 * String, String, PendingIntent, PendingIntent, int). A missing class or a missing method both
	 * give false, and false selects the signatures without a leading package.
	 */
	protected boolean getNeedCallingPkg() {
		Class cls_SmsManager = SmsUtils.classForName("android.telephony.MSimSmsManager");
		Method mtd_sendTextMessage = null;
		boolean bNeedCallingPkg = true;
		if (null != cls_SmsManager) {
			try {
				mtd_sendTextMessage = cls_SmsManager.getDeclaredMethod("sendTextMessage",
								String.class, String.class,String.class, String.class, PendingIntent.class, PendingIntent.class, int.class);
				bNeedCallingPkg = true;
			} catch (NoSuchMethodException e) {
				LightLog.e("QualcommSmsManager", "getNeedCallingPkg NoSuchMethodException ");
				if (DualSimSwitch.debugLog) {
					e.printStackTrace();
				}
				bNeedCallingPkg = false;
			}
		} else {
			LightLog.d("QualcommSmsManager", "in getNeedCallingPkg cls_SmsManager null");
			bNeedCallingPkg = true;
		}

		// When the class is null, bNeedCallingPkg is true, but mtd_sendTextMessage is still null,
		// so this check still returns false.
		if ((null == cls_SmsManager)
				|| (false == bNeedCallingPkg)
				|| (null == mtd_sendTextMessage)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Last-resort send through MSimSmsManager, using the package-first or the plain
	 * sendTextMessage signature as needCallingPkg says; it returns nothing, so callers cannot tell
	 * whether the message went out.
	 */
	private void sendTextViaReflection(String destinationAddress, String scAddress, String text,
			PendingIntent sentIntent, PendingIntent deliveryIntent, int subscription) {
		LightLog.d("QualcommSmsManager", "in sendTextMessage_invoke slotId: " + subscription + " bNeedCallingPkg: " + needCallingPkg);
		Object retObj;
		Class cls_SmsManager = SmsUtils.classForName("android.telephony.MSimSmsManager");

		if (null != cls_SmsManager) {
			boolean bSucess;
			Method method = null;
			try {
				// needCallingPkg was fixed at construction, so if MSimSmsManager has only the
				// other variant, the lookup fails and the else branch reports it.
				if (needCallingPkg) {
					method = cls_SmsManager.getDeclaredMethod("sendTextMessage",
							String.class, String.class, String.class, String.class, PendingIntent.class, PendingIntent.class, int.class);
				} else {
					method = cls_SmsManager.getDeclaredMethod("sendTextMessage",
							String.class, String.class, String.class, PendingIntent.class, PendingIntent.class, int.class);
				}
				bSucess = true;
			} catch (NoSuchMethodException e) {
				LightLog.e("QualcommSmsManager", "sendTextMessage NoSuchMethodException slotId: " + subscription);
				if (DualSimSwitch.debugLog) {
					e.printStackTrace();
				}
				bSucess = false;
			}

			if (bSucess && method != null && method instanceof Method) {
				// Static methods are invoked with a null target; otherwise the instance comes from
				// ReflectionUtils.getDefaultInstance, and the arguments match the chosen signature
				// in order.
				boolean isStatic = Modifier.isStatic(method.getModifiers());
				try {
					if (isStatic) {
						if (needCallingPkg) {
							retObj = method.invoke(null, 
									context.getPackageName(), 
									destinationAddress, scAddress,
									text, sentIntent, deliveryIntent, subscription);
						} else {
							retObj = method.invoke(null, 
									destinationAddress, scAddress,
									text, sentIntent, deliveryIntent, subscription);
						}
					} else {
						if (needCallingPkg) {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									context.getPackageName(),
									destinationAddress,
									scAddress, text, sentIntent, deliveryIntent, subscription);
						} else {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									destinationAddress,
									scAddress, text, sentIntent, deliveryIntent, subscription);
						}
					}
				} catch (Exception e) {
					LightLog.e("QualcommSmsManager", "sendTextMessage Exception slotId: "+ subscription);
					if (DualSimSwitch.debugLog) {
						e.printStackTrace();
					}
				}
			} else {
				LightLog.d("QualcommSmsManager", "sendTextMessage_invoke method null slotId: " + subscription);
				// A missing class or method is reported through DualSimSwitch.reportUbcInfo with
				// the same code; a failing invoke above is not reported this way.
				DualSimSwitch.reportUbcInfo(4);
			}
		} else {
			LightLog.d("QualcommSmsManager", "sendTextMessage_invoke cls_SmsManager null slotId: " + subscription);
			DualSimSwitch.reportUbcInfo(4);
		}
	}

	/**
	 * Multipart counterpart of sendTextViaInvoke: calls sendMultipartText(String, String, String,
	 * ArrayList, ArrayList, ArrayList) with the caller's package first and no subscription, and
	 * falls back to sendMultipartTextViaReflection on any of the four reflection exceptions.
	 */
	private void sendMultipartTextViaInvoke(Object iccISms, 
			String destinationAddress, String scAddress, ArrayList<String> parts,
			ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents, int subscription) {
		Object retObj;
		Class[] parameterTypes = new Class[] { String.class, String.class, String.class,
				ArrayList.class, ArrayList.class, ArrayList.class };
		// As in sendTextViaInvoke, context is read outside the try, so a null context is not
		// caught by the fallback.
		Object[] parameterValues = new Object[] { context.getPackageName(), destinationAddress, scAddress, parts,
				sentIntents, deliveryIntents };
		try {
			retObj = ReflectionUtils.invokeMethod(iccISms, "sendMultipartText", parameterTypes, parameterValues);
			// sendMultipartText returns void, so a null result is normal; any caught exception
			// sends the message through the MSimSmsManager path.
			if (retObj == null) {
				LightLog.d("QualcommSmsManager", "sendMultipartTextMessage_invoke retObj == null sendMultipartText slotId: " + subscription);
			}
		} catch (IllegalArgumentException e) {
			sendMultipartTextViaReflection(destinationAddress, scAddress, parts, sentIntents, deliveryIntents, subscription);
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
		} catch (IllegalAccessException e) {
			sendMultipartTextViaReflection(destinationAddress, scAddress, parts, sentIntents, deliveryIntents, subscription);
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
		} catch (InvocationTargetException e) {
			sendMultipartTextViaReflection(destinationAddress, scAddress, parts, sentIntents, deliveryIntents, subscription);
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
		} catch (NoSuchMethodException e) {
			sendMultipartTextViaReflection(destinationAddress, scAddress, parts, sentIntents, deliveryIntents, subscription);
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
			LightLog.d("QualcommSmsManager", "sendMultipartTextMessage_invoke NoSuchMethodException sendMultipartText slotId: " + subscription);
		}
	}

	/**
	 * Last-resort multipart send through MSimSmsManager.sendMultipartTextMessage, choosing the
	 * seven- or six-argument form by needCallingPkg, as in sendTextViaReflection.
	 */
	private void sendMultipartTextViaReflection(String destinationAddress,
			String scAddress, ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
			ArrayList<PendingIntent> deliveryIntents, int subscription) {
		LightLog.d("QualcommSmsManager", "in sendMultipartTextMessage_invoke slotId: " + subscription + " bNeedCallingPkg: " + needCallingPkg);
		Object retObj;
		Class cls_SmsManager = SmsUtils.classForName("android.telephony.MSimSmsManager");

		if (null != cls_SmsManager) {
			boolean bSucess;
			Method method = null;
			try {
				if (needCallingPkg) {
					method = cls_SmsManager.getDeclaredMethod("sendMultipartTextMessage",
							String.class, String.class, String.class,
							ArrayList.class, ArrayList.class, ArrayList.class, int.class);
				} else {
					method = cls_SmsManager.getDeclaredMethod("sendMultipartTextMessage",
							String.class, String.class, ArrayList.class,
							ArrayList.class, ArrayList.class, int.class);
				}
				bSucess = true;
			} catch (NoSuchMethodException e) {
				LightLog.e("QualcommSmsManager", "sendMultipartTextMessage_invoke NoSuchMethodException slotId: " + subscription);
				if (DualSimSwitch.debugLog) {
					e.printStackTrace();
				}
				bSucess = false;
			}

			if (bSucess && method != null && method instanceof Method) {
				boolean isStatic = Modifier.isStatic(method.getModifiers());
				try {
					if (isStatic) {
						if (needCallingPkg) {
							retObj = method.invoke(null,
									context.getPackageName(),
									destinationAddress, scAddress,
									parts, sentIntents, deliveryIntents,
									subscription);
						} else {
							retObj = method.invoke(null,
									destinationAddress, scAddress,
									parts, sentIntents, deliveryIntents,
									subscription);
						}
					} else {
						if (needCallingPkg) {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									context.getPackageName(),
									destinationAddress, scAddress,
									parts, sentIntents, deliveryIntents,
									subscription);
						} else {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									destinationAddress, scAddress,
									parts, sentIntents, deliveryIntents,
									subscription);
						}
					}
				} catch (Exception e) {
					LightLog.e("QualcommSmsManager", "sendMultipartTextMessage_invoke Exception slotId: "+ subscription);
					// Unlike the single-text path, a failing invoke here hands sentIntents to
					// notifySendFailed before logging; a missing class or method does not.
					notifySendFailed(sentIntents);
					if (DualSimSwitch.debugLog) {
						e.printStackTrace();
					}
				}
			} else {
				LightLog.d("QualcommSmsManager", "sendMultipartTextMessage_invoke method null slotId: " + subscription);
			}
		} else {
			LightLog.d("QualcommSmsManager", "sendMultipartTextMessage_invoke cls_SmsManager null slotId: " + subscription);
		}
	}

	/**
	 * Reads messages through MSimSmsManager.getAllMessagesFromIcc, optionally package-first; it
	 * returns null when the class or method is missing or the call throws, so callers must handle
	 * null.
	 */
	private ArrayList<SmsMessage> getAllMessagesFromIccViaReflection(int subscription) {
		Object retObj;
		ArrayList<SmsMessage> messages = null;
		Class cls_SmsManager = SmsUtils.classForName("android.telephony.MSimSmsManager");

		if (null != cls_SmsManager) {
			boolean bSucess;
			Method method = null;
			try {
				if (needCallingPkg) {
					method = cls_SmsManager.getDeclaredMethod(
									"getAllMessagesFromIcc", String.class, int.class);
				} else {
					method = cls_SmsManager.getDeclaredMethod(
									"getAllMessagesFromIcc", int.class);
				}
				bSucess = true;
			} catch (NoSuchMethodException e) {
				LightLog.e("QualcommSmsManager", "getAllMessagesFromIcc_invoke NoSuchMethodException slotId: " + subscription);
				if (DualSimSwitch.debugLog) {
					e.printStackTrace();
				}
				bSucess = false;
			}

			if (bSucess && method != null && method instanceof Method) {
				boolean isStatic = Modifier.isStatic(method.getModifiers());
				try {
					if (isStatic) {
						if (needCallingPkg) {
							retObj = method.invoke(null,
									context.getPackageName(), subscription);
						} else {
							retObj = method.invoke(null, subscription);
						}
					} else {
						if (needCallingPkg) {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									context.getPackageName(), 
									subscription);
						} else {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									subscription);
						}
					}
					// Unchecked cast of whatever the target returned; a result of another type
					// throws ClassCastException here, which the catch turns into null.
					messages = (ArrayList<SmsMessage>) retObj;
				} catch (Exception e) {
					if (DualSimSwitch.debugLog) {
						e.printStackTrace();
					}
					messages = null;
				}
			} else {
				LightLog.d("QualcommSmsManager", "getAllMessagesFromIcc_invoke method null slotId: " + subscription);
			}
		} else {
			LightLog.d("QualcommSmsManager", "getAllMessagesFromIcc_invoke cls_SmsManager null slotId: " + subscription);
		}
		return messages;
	}

	/**
	 * Public fallback for deletes; a negative messageIndex returns false at once without any
	 * lookup, for example -1 gives false.
	 */
	public boolean deleteMessageFromIccViaReflection(int messageIndex, int subscription) {
		Object retObj;
		boolean success = false;
		if (0 <= messageIndex) {
		Class cls_SmsManager = SmsUtils.classForName("android.telephony.MSimSmsManager");

		if (null != cls_SmsManager) {
			boolean bSucess;
			Method method = null;
			try {
				if (needCallingPkg) {
					method = cls_SmsManager.getDeclaredMethod("deleteMessageFromIcc",
							String.class, int.class, int.class);
				} else {
					method = cls_SmsManager.getDeclaredMethod("deleteMessageFromIcc",
							int.class, int.class);
				}
				bSucess = true;
			} catch (NoSuchMethodException e) {
				LightLog.e("QualcommSmsManager", "deleteMessageFromIcc_invoke NoSuchMethodException slotId: " + subscription);
				if (DualSimSwitch.debugLog) {
					e.printStackTrace();
				}
				bSucess = false;
			}

			if (bSucess && method != null && method instanceof Method) {
				boolean isStatic = Modifier.isStatic(method.getModifiers());
				try {
					if (isStatic) {
						if (needCallingPkg) {
							retObj = method.invoke(null, 
									context.getPackageName(),
									messageIndex, subscription);
						} else {
							retObj = method.invoke(null, 
									messageIndex, subscription);
						}
					} else {
						if (needCallingPkg) {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									context.getPackageName(),
									messageIndex, subscription);
						} else {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									messageIndex, subscription);
						}
					}
					// Unboxes the target's result; a null return throws NullPointerException,
					// which the catch turns into false.
					success = (Boolean) retObj;
				} catch (Exception e) {
					if (DualSimSwitch.debugLog) {
						e.printStackTrace();
					}
					success = false;
				}
			} else {
				LightLog.d("QualcommSmsManager", "deleteMessageFromIcc_invoke method null slotId: " + subscription);
			}
		} else {
			LightLog.d("QualcommSmsManager", "deleteMessageFromIcc_invoke cls_SmsManager null slotId: " + subscription);
			}
		}
		return success;
	}

	/**
	 * Copies a record through MSimSmsManager.copyMessageToIcc, passing smsc, pdu, status and
	 * subscription in that order after the optional package name. It returns false when the class
	 * or method is missing or the call throws.
	 */
	private boolean copyMessageToIccViaReflection(byte[] smsc, byte[] pdu, int status, int subscription) {
		Object retObj;
		boolean success = false;
		Class cls_SmsManager = SmsUtils.classForName("android.telephony.MSimSmsManager");

		if (null != cls_SmsManager) {
			boolean bSucess;
			Method method = null;
			try {
				if (needCallingPkg) {
					method = cls_SmsManager.getDeclaredMethod("copyMessageToIcc",
							String.class, byte[].class, byte[].class, int.class, int.class);
				} else {
					method = cls_SmsManager.getDeclaredMethod("copyMessageToIcc",
							byte[].class, byte[].class, int.class, int.class);
				}
				bSucess = true;
			} catch (NoSuchMethodException e) {
				LightLog.e("QualcommSmsManager", "copyMessageToIcc_invoke NoSuchMethodException slotId: " + subscription);
				if (DualSimSwitch.debugLog) {
					e.printStackTrace();
				}
				bSucess = false;
			}

			if (bSucess && method != null && method instanceof Method) {
				boolean isStatic = Modifier.isStatic(method.getModifiers());
				try {
					if (isStatic) {
						if (needCallingPkg) {
							retObj = method.invoke(null,
									context.getPackageName(),
									smsc, pdu, status, subscription);
						} else {
							retObj = method.invoke(null,
									smsc, pdu, status, subscription);
						}
					} else {
						if (needCallingPkg) {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									context.getPackageName(),
									smsc, pdu, status, subscription);
						} else {
							retObj = method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.MSimSmsManager"),
									smsc, pdu, status, subscription);
						}
					}
					// Same unboxing as the delete path: a null or non-Boolean result is caught and
					// gives false.
					success = (Boolean) retObj;
				} catch (Exception e) {
					if (DualSimSwitch.debugLog) {
						e.printStackTrace();
					}
					success = false;
				}
			} else {
				LightLog.d("QualcommSmsManager", "copyMessageToIcc_invoke method null slotId: " + subscription);
			}
		} else {
			LightLog.d("QualcommSmsManager", "copyMessageToIcc_invoke cls_SmsManager null slotId: " + subscription);
		}
		return success;
	}
}
