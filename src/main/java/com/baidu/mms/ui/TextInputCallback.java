/*
 * Receives text submitted from EditTextDialog with the dialog's stored position.
 */
package com.baidu.mms.ui;

public interface TextInputCallback {
   void onInputSubmitted(int position, String text);
}
