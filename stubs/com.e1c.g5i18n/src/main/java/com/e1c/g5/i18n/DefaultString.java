// Stand-in for the Chassis platform.
package com.e1c.g5.i18n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The text of a message, in {@link java.text.MessageFormat} form. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultString {

    /** @return the message pattern */
    String value();
}
