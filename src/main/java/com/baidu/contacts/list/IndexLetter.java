/*
 * Holds one index-bar letter with its x and y position. Equality compares only the letter, so the
 * same char at two different positions counts as equal.
 */
package com.baidu.contacts.list;

class IndexLetter {

    final IndexViewBar bar;
    char letter;
    float x;
    float y;

    public IndexLetter(IndexViewBar bar, char letter, float x, float y) {
        this.bar = bar;
        this.letter = letter;
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IndexLetter) {
            return letter == ((IndexLetter) o).letter;
        }
        return false;
    }

    @Override
    public String toString() {
        return new Character(letter).toString();
    }
}
