// Stand-in for the Chassis platform.
package com.e1c.chassis.app.lifecycle.internal;

import com.e1c.chassis.app.runtime.api.IRuntimeLayout;

/** The component runtime layout. */
public class RuntimeLayout implements IRuntimeLayout {
}
