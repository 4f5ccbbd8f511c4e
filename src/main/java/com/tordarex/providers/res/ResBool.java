/*
 * Boolean resource ids as literal constants, inlined into any code that reads them.
 */
package com.tordarex.providers.res;

/**
 * R.bool 中的资源 id。
 */
public final class ResBool {
	public static final int config_use_strict_phone_number_comparation = 2131296269;

	public static final int config_voice_capable = 2131296272;

}
