/*
 * Package-private class declaring no fields, constructors or methods.
 */
package com.baidu.launcher.data;

class EmptyHolder {
}
