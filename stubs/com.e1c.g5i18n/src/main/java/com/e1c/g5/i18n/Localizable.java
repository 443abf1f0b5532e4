// Stand-in for the Chassis platform.
package com.e1c.g5.i18n;

/** Marks an interface of messages that {@link LocalizableFactory} implements. */
public @interface Localizable {
}
