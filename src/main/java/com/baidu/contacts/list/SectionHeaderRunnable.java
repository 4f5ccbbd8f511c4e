/*
 * Runnable that starts the given section header's text-size animation when run.
 */
package com.baidu.contacts.list;

final class SectionHeaderRunnable implements Runnable {

	final SectionHeader header;

	SectionHeaderRunnable(SectionHeader header) {
		this.header = header;
	}

	public void run() {
		header.animateTextSize();
	}
	
}
