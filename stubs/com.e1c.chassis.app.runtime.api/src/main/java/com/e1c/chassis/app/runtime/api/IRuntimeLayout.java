// Stand-in for the Chassis platform.
package com.e1c.chassis.app.runtime.api;

/** Layout of the component runtime. */
public interface IRuntimeLayout {
}
