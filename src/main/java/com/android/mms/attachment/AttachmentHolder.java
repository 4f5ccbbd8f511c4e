/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.android.mms.attachment;

class AttachmentHolder {
}
