/*
 * Receives letter picks from ContactBlacklistFragment's index view and scrolls its list to the
 * first contact starting with that letter. The letter is lowercased to match the keys in
 * letterPositions. A letter with no entry leaves the list where it is. The index from
 * indexOfLetter is only logged.
 */
package com.baidu.antidisturbance.foreground;

import com.baidu.lightos.log.LightLog;

class LetterSelectListener implements LetterListener {
    final ContactBlacklistFragment owner;

    LetterSelectListener(ContactBlacklistFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onLetterChanged(char letter) {
        StringBuilder message = new StringBuilder().append("_____realIndex_____").append(this.owner.indexView.indexOfLetter(this.owner.letters, letter)).append("_____").append(letter);
        LightLog.log("LetterSelectListener", message.toString());
        if(this.owner.letterPositions.containsKey(String.valueOf(letter).toLowerCase())) {
            this.owner.listView.setSelection(Integer.valueOf(this.owner.letterPositions.get(String.valueOf(letter).toLowerCase())).intValue());
        }
    }
}
