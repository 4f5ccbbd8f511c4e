/*
 * Holds one global, writable debug switch that starts off.
 */
package garvorio;

public class Flags {
    public static boolean DEBUG = false;
}
