package com.e1c.chassis.app.runtime.internal;

/**
 * Configuration properties of the Chassis runtime.
 */
public interface IRuntimeProperties {

    /**
     * Returns whether graceful shutdown requested by components or user is enabled.
     *
     * @return whether graceful shutdown requested by components or user is enabled.
     */
    boolean requestShutdownEnabled();
}
