package com.baidu.mms.ui.fragment;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that shows a window of text around the first case-insensitive match of the query, with
 * every match in bold on a yellow background.
 */
public class ConversationListFragment$TextViewSnippet extends TextView {
    private static String ellipsis = "\u2026";
    private static int boldStyle = 1;
    private String fullText;
    private String query;
    private Pattern pattern;

    public ConversationListFragment$TextViewSnippet(Context context) {
        super(context);
    }

    public ConversationListFragment$TextViewSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationListFragment$TextViewSnippet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextAndQuery(String text, String target) {
        // Flag 2 is CASE_INSENSITIVE; quote() makes the query match literally, not as a regex.
        this.pattern = Pattern.compile(Pattern.quote(target), 2);
        this.fullText = text;
        this.query = target;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        String lowerText = this.fullText.toLowerCase();
        String lowerTarget = this.query.toLowerCase();
        int snippetStart = 0;
        int targetLength = lowerTarget.length();
        int fullLength = lowerText.length();
        Matcher matcher = this.pattern.matcher(this.fullText);
        if (matcher.find(0)) {
            snippetStart = matcher.start();
        }
        TextPaint paint = getPaint();
        String snippet = null;
        // When the query alone is wider than the view, only the matched text is shown, without
        // ellipses.
        if (paint.measureText(this.query) > ((float) getWidth())) {
            snippet = this.fullText.substring(snippetStart, snippetStart + targetLength);
        } else {
            // Two ellipsis widths are kept free for the marks that may go on each side.
            float availablePixels = ((float) getWidth()) - (paint.measureText(ellipsis) * 2.0f);
            int prevSnippetStart = -1;
            int prevSnippetEnd = -1;
            int offset = -1;
            // Widen the window around the match until it no longer fits or cannot grow further.
            while (true) {
                offset++;
                int newStart = Math.max(0, snippetStart - offset);
                int snippetEnd = Math.min(fullLength, snippetStart + targetLength + offset);
                // The window stopped growing, having reached both ends of the text.
                if (newStart == prevSnippetStart && snippetEnd == prevSnippetEnd) {
                    break;
                }
                String newSnippet = this.fullText.substring(newStart, snippetEnd);
                if (paint.measureText(newSnippet) > availablePixels) {
                    break;
                }
                // An ellipsis is added only on a side where text was cut.
                snippet = String.format("%s%s%s", newStart == 0 ? "" : ellipsis, newSnippet, snippetEnd == fullLength ? "" : ellipsis);
                prevSnippetStart = newStart;
                prevSnippetEnd = snippetEnd;
            }
        }
        SpannableString snippetSpan = new SpannableString(snippet == null ? "" : snippet);
        Matcher snippetMatcher = this.pattern.matcher(snippet == null ? "" : snippet);
        for (int setIndex = 0; snippetMatcher.find(setIndex); setIndex = snippetMatcher.end()) {
            snippetSpan.setSpan(new StyleSpan(boldStyle), snippetMatcher.start(), snippetMatcher.end(), 0);
            // -256 is 0xFFFFFF00, opaque yellow.
            snippetSpan.setSpan(new BackgroundColorSpan(-256), snippetMatcher.start(), snippetMatcher.end(), 0);
        }
        setText(snippetSpan);
        super.onLayout(changed, left, top, right, bottom);
    }
}
