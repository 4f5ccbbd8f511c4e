/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.baidu.launcher.operation.store.ui.fragment;

class PlaceholderStub {}
