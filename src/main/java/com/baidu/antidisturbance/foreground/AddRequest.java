/*
 * Carries one add request from Distributor to ProcessNumbersTask in three final fields set once in
 * the constructor.
 */
package com.baidu.antidisturbance.foreground;

/**
 * What the add flow is asked to do: mode 1 puts the numbers on the black list, any other mode on
 * the white list; numbers are joined with "_"; label is the report label.
 */
class AddRequest {

	public AddRequest(final int mode, final String numbers, final String label) {
		this.mode = mode;
		this.numbers = numbers;
		this.label = label;
	}

	public final int mode;

	public final String numbers;

	public final String label;

}
