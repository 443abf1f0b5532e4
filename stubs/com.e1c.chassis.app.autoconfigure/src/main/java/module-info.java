// Stand-in for the Chassis platform.
module com.e1c.chassis.app.autoconfigure {
    requires transitive spring.boot;
    requires transitive spring.context;
    requires spring.core;

    exports com.e1c.chassis.app.autoconfigure;
}
