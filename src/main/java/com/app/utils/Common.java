package com.app.utils;

/**
 * Values shared between the call receiver and the incoming-call screen.
 */
public class Common {

    /**
     * The ring volume before a call changed it; restored when the call screen closes.
     */
    public static int OLD_STATE;
}
