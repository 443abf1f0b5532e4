// Stand-in for the Chassis platform.
module com.e1c.chassis.gears {
    exports com.e1c.chassis.gears.base;
}
