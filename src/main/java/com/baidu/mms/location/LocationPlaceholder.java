/*
 * Empty package-private class with no members or behaviour.
 */
package com.baidu.mms.location;

class LocationPlaceholder {}
