/*
 * Process-wide singleton that owns the popup's page list and its adapter for one
 * IncomingMessageViewPager. setPager must be called first, because setThreadIds, markCurrentAsRead
 * and deleteCurrent use the pager's context and handler. setThreadIds loads one Page per new
 * thread from the message store, and the adapter renders each page as a clickable TextView.
 * Actions travel back to the popup as handler messages through the pager (refresh, remove thread,
 * open thread), and removeThread or clearPages then shrink the list. currentIndex is resynced from
 * the pager's current item after each change.
 */
package com.baidu.mms.popupnotice.a;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.mms.data.Conversation;
import com.android.mms.ui.MessageUtils;
import com.baidu.mms.popupnotice.view.IncomingMessageViewPager;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.GroupSourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the incoming-message popup: one per thread, showing the thread's unread messages
 * (its last message when none is unread). It keeps which page is current.
 */
public class PopupManager {
    /**
     * Created lazily in getInstance; that method is synchronized, so two threads never build two
     * instances.
     */
    private static PopupManager sInstance;

    private IncomingMessageViewPager pager;
    /**
     * Pages in insertion order; the indexOf check in setThreadIds keeps each thread id to at most
     * one page.
     */
    private final List<Page> pages = new ArrayList<Page>();
    /**
     * May be 0 while the list is empty, so readers go through current() rather than indexing
     * directly.
     */
    private int currentIndex;
    private final Adapter adapter = new Adapter();

    public static synchronized PopupManager getInstance() {
        if (sInstance == null) {
            sInstance = new PopupManager();
        }
        return sInstance;
    }

    public void setPager(IncomingMessageViewPager pager) {
        this.pager = pager;
        pager.setAdapter(adapter);
    }

    /** Builds a page for every thread that has none yet, in the order given. */
    public void setThreadIds(List<Long> threadIds) {
        Context context = pager.getContext();
        for (Long threadId : threadIds) {
            // Threads that already have a page are skipped, so an overlapping list only appends
            // new ones. For example, with pages for 5 and 9, ids [9, 12] adds only 12.
            if (indexOf(threadId) < 0) {
                Page page = Page.load(context, threadId);
                // load returns null when the query fails or the thread has no messages; such
                // threads get no page.
                if (page != null) {
                    pages.add(page);
                }
            }
        }
        // The adapter must learn the new count first, so the pager's current item is clamped to it
        // before updateCurrentContent reads it and the refresh carries the current thread id.
        adapter.notifyDataSetChanged();
        updateCurrentContent();
        pager.notifyHandler(IncomingMessageViewPager.MSG_REFRESH, getCurrentThreadId());
    }

    public void clearPages() {
        pages.clear();
        // Reset together with the list so current() cannot point at a page from the old list.
        currentIndex = 0;
        adapter.notifyDataSetChanged();
    }

    private int indexOf(long threadId) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).threadId == threadId) {
                return i;
            }
        }
        return -1;
    }

    public void updateCurrentContent() {
        // Clamps the pager's item to the last page. For example, item 3 with 2 pages gives 1; with
        // no pages it gives 0, which current() treats as no page.
        currentIndex = Math.min(pager.getCurrentItem(), Math.max(pages.size() - 1, 0));
    }

    public int getPageCount() {
        return pages.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private Page current() {
        // Null when the list is empty or the index has gone past its end; the getters map this to
        // -1 or null.
        return currentIndex < pages.size() ? pages.get(currentIndex) : null;
    }

    public long getCurrentThreadId() {
        Page page = current();
        return page == null ? -1 : page.threadId;
    }

    public String getCurrentAddress() {
        Page page = current();
        return page == null ? null : page.address;
    }

    public void markCurrentAsRead() {
        Page page = current();
        if (page != null) {
            // The read flag is set through Conversation for the page's thread; nothing happens
            // when no page is shown or no conversation is found.
            Conversation conv = Conversation.get(pager.getContext(), page.threadId, true);
            if (conv != null) {
                conv.markAsRead();
            }
        }
    }

    /** Removes the thread's page; true when no page is left. */
    public boolean removeThread(long threadId) {
        // An id with no page changes nothing, but the method still reports whether the list is
        // empty.
        int index = indexOf(threadId);
        if (index >= 0) {
            pages.remove(index);
            adapter.notifyDataSetChanged();
            // Recomputes currentIndex so it stays within the shorter list.
            updateCurrentContent();
        }
        return pages.isEmpty();
    }

    /** Deletes the messages the current page shows, then has the popup drop the page. */
    public void deleteCurrent() {
        Page page = current();
        if (page == null) {
            return;
        }
        // Deletes run one by one on the calling thread through the content resolver; the page list
        // itself is left untouched here.
        for (long id : page.messageIds) {
            pager.getContext().getContentResolver().delete(
                    ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, id), null, null);
        }
        pager.notifyHandler(IncomingMessageViewPager.MSG_REMOVE_THREAD, page.threadId);
    }

    /**
     * One thread's popup content: the ids and joined text of the messages shown, plus the address
     * of the last row read.
     */
    static class Page {
        long threadId;
        String address;
        final List<Long> messageIds = new ArrayList<Long>();
        final StringBuilder text = new StringBuilder();

        static Page load(Context context, long threadId) {
            // Column order matters: rows are read below by index 0 to 3.
            String[] projection = { "_id", "address", "body", "date" };
            String[] args = { String.valueOf(threadId) };
            Cursor c = context.getContentResolver().query(GroupSourceIds.CONTENT_URI, projection,
                    "thread_id = ? AND read = 0", args, "date ASC");
            // Fallback for a thread with no unread messages: its newest message, using LIMIT
            // appended to the sort order. If the first query returns null, the fallback is skipped
            // and no page results.
            if (c != null && c.getCount() == 0) {
                c.close();
                c = context.getContentResolver().query(GroupSourceIds.CONTENT_URI, projection,
                        "thread_id = ?", args, "date DESC LIMIT 1");
            }
            if (c == null) {
                return null;
            }
            Page page = new Page();
            page.threadId = threadId;
            try {
                while (c.moveToNext()) {
                    page.messageIds.add(c.getLong(0));
                    // Overwritten on each row, so it ends up holding the last row's address.
                    page.address = c.getString(1);
                    // Messages are joined by a blank line, each written as body, newline,
                    // formatted time. For example, two rows give "hi\n<time>\n\nyo\n<time>".
                    if (page.text.length() > 0) {
                        page.text.append("\n\n");
                    }
                    page.text.append(c.getString(2)).append("\n")
                            .append(MessageUtils.formatTimeStamp(context, c.getLong(3)));
                }
            } finally {
                c.close();
            }
            // A cursor with no rows yields null, so the thread gets no page.
            return page.messageIds.isEmpty() ? null : page;
        }
    }

    /** A page is its thread's text; tapping it opens the thread. */
    class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key object, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, which is
            // needed because pages shift index after removals.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Page page = pages.get(position);
            TextView view = new TextView(container.getContext());
            view.setId(R.id.popup_body);
            view.setText(page.text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the thread is left to the popup's handler, which receives the thread
                    // id as the message argument.
                    pager.notifyHandler(IncomingMessageViewPager.MSG_OPEN_THREAD, page.threadId);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
