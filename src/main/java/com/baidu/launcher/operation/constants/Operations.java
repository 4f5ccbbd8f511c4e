/*
 * Declares an empty public class with no fields or methods.
 */
package com.baidu.launcher.operation.constants;

public class Operations {
}
