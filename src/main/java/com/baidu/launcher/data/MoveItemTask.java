/*
 * Moves a screen to a new position by parking it in slot 10, shifting each screen in between one
 * step toward the gap, and then moving the parked screen into the target position.
 */
package com.baidu.launcher.data;

/** Task for moving a screen. */
class MoveItemTask implements Runnable {

    final int from;
    final int to;
    final DataExecutor owner;

    MoveItemTask(DataExecutor owner, int from, int to) {
        this.owner = owner;
        this.from = from;
        this.to = to;
    }

    @Override
    public void run() {
        boolean backward = from > to;

        // Example: moving 1 to 3 parks screen 1, shifts 2 to 1 and 3 to 2, then moves 10 to 3.
        owner.shiftScreen(from, 10);// 10 is a temporary screen slot
        if (backward) {
            for (int i = from - 1; i >= to; i--) {
                owner.shiftScreen(i, i + 1);
            }
        } else {
            for (int i = from + 1; i <= to; i++) {
                owner.shiftScreen(i, i - 1);
            }
        }
        owner.shiftScreen(10, to);
    }
}
