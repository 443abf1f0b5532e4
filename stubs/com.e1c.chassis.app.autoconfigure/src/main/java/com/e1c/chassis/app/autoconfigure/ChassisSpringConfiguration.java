// Stand-in for the Chassis platform.
package com.e1c.chassis.app.autoconfigure;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.AliasFor;

/** A Spring configuration of a Chassis component. */
@Configuration
@Retention(RetentionPolicy.RUNTIME)
public @interface ChassisSpringConfiguration {

    /** @return the bean name of the configuration */
    @AliasFor(annotation = Configuration.class)
    String value();
}
