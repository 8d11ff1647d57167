/*
 * Defines four playback modes and a fixed cycle for stepping through them, with LOOP as the
 * default.
 */
package com.dranolor.travel.player;

public enum PlayMode {
    SINGLE, LOOP, LIST, SHUFFLE;
    public static PlayMode getDefault() {
        return LOOP;
    }

    /**
     * Steps SINGLE to LOOP to LIST to SHUFFLE and back to SINGLE; two steps from SINGLE give LIST,
     * and null gives LOOP.
     */
    public static PlayMode switchNextMode(PlayMode current) {
        PlayMode next;
        if (current == null) {
            next = getDefault();
        } else {
            switch (current) {

                case SINGLE:
                    next = LOOP;
                    break;
                case LOOP:
                    next = LIST;
                    break;
                case LIST:
                    next = SHUFFLE;
                    break;
                case SHUFFLE:
                    next = SINGLE;
                    break;
                // Reached only by a constant without its own case, which then falls back to LOOP.
                default:
                    next = getDefault();
            }
        }
        return next;
    }
}
