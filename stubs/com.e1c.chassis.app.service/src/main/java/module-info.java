// Stand-in for the Chassis platform.
module com.e1c.chassis.app.service {
    requires transitive com.e1c.chassis.app.runtime.api;
    requires org.slf4j;

    exports com.e1c.chassis.app.service.shutdown;

    provides com.e1c.chassis.app.runtime.api.service.IServiceRuntimeAcceptor
        with com.e1c.chassis.app.service.internal.Service;
}
