// Stand-in for the Chassis platform.
module com.e1c.chassis.app.jmx.mbean.api {
    exports com.e1c.chassis.app.jmx.mbean.api;
}
