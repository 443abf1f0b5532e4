// Stand-in for the Chassis platform.
package com.e1c.chassis.app.service.shutdown;

import com.e1c.chassis.app.runtime.api.ShutdownRequest;

/** Shuts the application down. */
public interface IShutdownService {

    /** Requests a shutdown for an unknown reason. */
    void requestShutdown();

    /** Requests a shutdown. @param request the request */
    void requestShutdown(ShutdownRequest request);
}
