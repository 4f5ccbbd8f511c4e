/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.baidu.contacts.list;

public abstract interface ListItemMarker  {
}
