// Stand-in for the Chassis platform.
package com.e1c.chassis.app.jmx.mbean.api;

import java.security.Principal;

/** Security context of a JMX call. */
public interface ISecurityMBeanContext {

    /** @return the JMX caller, or null when none is known */
    Principal getUserPrincipal();
}
