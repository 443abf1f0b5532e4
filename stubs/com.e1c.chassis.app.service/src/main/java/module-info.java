// Stand-in for the Chassis platform.
module com.e1c.chassis.app.service {
    requires transitive com.e1c.chassis.app.runtime.api;

    exports com.e1c.chassis.app.service.shutdown;
}
