// Stand-in for the Chassis platform.
module com.e1c.chassis.app.runtime.management {
    requires transitive com.e1c.chassis.app.management;

    exports com.e1c.chassis.app.runtime.management;
}
