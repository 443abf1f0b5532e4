// Stand-in for the Chassis platform.
package com.e1c.chassis.app.runtime.api.service;

import com.e1c.chassis.app.runtime.api.ShutdownRequest;

/** The application runtime as the platform's service sees it. */
public interface IServiceRuntime {

    /** @param request the request @return whether it was registered: false when a shutdown is in progress */
    boolean declareShutdownIntent(ShutdownRequest request);
}
