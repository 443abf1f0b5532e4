// Stand-in for the Chassis platform.
package com.e1c.chassis.app.runtime.api.service;

/** Takes the runtime when it is created. */
public interface IServiceRuntimeAcceptor {

    /** @param runtime the runtime */
    void accept(IServiceRuntime runtime);
}
