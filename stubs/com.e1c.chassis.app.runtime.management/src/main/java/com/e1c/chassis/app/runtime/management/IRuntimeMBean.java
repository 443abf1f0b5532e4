// Stand-in for the Chassis platform.
package com.e1c.chassis.app.runtime.management;

import com.e1c.chassis.app.management.AccessDeniedException;

/** JMX interface of the application runtime. */
public interface IRuntimeMBean {

    /** @return whether the application is ready */
    boolean isApplicationReady();

    /** Requests a shutdown of the application. @throws AccessDeniedException if the caller may not */
    void requestShutdown() throws AccessDeniedException;

    /** Requests a fast shutdown of the application. @throws AccessDeniedException if the caller may not */
    void requestFastShutdown() throws AccessDeniedException;
}
