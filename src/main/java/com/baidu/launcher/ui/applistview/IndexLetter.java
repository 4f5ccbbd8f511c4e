/*
 * Holds one letter of the index bar with its drawn x and y position. Two letters are equal when
 * their characters match, whatever their positions or bar.
 */
package com.baidu.launcher.ui.applistview;

/**
 * Data model for character used by IndexView.
 */
class IndexLetter {
    
    final IndexView indexView;
    
    public char letter;

    public float posX, posY;

    public IndexLetter(IndexView indexView, char letter, float x, float y) {
        this.indexView = indexView;
        this.letter = letter;
        this.posX = x;
        this.posY = y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IndexLetter && this.letter == ((IndexLetter) o).letter;
    }
    
    @Override
    public String toString() {
        // Prints only the character, e.g. "A".
        return new Character(letter).toString();
    }

}
