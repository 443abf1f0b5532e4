// Stand-in for the Chassis platform.
package com.e1c.chassis.app.runtime.api;

/** The application runtime as components see it. */
public interface IRuntime {

    /** Requests a shutdown for an unknown reason. */
    void requestShutdown();

    /** Requests a shutdown. @param request the request */
    void requestShutdown(ShutdownRequest request);
}
