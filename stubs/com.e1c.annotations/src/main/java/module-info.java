// Stand-in for the Chassis platform.
module com.e1c.annotations {
    exports com.e1c.annotations;
}
