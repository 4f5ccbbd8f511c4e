/*
 * Chooses phonebook additional-number field names and numeric settings by platform: a Qualcomm
 * dual-card check comes first, then a generic dual-card check, then a default. For example,
 * Qualcomm gives "anrs", 0, 1, 2, 3, 4; other dual-card gives "anr", 1, 2, 3, 4, 0; the default
 * gives "anrs", 0, 1, 2, 4, 3.
 */
package com.android.telephony.phonebook;

import com.android.sim.DualSimSwitch;

public class AnrFieldNames {

	public static final String getAnrFieldName() {
		return (DualSimSwitch.isQcomDualCard() ? "anrs" :
			(DualSimSwitch.isDualCardPlatform() ? "anr" : "anrs"));
	}

	public static final String getNewAnrFieldName() {
		return (DualSimSwitch.isQcomDualCard() ? "newAnrs" :
			(DualSimSwitch.isDualCardPlatform() ? "newAnr" : "newAnrs"));
	}

	/**
	 * On the default path these numbers are each one lower than on the generic dual-card path.
	 */
	public static final int getAnrSlotBase() {
		return (DualSimSwitch.isQcomDualCard() ? 0 :
			(DualSimSwitch.isDualCardPlatform() ? 1 : 0));
	}

	public static final int getNewAnrSlotBase() {
		return (DualSimSwitch.isQcomDualCard() ? 1 :
			(DualSimSwitch.isDualCardPlatform() ? 2 : 1));
	}

	public static final int getAnrSlotLimit() {
		return (DualSimSwitch.isQcomDualCard() ? 2 :
			(DualSimSwitch.isDualCardPlatform() ? 3 : 2));
	}

	/**
	 * Only the Qualcomm path differs here; both other paths give 4.
	 */
	public static final int getAnrFileId() {
		return (DualSimSwitch.isQcomDualCard() ? 3 :
			(DualSimSwitch.isDualCardPlatform() ? 4 : 4));
	}

	public static final int getAnrFileType() {
		return (DualSimSwitch.isQcomDualCard() ? 4 :
			(DualSimSwitch.isDualCardPlatform() ? 0 : 3));
	}
}
