// Stand-in for the Chassis platform.
package com.e1c.chassis.app.lifecycle.internal;

import com.e1c.chassis.app.jmx.mbean.api.ISecurityMBeanContext;
import com.e1c.chassis.app.runtime.api.ShutdownRequest;
import com.e1c.chassis.app.runtime.api.lifecycle.ILifecycleRuntime;
import com.e1c.chassis.app.service.shutdown.IShutdownService;

import java.security.AccessController;
import java.util.concurrent.CountDownLatch;

import javax.security.auth.Subject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableMBeanExport;

/**
 * The host's start: runs the Spring application of the Chassis components until a shutdown is requested.
 * It is the {@link IShutdownService} too: both requests wake it.
 */
@Configuration
@ComponentScan("com.e1c.chassis.app")
@EnableMBeanExport
public class LcActivator implements IShutdownService {

    private static final Logger LOGGER = LoggerFactory.getLogger(LcActivator.class);
    private static final CountDownLatch SHUTDOWN = new CountDownLatch(1);

    /**
     * Starts the application and stops it when a shutdown is requested.
     *
     * @param args the application arguments
     * @throws InterruptedException if interrupted while waiting
     */
    public static void main(String[] args) throws InterruptedException {
        final ConfigurableApplicationContext context = SpringApplication.run(LcActivator.class, args);
        SHUTDOWN.await();
        final ShutdownRequest request = context.getBean(ILifecycleRuntime.class).shutdownRequest();
        LOGGER.info("Shutting down: {} (fast: {})", request.reason(), request.isFast());
        context.close();
    }

    /** @return the JMX caller: a principal of the current Subject, or null when there is none */
    @Bean
    ISecurityMBeanContext securityMBeanContext() {
        return () -> {
            final Subject subject = Subject.getSubject(AccessController.getContext());
            return subject == null ? null : subject.getPrincipals().stream().findFirst().orElse(null);
        };
    }

    /** {@inheritDoc} */
    @Override
    public void requestShutdown() {
        SHUTDOWN.countDown();
    }

    /** {@inheritDoc} */
    @Override
    public void requestShutdown(ShutdownRequest request) {
        SHUTDOWN.countDown();
    }
}
