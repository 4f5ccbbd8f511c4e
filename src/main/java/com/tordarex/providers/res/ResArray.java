/*
 * Holds array resource ids as literal int constants. Being compile-time constants, their values
 * are copied into every class that reads them, so those classes must be rebuilt after a value
 * changes.
 */
package com.tordarex.providers.res;

/**
 * R.array 中的资源 id。
 */
public final class ResArray {
	public static final int phoneTypes = 2131230773;
	
	public static final int emailAddressTypes = 2131230765;

	public static final int postalAddressTypes = 2131230776;
	
	public static final int imAddressTypes = 2131230769;
	
	public static final int imProtocols = 2131230770;
		
	public static final int organizationTypes = 2131230772;
	
	public static final int common_nicknames = 2131230753;
	
	public static final int defaultphoto = 2131230763;
}
