// Stand-in for the Chassis platform.
package com.e1c.chassis.app.runtime.api.lifecycle;

import com.e1c.chassis.app.runtime.api.ShutdownRequest;

/** The application runtime as the lifecycle sees it. */
public interface ILifecycleRuntime {

    /** @return the shutdown request, or null when none was made */
    ShutdownRequest shutdownRequest();
}
