/*
 * Empty package-private class with no fields or methods.
 */
package com.baidu.antidisturbance.foreground;

class EmptyStub {
}
