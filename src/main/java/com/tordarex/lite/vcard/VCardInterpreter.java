/*
 * Callbacks arrive in parse order: beginContact, then that card's handleProperty calls, then
 * endContact.
 */
package com.tordarex.lite.vcard;

/**
 * Receives what a VCardParser reads: each contact's start, its properties, its end.
 */
public abstract class VCardInterpreter {
    public abstract void beginContact();

    public abstract void handleProperty(VCardProperty property);

    public abstract void endContact();
}
