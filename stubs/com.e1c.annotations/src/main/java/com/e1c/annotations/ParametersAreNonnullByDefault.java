// Stand-in for the Chassis platform.
package com.e1c.annotations;

/** Parameters in the annotated package are not null unless marked otherwise. */
public @interface ParametersAreNonnullByDefault {
}
