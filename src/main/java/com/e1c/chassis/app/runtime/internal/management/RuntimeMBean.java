/*
 * Exposes the runtime over JMX through a readiness attribute and two operations that ask the
 * runtime to shut down. Each operation takes the caller's principal name from the security
 * context, logs it, and builds a normal or fast ShutdownRequest whose reason names that user. It
 * then passes the request to the runtime's requestShutdown inside a privileged block. Readiness
 * starts false and turns true when Spring publishes ApplicationReadyEvent.
 */
package com.e1c.chassis.app.runtime.internal.management;

import com.e1c.chassis.app.jmx.mbean.api.ISecurityMBeanContext;
import com.e1c.chassis.app.jmx.mbean.api.RolesAllowed;
import com.e1c.chassis.app.management.AccessDeniedException;
import com.e1c.chassis.app.runtime.api.IRuntime;
import com.e1c.chassis.app.runtime.api.ShutdownRequest;
import com.e1c.chassis.app.runtime.management.IRuntimeMBean;
import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.jmx.export.annotation.ManagedAttribute;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.stereotype.Component;

/**
 * JMX interface of the application runtime.
 */
@Component("chassis.RuntimeMBean")
@ManagedResource(objectName = "com.e1c:type=com.e1c.chassis.app.runtime.management.RuntimeMBean")
public class RuntimeMBean implements IRuntimeMBean {

    private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeMBean.class);

    private final IRuntime runtime;
    private final ISecurityMBeanContext context;

    /**
     * False from construction until activateOnApplicationReadyEvent runs; nothing resets it.
     */
    private boolean applicationReady;

    RuntimeMBean(IRuntime runtime, ISecurityMBeanContext context) {
        this.runtime = runtime;
        this.context = context;
        applicationReady = false;
    }

    /**
     * {@inheritDoc}
     */
    @ManagedAttribute(description = "Determine application state")
    public boolean isApplicationReady() {
        return applicationReady;
    }

    /**
     * {@inheritDoc}
     */
    @RolesAllowed({"JMX Administrator", "JMX Operator"})
    @ManagedOperation(description = "Requests shutdown of the chassis.")
    public void requestShutdown() throws AccessDeniedException {
        final String userName = getUserName();
        LOGGER.info(IMessages.Messages.userRequestedShutdownViaJmx(userName));
        // With user admin the reason reads "User admin requested a shutdown via JMX interface";
        // with no principal the name is empty, giving two spaces after User.
        final String msg = "User " + userName + " requested a shutdown via JMX interface";
        final ShutdownRequest request = ShutdownRequest.ofReason(msg);
        // doPrivileged stops the SecurityManager's stack walk at this class, so the shutdown
        // permission checked in Runtime is needed by this code's protection domain, not by the
        // remote JMX caller's frames.
        AccessController.doPrivileged((PrivilegedAction<Void>) () -> {
            // The request is accepted only if no shutdown was recorded earlier and the enabled
            // setting is on; otherwise the runtime only logs, and this operation returns without
            // error.
            runtime.requestShutdown(request);
            return null;
        });
    }

    /**
     * {@inheritDoc}
     */
    @RolesAllowed({"JMX Administrator", "JMX Operator"})
    @ManagedOperation(description = "Requests fast shutdown of the chassis.")
    public void requestFastShutdown() throws AccessDeniedException {
        final String userName = getUserName();
        LOGGER.info(IMessages.Messages.userRequestedFastShutdownViaJmx(userName));
        final String msg = "User " + userName + " requested a fast shutdown via JMX interface";
        // Differs from requestShutdown only in building the request with fastOfReason; it goes
        // through the same runtime method and the same first-wins slot.
        final ShutdownRequest request = ShutdownRequest.fastOfReason(msg);
        AccessController.doPrivileged((PrivilegedAction<Void>) () -> {
            runtime.requestShutdown(request);
            return null;
        });
    }

    @EventListener
    public void activateOnApplicationReadyEvent(ApplicationReadyEvent event) {
        applicationReady = true;
    }

    // Name of the current JMX user, or an empty string if no principal is known
    private String getUserName() {
        final Principal principal = context.getUserPrincipal();
        return principal == null ? "" : principal.getName();
    }

    @Localizable
    interface IMessages {

        IMessages Messages = LocalizableFactory.create(IMessages.class);

        @DefaultString("User {0} requested a shutdown via JMX interface.")
        String userRequestedShutdownViaJmx(String userName);

        @DefaultString("User {0} requested a fast shutdown via JMX interface.")
        String userRequestedFastShutdownViaJmx(String userName);
    }
}
