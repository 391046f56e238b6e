package com.ralmeto.tinyessentials.reuse;

/**
 * Pauses the calling thread, for ShutDown's countdown.
 */
public class Wait {

    public static void waiting(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
