// Stand-in for the Chassis platform.
open module com.e1c.chassis.app.lifecycle {
    requires com.e1c.chassis.app.autoconfigure;
    requires com.e1c.chassis.app.jmx.mbean.api;
    requires com.e1c.chassis.app.service;
    requires org.slf4j;

    provides com.e1c.chassis.app.service.shutdown.IShutdownService
        with com.e1c.chassis.app.lifecycle.internal.LcActivator;
    provides com.e1c.chassis.app.runtime.api.IRuntimeLayout
        with com.e1c.chassis.app.lifecycle.internal.RuntimeLayout;
}
