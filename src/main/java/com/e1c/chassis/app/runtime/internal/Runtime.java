/*
 * Gates application shutdown behind one static slot that holds the first accepted ShutdownRequest.
 * Both requestShutdown methods check the shutdown permission and the enabled setting, then claim
 * the slot with compareAndSet, and only on success forward to the shutdown service.
 * declareShutdownIntent claims the slot for one named caller without forwarding, and
 * shutdownRequest lets one named caller read it. The slot is shared by all instances, so the first
 * claim on any path wins and later ones are only logged.
 */
package com.e1c.chassis.app.runtime.internal;

import static com.e1c.chassis.app.runtime.internal.IMessagesList.Messages;
import static java.lang.StackWalker.Option.RETAIN_CLASS_REFERENCE;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.runtime.api.IRuntime;
import com.e1c.chassis.app.runtime.api.ShutdownRequest;
import com.e1c.chassis.app.runtime.api.lifecycle.ILifecycleRuntime;
import com.e1c.chassis.app.runtime.api.service.IServiceRuntime;
import com.e1c.chassis.app.service.shutdown.IShutdownService;
import com.e1c.chassis.gears.base.GearsPreconditions;

import java.security.Permission;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Runtime implements IRuntime, IServiceRuntime, ILifecycleRuntime {

    /**
     * Checked against an installed SecurityManager before either requestShutdown runs; with no
     * SecurityManager installed, no check is made.
     */
    private static final Permission PERMISSION = new RuntimePermission("shutdown");
    private static final Logger LOGGER = LoggerFactory.getLogger(Runtime.class);
    private static final Logger LC_LOGGER = LoggerFactory.getLogger("app.lifecycle");

    private final IRuntimeProperties runtimeProperties;
    private final IShutdownService shutdownService;

    /**
     * Requested shutdown reference value.
     * <p>
     * null - no shutdown requested, request is not started yet.
     */
    static final AtomicReference<ShutdownRequest> REQUESTED_SHUTDOWN_REF = new AtomicReference<>();

    Runtime(IRuntimeProperties runtimeProperties, IShutdownService shutdownService) {
        GearsPreconditions.checkArgument(runtimeProperties != null, "runtimeProperties must not be null");
        this.runtimeProperties = runtimeProperties;
        this.shutdownService = shutdownService;
    }

    /**
     * Records ShutdownRequest.ofUnknownReason() and calls the service's no-argument
     * requestShutdown; when the setting is disabled it only warns and records nothing, so a later
     * call can still succeed.
     */
    public void requestShutdown() {
        checkPermission();
        if (!runtimeProperties.requestShutdownEnabled()) {
            LOGGER.warn(Messages.shutdownIsDisabled());
            return;
        }

        // Only the call that moves the slot from null forwards to the service, so repeated or
        // concurrent requests cause at most one service call.
        if (REQUESTED_SHUTDOWN_REF.compareAndSet(null, ShutdownRequest.ofUnknownReason())) {
            LC_LOGGER.debug("The application shutdown request accepted.");
            shutdownService.requestShutdown();
        } else {
            LC_LOGGER.debug("The application shutdown request rejected: shutdown is already in progress.");
        }
    }

    @Override
    public void requestShutdown(ShutdownRequest request) {
        GearsPreconditions.checkArgument(request != null, "request must not be null");

        checkPermission();
        if (!runtimeProperties.requestShutdownEnabled()) {
            LOGGER.warn(Messages.shutdownIsDisabled());
            return;
        }

        if (REQUESTED_SHUTDOWN_REF.compareAndSet(null, request)) {
            LC_LOGGER.debug("The application fast shutdown request was accepted.");
            shutdownService.requestShutdown(request);
        } else {
            LC_LOGGER.debug("The application fast shutdown request rejected: shutdown is already in progress.");
        }
    }

    @Nonnull
    public ShutdownRequest shutdownRequest() {
        final StackWalker walker = StackWalker.getInstance(RETAIN_CLASS_REFERENCE);
        // getCallerClass yields the class whose method called this one, compared by fully
        // qualified name; renaming or moving that class makes every call throw
        // IllegalCallerException.
        if (!"com.e1c.chassis.app.lifecycle.internal.LcActivator".equals(walker.getCallerClass().getName())) {
            LOGGER.warn(Messages.shutdownRequestIsAccessedNotByLc());
            throw new IllegalCallerException();
        }

        final ShutdownRequest shutdownRequest = REQUESTED_SHUTDOWN_REF.get();
        // Null means nothing has claimed the slot yet; it is returned after a debug line.
        if (shutdownRequest == null) {
            LC_LOGGER.debug("shutdownRequest was called before requestShutdown or declareShutdownIntent. " +
                    "It might have happened either because shutdown hadn't been requested or it had been requested before the runtime initialization.");
        }
        return shutdownRequest;
    }

    /**
     * Claims the slot without the permission check or the enabled setting and without calling the
     * shutdown service; returns true only for the first claim and false once anything is recorded.
     */
    public boolean declareShutdownIntent(ShutdownRequest request) {
        GearsPreconditions.checkArgument(request != null, "request must not be null");

        final StackWalker walker = StackWalker.getInstance(RETAIN_CLASS_REFERENCE);
        if ("com.e1c.chassis.app.service.internal.Service".equals(walker.getCallerClass().getName())) {
            if (REQUESTED_SHUTDOWN_REF.compareAndSet(null, request)) {
                LC_LOGGER.debug("The application shutdown intent is registered.");
                return true;
            } else {
                LC_LOGGER.debug("The application shutdown is already in progress.");
                return false;
            }
        } else {
            LOGGER.warn(Messages.shutdownIntentDeclaredNotByService());
            throw new IllegalCallerException();
        }
    }

    private void checkPermission() throws SecurityException {
        SecurityManager sm = System.getSecurityManager();
        if (sm != null) {
            sm.checkPermission(PERMISSION);
        }
    }
}
