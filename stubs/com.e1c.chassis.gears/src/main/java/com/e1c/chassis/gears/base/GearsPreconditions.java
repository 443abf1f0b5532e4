// Stand-in for the Chassis platform.
package com.e1c.chassis.gears.base;

/** Argument checks. */
public final class GearsPreconditions {

    private GearsPreconditions() {
    }

    /**
     * Throws {@link IllegalArgumentException} with the message when the condition is false.
     *
     * @param condition the condition to hold
     * @param message the message of the exception
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
