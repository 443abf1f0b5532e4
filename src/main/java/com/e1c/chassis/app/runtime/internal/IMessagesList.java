/*
 * Holds the user-facing texts of the runtime package as a localizable interface: each method
 * returns one message, with the annotated default text as its fallback, and code reads them
 * through the shared Messages instance that Runtime and RuntimeSpringConfiguration import
 * statically.
 */
package com.e1c.chassis.app.runtime.internal;

import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

@Localizable
interface IMessagesList {

    /**
     * Built once by LocalizableFactory from this interface; the package is opened to the i18n
     * module so it can reach this package-private type.
     */
    IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

    @DefaultString("Cannot find a service to request application shutdown.")
    String cannotLookupShutdownService();

    @DefaultString("Multiple implementations of an application shutdown service found.")
    String multipleImplementationsOfShutdownService();

    @DefaultString("Cannot find a service to access component runtime layout.")
    String cannotLookupRuntimeLayout();

    @DefaultString("Multiple implementations of an runtime layout service found.")
    String multipleImplementationsOfRuntimeLayout();

    @DefaultString("Automatic shutdown is disabled by experimental settings. Application may be unstable or harmful!")
    String shutdownIsDisabled();

    @DefaultString("Only com.e1c.chassis.app.service.internal.Service may invoke com.e1c.chassis.app.runtime.internal.Runtime#declareShutdownIntent(ShutdownRequest). Chassis will continue to work.")
    String shutdownIntentDeclaredNotByService();

    @DefaultString("Only com.e1c.chassis.app.lifecycle.internal.LcActivator may invoke com.e1c.chassis.app.runtime.internal.Runtime#shutdownRequest(). Chassis will continue to work.")
    String shutdownRequestIsAccessedNotByLc();
}
