/*
 * Checks that the fast-shutdown JMX message puts the user name into its text.
 */
package com.e1c.chassis.app.runtime.internal.management;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RuntimeMBeanTest {

    @Test
    void messageHasItsArgumentInPlace() {
        assertEquals("User admin requested a fast shutdown via JMX interface.",
            RuntimeMBean.IMessages.Messages.userRequestedFastShutdownViaJmx("admin"));
    }
}
