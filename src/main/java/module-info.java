/**
 * Declares the runtime module's dependencies, reflective access for Spring and the i18n library,
 * and the services it loads.
 */
@SuppressWarnings("module")
module com.e1c.chassis.app.runtime {
    // com.e1c.annotations.Nonnull
    requires transitive com.e1c.annotations;
    requires transitive com.e1c.jcip.annotations;

    requires transitive com.e1c.g5i18n;

    requires com.e1c.chassis.gears;

    requires com.e1c.chassis.app.runtime.api;
    requires com.e1c.chassis.app.jmx.mbean.api;
    requires com.e1c.chassis.app.management;
    requires com.e1c.chassis.app.runtime.management;
    requires com.e1c.chassis.app.autoconfigure;
    requires com.e1c.chassis.app.service;
    requires org.slf4j;
    requires java.management;

    requires transitive spring.beans;
    requires transitive spring.context;
    requires transitive spring.core;

    opens com.e1c.chassis.app.runtime.internal.management;
    // This qualified open lets Spring create the package-private beans, and lets the i18n factory
    // implement IMessagesList here by reflection.
    opens com.e1c.chassis.app.runtime.internal to spring.context, spring.beans, spring.core, com.e1c.g5i18n;

    // Without these uses clauses, the ServiceLoader lookups in RuntimeSpringConfiguration fail
    // with ServiceConfigurationError.
    uses com.e1c.chassis.app.service.shutdown.IShutdownService;
    uses com.e1c.chassis.app.runtime.api.IRuntimeLayout;
    uses com.e1c.chassis.app.runtime.api.service.IServiceRuntimeAcceptor;
}
