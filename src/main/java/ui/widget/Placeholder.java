/*
 * Empty package-private class with no fields or methods.
 */
package ui.widget;

class Placeholder {

}
