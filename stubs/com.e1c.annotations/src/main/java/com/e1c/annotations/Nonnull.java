// Stand-in for the Chassis platform.
package com.e1c.annotations;

/** The annotated method never returns null. */
public @interface Nonnull {
}
