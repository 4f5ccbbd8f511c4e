/*
 * Declares an empty package-private class with no members.
 */
package garvorio;

class PlaceholderHolder {
}
