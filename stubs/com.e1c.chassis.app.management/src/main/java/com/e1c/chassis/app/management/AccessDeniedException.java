// Stand-in for the Chassis platform.
package com.e1c.chassis.app.management;

/** The caller may not perform a management operation. */
public class AccessDeniedException extends Exception {
}
