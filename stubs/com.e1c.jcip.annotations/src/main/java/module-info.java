// Stand-in for the Chassis platform.
module com.e1c.jcip.annotations {
}
