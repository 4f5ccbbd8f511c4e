package com.baidu.contacts.activities;

import android.app.Activity;

/**
 * The screen that the duplicate-removal result opens when contacts sharing a name remain; its
 * list of groups (MergeContactsAdapter) comes in with ContactSummary and the photo loader.
 */
public class ContactsRecommendMergeActivity extends Activity {
}
