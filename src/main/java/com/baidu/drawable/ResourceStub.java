/*
 * Declares an empty final class with no fields or methods.
 */
package com.baidu.drawable;

public final class ResourceStub {
}
