// Stand-in for the client-update SDK (com.baidu.update): outcome of a version check.
package com.baidu.update.check;

public enum CheckState {
    ALREADY_UP_TO_DATE, NEWER_VERSION_FOUND, ERROR_CHECK_VERSION
}
