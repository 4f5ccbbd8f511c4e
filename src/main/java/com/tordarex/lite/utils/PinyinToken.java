/*
 * One tokenized piece of text with its candidate pinyin readings and the current choice. For type
 * 2 the target is split on spaces into candidates; other types keep the whole target as one
 * candidate. Selecting a candidate copies it into target, and nextCandidate cycles through the
 * candidates so T9Encoder can enumerate combinations across tokens.
 */
package com.tordarex.lite.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PinyinToken {
    public int type;
    public String source;
    public String target;
    public List<String> pinyins;

    //用来存储选择pinyins中的choise index
    public int candidateIndex;

    public PinyinToken(final int type, final String text) {
        this(type, text, text);
    }

    public PinyinToken(final int type, final String source, final String target) {
        this.type = type;
        this.source = source;
        this.target = target;
        pinyins = new ArrayList<String>();

        // A null target is treated as "" and, for non-type-2 tokens or empty text, stored as the
        // single candidate.
        String realTarget = target != null ? target : "";
        if (type == 2 && !TextUtils.isEmpty(realTarget)) {
            String[] pys = realTarget.split(" ");
            for (String py : pys) {
                pinyins.add(py);
            }
        } else {
            pinyins.add(realTarget);
        }
        reset();
    }

    public void reset() {
        selectCandidate(0);
    }
    
    public void selectCandidate(int candi) {
        // An index at or above the candidate count is ignored, leaving both candidateIndex and
        // target unchanged.
        if (candi < pinyins.size()) {
            candidateIndex = candi;
            target = pinyins.get(candidateIndex);
        }
    }

    public boolean accepts(boolean raw) {
        if (raw) {
            // Raw mode rejects types 0 and 1; otherwise only type 0 is rejected.
            return type != 1 && type != 0;
        }
        return type != 0;
    }
    
    public boolean nextCandidate() {
        // Cycles through the candidates: with [le, yue], index 0 moves to 1 and returns true, and
        // index 1 wraps to 0 and returns false. A single candidate always returns false.
        if ((candidateIndex) < pinyins.size() - 1) {
            this.selectCandidate(candidateIndex + 1);
        } else {
            this.reset();
        }
        return candidateIndex > 0;
    }
    
    public boolean isAccepting() {
        return accepts(true);
    }
    
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        for (String pinyin : pinyins) {
            buffer.append(pinyin + " ");
        }
        return String.format("Token(type: %d, source: %s, target: %s, pinyins: %s)", type, source, target, buffer.toString());
    }
}
