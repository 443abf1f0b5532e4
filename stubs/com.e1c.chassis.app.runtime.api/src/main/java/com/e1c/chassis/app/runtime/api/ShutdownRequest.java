// Stand-in for the Chassis platform.
package com.e1c.chassis.app.runtime.api;

/** A request to shut the application down: its reason and whether it is fast. */
public final class ShutdownRequest {

    private final String reason;
    private final boolean fast;

    private ShutdownRequest(String reason, boolean fast) {
        this.reason = reason;
        this.fast = fast;
    }

    /** @return a request for an unknown reason */
    public static ShutdownRequest ofUnknownReason() {
        return new ShutdownRequest("unknown", false);
    }

    /** @param reason the reason @return a request */
    public static ShutdownRequest ofReason(String reason) {
        return new ShutdownRequest(reason, false);
    }

    /** @param reason the reason @return a fast request */
    public static ShutdownRequest fastOfReason(String reason) {
        return new ShutdownRequest(reason, true);
    }

    /** @return the reason */
    public String reason() {
        return reason;
    }

    /** @return whether the shutdown is fast */
    public boolean isFast() {
        return fast;
    }
}
