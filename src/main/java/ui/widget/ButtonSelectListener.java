/*
 * Callback for a group selection, given the selected button's tag index.
 */
package ui.widget;

public interface ButtonSelectListener {
	void onSelect(int index);
}
