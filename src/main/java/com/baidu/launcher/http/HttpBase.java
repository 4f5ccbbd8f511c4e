/*
 * Package-private class with no members or behavior.
 */
package com.baidu.launcher.http;

class HttpBase {
}
