/*
 * Empty package-private class with no fields or methods.
 */
package com.baidu.contacts.list;

class PhotoPosition {
}
