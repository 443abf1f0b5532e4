/**
 * Declares parameters in this runtime package non-null by default, unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.chassis.app.runtime.internal;

import com.e1c.annotations.ParametersAreNonnullByDefault;
