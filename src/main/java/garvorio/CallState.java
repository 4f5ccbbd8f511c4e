/*
 * Call transitions that PhoneCallStateListener.toCallEvent derives from raw telephony states.
 */
package garvorio;

enum CallState {
    NONE, PICK_UP, HANG_UP, OUT_GOING,
}
