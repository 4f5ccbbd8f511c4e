/*
 * Holds one BaselineAlignment, fixed at construction, and adds no behaviour to AlignmentFactory.
 */
package com.baidu.launcher.ui.common;

/**
 * Extents of views aligned on their text baseline.
 */
class ItemSelectionListener extends AlignmentFactory {
    final BaselineAlignment alignment;

    ItemSelectionListener(BaselineAlignment alignment) {
        this.alignment = alignment;
    }
}
