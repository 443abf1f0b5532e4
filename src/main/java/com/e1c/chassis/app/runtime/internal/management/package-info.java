/**
 * Makes method parameters in this management package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.chassis.app.runtime.internal.management;

import com.e1c.annotations.ParametersAreNonnullByDefault;
