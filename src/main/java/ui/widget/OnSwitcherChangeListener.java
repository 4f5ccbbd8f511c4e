/*
 * Single callback given the Switcher that changed and its toggled flag.
 */
package ui.widget;

/**
 * Told when a Switcher changes between on and off.
 */
public interface OnSwitcherChangeListener {
    void onSwitcherChanged(Switcher switcher, boolean toggled);
}
