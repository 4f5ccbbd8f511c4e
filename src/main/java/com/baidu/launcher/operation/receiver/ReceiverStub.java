/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.baidu.launcher.operation.receiver;

class ReceiverStub {
}
