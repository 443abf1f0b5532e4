/*
 * Builds the Runtime and runtime layout beans from providers found with ServiceLoader. Each lookup
 * searches the module layer that holds this class and demands exactly one provider, throwing
 * IllegalStateException for none or several, which fails bean creation. The runtime bean is handed
 * to the single IServiceRuntimeAcceptor before Spring receives it.
 */
package com.e1c.chassis.app.runtime.internal;

import static com.e1c.chassis.app.runtime.internal.IMessagesList.Messages;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.autoconfigure.ChassisSpringConfiguration;
import com.e1c.chassis.app.runtime.api.IRuntimeLayout;
import com.e1c.chassis.app.runtime.api.service.IServiceRuntimeAcceptor;
import com.e1c.chassis.app.service.shutdown.IShutdownService;

import java.util.Iterator;
import java.util.ServiceLoader;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;

@ChassisSpringConfiguration("chassis.app.runtime.Configuration")
@ComponentScan("com.e1c.chassis.app.runtime.internal")
class RuntimeSpringConfiguration {

    @Bean("chassis.Runtime")
    Runtime runtime(IRuntimeProperties runtimeProperties) {
        // The shutdown service is resolved first, so a missing one stops creation before the
        // acceptor is looked up.
        final Runtime runtime = new Runtime(runtimeProperties, getShutdownService());
        // The acceptor receives the fully constructed runtime before the bean is returned to
        // Spring; an exception here fails the bean.
        getRuntimeAcceptor().accept(runtime);
        return runtime;
    }


    @Bean("chassis.RuntimeLayout")
    IRuntimeLayout runtimeLayout() {
        return getLayout();
    }

    @Nonnull
    private IShutdownService getShutdownService() {
        // getLayer() is null for an unnamed module, so this lookup needs the class loaded as a
        // named module; the layer's parents are searched too.
        final ServiceLoader<IShutdownService> services = ServiceLoader.load(getClass().getModule().getLayer(), IShutdownService.class);
        final Iterator<IShutdownService> iter = services.iterator();
        if (!iter.hasNext()) {
            throw new IllegalStateException(Messages.cannotLookupShutdownService());
        }
        final IShutdownService shutdownService = iter.next();
        // A second provider is rejected rather than one being picked, so deployment order cannot
        // decide which service is used.
        if (iter.hasNext()) {
            throw new IllegalStateException(Messages.multipleImplementationsOfShutdownService());
        }
        return shutdownService;
    }

    @Nonnull
    private IServiceRuntimeAcceptor getRuntimeAcceptor() {
        final ServiceLoader<IServiceRuntimeAcceptor> services = ServiceLoader.load(getClass().getModule().getLayer(), IServiceRuntimeAcceptor.class);
        final Iterator<IServiceRuntimeAcceptor> iter = services.iterator();
        if (!iter.hasNext()) {
            throw new IllegalStateException(Messages.cannotLookupShutdownService());
        }
        final IServiceRuntimeAcceptor runtimeAcceptor = iter.next();
        if (iter.hasNext()) {
            throw new IllegalStateException(Messages.multipleImplementationsOfShutdownService());
        }
        return runtimeAcceptor;
    }

    @Nonnull
    private IRuntimeLayout getLayout() {
        final ServiceLoader<IRuntimeLayout> services = ServiceLoader.load(getClass().getModule().getLayer(), IRuntimeLayout.class);
        final Iterator<IRuntimeLayout> iter = services.iterator();
        if (!iter.hasNext()) {
            throw new IllegalStateException(Messages.cannotLookupRuntimeLayout());
        }
        final IRuntimeLayout runtimeLayout = iter.next();
        if (iter.hasNext()) {
            throw new IllegalStateException(Messages.multipleImplementationsOfRuntimeLayout());
        }
        return runtimeLayout;
    }
}
