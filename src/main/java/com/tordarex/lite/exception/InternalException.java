/*
 * LiteException subtype reached through RetryException, with only a no-argument constructor.
 */
package com.tordarex.lite.exception;

public class InternalException extends RetryException {

}
