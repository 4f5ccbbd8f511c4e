/*
 * One searchable form of a name: source text, the matched target, its keypad digit string, a type
 * code, a start token position and the candidate indices it came from. The shorter constructor
 * derives digits from the target through T9Encoder.toDigits, e.g. "zs" gives "97".
 * T9Encoder.collectNameTokens creates these tokens.
 */
package com.tordarex.lite.utils;

public class NameToken {
	public int type;
	public int start;
	public String source;
	public String target;
	public String digits;
	public int[] indices;
	
	public NameToken(String source, String target, int type, int start, int[] indices) {		
		this(source, target, T9Encoder.toDigits(target), type, start, indices);
	}

	public NameToken(String source, String target, String digits, int type,
			int start, int[] indices) {
		super();
		this.source = source;
		this.target = target;
		this.digits = digits;
		this.type = type;
		this.start = start;
		this.indices = indices;
	}

	@Override
	public String toString() {
		return String.format("NameToken(type: %d, start: %d, digit: %s, target: %s)", type, start, digits, target);
	}
}
