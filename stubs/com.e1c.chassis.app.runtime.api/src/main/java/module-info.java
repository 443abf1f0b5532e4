// Stand-in for the Chassis platform.
module com.e1c.chassis.app.runtime.api {
    exports com.e1c.chassis.app.runtime.api;
    exports com.e1c.chassis.app.runtime.api.lifecycle;
    exports com.e1c.chassis.app.runtime.api.service;
}
