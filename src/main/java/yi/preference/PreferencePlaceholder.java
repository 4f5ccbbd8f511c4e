/*
 * Empty package-private class that declares no members or behaviour.
 */
package yi.preference;

 class PreferencePlaceholder {
}
