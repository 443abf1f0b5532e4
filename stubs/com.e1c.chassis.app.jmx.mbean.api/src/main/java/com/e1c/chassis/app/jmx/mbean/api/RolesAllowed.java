// Stand-in for the Chassis platform.
package com.e1c.chassis.app.jmx.mbean.api;

/** The JMX roles that may invoke the annotated operation. */
public @interface RolesAllowed {

    /** @return the role names */
    String[] value();
}
