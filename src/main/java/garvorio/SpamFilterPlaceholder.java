/*
 * Empty package-private class with no members or behavior.
 */
package garvorio;

class SpamFilterPlaceholder {}
