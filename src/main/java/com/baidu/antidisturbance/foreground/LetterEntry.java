/*
 * A letter paired with x and y coordinates in an IndexView. Equality compares only the letter, so
 * entries at different positions count as equal. toString gives the letter as a one-character
 * string.
 */
package com.baidu.antidisturbance.foreground;

class LetterEntry {
	public LetterEntry(final IndexView indexView, char letter, float x, float y) {
		super();

		this.indexView = indexView;
		this.letter = letter;
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof LetterEntry)) {
			return false;
		} else {
			LetterEntry entity = (LetterEntry) object;
			return this.letter == entity.letter;
		}
	}

	@Override
	public String toString() {
		return new Character(letter).toString();
	}

	final IndexView indexView;

	char letter;
	float x;
	float y;
}
