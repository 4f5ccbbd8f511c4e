/*
 * Callbacks for an index bar: the letter changing during a drag, a letter being chosen, and the
 * drag ending.
 */
package com.baidu.contacts.list;

public interface IndexListener {

    public void onLetterChanged(char letter);

    public void onLetterSelected(String letter);

    public void onDragEnded();
}
