/*
 * Supplies the runtime setting that allows shutdown requests, read from the Spring Environment.
 */
package com.e1c.chassis.app.runtime.internal;

import com.e1c.chassis.gears.base.GearsPreconditions;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * The chassis runtime properties.
 */
@Component("chassis.RuntimeProperties")
class RuntimeProperties implements IRuntimeProperties {

    private final Environment env;

    @Autowired
    RuntimeProperties(Environment env) {
        GearsPreconditions.checkArgument(env != null, "env must not be null");
        this.env = env;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean requestShutdownEnabled() {
        // Read on every call rather than cached; when e1c.requestShutdownEnabled is unset the
        // default true applies, and the value false disables both requestShutdown paths.
        return env.getProperty("e1c.requestShutdownEnabled", Boolean.class, true);
    }
}
