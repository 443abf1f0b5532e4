// Stand-in for the Chassis platform.
package com.e1c.chassis.app.service.internal;

import com.e1c.chassis.app.runtime.api.ShutdownRequest;
import com.e1c.chassis.app.runtime.api.service.IServiceRuntime;
import com.e1c.chassis.app.runtime.api.service.IServiceRuntimeAcceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The platform's service: declares the shutdown intent when the JVM shuts down. */
public class Service implements IServiceRuntimeAcceptor {

    private static final Logger LOGGER = LoggerFactory.getLogger(Service.class);

    /** {@inheritDoc} */
    @Override
    public void accept(IServiceRuntime runtime) {
        java.lang.Runtime.getRuntime().addShutdownHook(new Thread(() -> LOGGER.info("Shutdown intent registered: {}",
            runtime.declareShutdownIntent(ShutdownRequest.ofReason("The JVM is shutting down")))));
    }
}
