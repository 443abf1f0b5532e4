/*
 * Checks that the Spring configuration defines the runtime beans and a JMX MBean, that shutdown
 * requests reach the shutdown service, that a disabled setting stops them, and that platform-only
 * methods refuse other callers. Runtime.REQUESTED_SHUTDOWN_REF is static and shared by all tests,
 * so it is reset before each one and again where a test needs a later request recorded.
 */
package com.e1c.chassis.app.runtime.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.chassis.app.jmx.mbean.api.ISecurityMBeanContext;
import com.e1c.chassis.app.runtime.api.ShutdownRequest;
import com.e1c.chassis.app.runtime.management.IRuntimeMBean;
import com.e1c.chassis.app.service.shutdown.IShutdownService;

import java.security.Principal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.StandardEnvironment;

class RuntimeTest {

    // What reaches the shutdown service: the request, or "no request" for requestShutdown()
    private final List<Object> requests = new ArrayList<>();

    /**
     * Records each call in order, so a test can tell the no-argument form from a forwarded
     * request; JUnit makes a new test instance per method by default, so the list starts empty in
     * each test.
     */
    private final IShutdownService shutdownService = new IShutdownService() {
        @Override
        public void requestShutdown() {
            requests.add("no request");
        }

        @Override
        public void requestShutdown(ShutdownRequest request) {
            requests.add(request);
        }
    };

    @BeforeEach
    void clearRequest() {
        // Without this reset a request stored by one test would stay in the static reference for
        // the next.
        Runtime.REQUESTED_SHUTDOWN_REF.set(null);
    }

    @Test
    void contextWiresRuntimeAndJmxRequestsShutdownForTheUser() throws Exception {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            final Principal admin = () -> "admin";
            // The outer lambda supplies the bean and the inner one is the ISecurityMBeanContext,
            // so JMX calls are made as the principal admin, whose name then appears in the reason.
            context.registerBean(ISecurityMBeanContext.class, () -> () -> admin);
            context.register(RuntimeSpringConfiguration.class);
            context.refresh();
            assertTrue(context.getBean("chassis.Runtime") instanceof Runtime);
            assertTrue(context.containsBean("chassis.RuntimeLayout"));
            assertTrue(context.containsBean("chassis.RuntimeProperties"));
            final IRuntimeMBean mbean = context.getBean("chassis.RuntimeMBean", IRuntimeMBean.class);

            assertFalse(mbean.isApplicationReady());
            // Readiness is expected to change only when this event reaches the context; empty
            // arguments and a zero start time are enough here.
            context.publishEvent(new ApplicationReadyEvent(new SpringApplication(), new String[0], context, Duration.ZERO));
            assertTrue(mbean.isApplicationReady());

            mbean.requestShutdown();
            assertEquals("User admin requested a shutdown via JMX interface", Runtime.REQUESTED_SHUTDOWN_REF.get().reason());
            assertFalse(Runtime.REQUESTED_SHUTDOWN_REF.get().isFast());
            // The reference still holds the first request; clearing it lets the fast request be
            // the one recorded.
            clearRequest();
            mbean.requestFastShutdown();
            assertEquals("User admin requested a fast shutdown via JMX interface", Runtime.REQUESTED_SHUTDOWN_REF.get().reason());
            assertTrue(Runtime.REQUESTED_SHUTDOWN_REF.get().isFast());
        }
    }

    @Test
    void requestReachesShutdownServiceOnceAndNullIsRefused() {
        // The lambda stands where RuntimeProperties goes in disabledSettingOnlyWarns and answers
        // true, so requests are enabled.
        final Runtime runtime = new Runtime(() -> true, shutdownService);
        runtime.requestShutdown();
        clearRequest();
        final ShutdownRequest request = ShutdownRequest.ofReason("test");
        runtime.requestShutdown(request);
        // With "test" already stored, this request and the next are expected not to reach the
        // service, leaving exactly two recorded calls.
        runtime.requestShutdown(ShutdownRequest.fastOfReason("second"));
        runtime.requestShutdown();
        assertEquals(List.of("no request", request), requests);
        assertThrows(IllegalArgumentException.class, () -> runtime.requestShutdown(null));
    }

    @Test
    void disabledSettingOnlyWarns() {
        final StandardEnvironment env = new StandardEnvironment();
        // addFirst puts this source ahead of system properties and environment variables, so the
        // value false wins.
        env.getPropertySources().addFirst(new MapPropertySource("test", Map.of("e1c.requestShutdownEnabled", "false")));
        final Runtime runtime = new Runtime(new RuntimeProperties(env), shutdownService);
        runtime.requestShutdown(ShutdownRequest.ofReason("test"));
        runtime.requestShutdown();
        assertEquals(List.of(), requests);
        assertNull(Runtime.REQUESTED_SHUTDOWN_REF.get());
    }

    @Test
    void onlyThePlatformMayDeclareIntentOrReadTheRequest() {
        final Runtime runtime = new Runtime(() -> true, shutdownService);
        // Called from test code rather than the platform, both methods are expected to throw, and
        // nothing is stored.
        assertThrows(IllegalCallerException.class, () -> runtime.declareShutdownIntent(ShutdownRequest.ofReason("test")));
        assertThrows(IllegalCallerException.class, runtime::shutdownRequest);
        assertNull(Runtime.REQUESTED_SHUTDOWN_REF.get());
    }
}
