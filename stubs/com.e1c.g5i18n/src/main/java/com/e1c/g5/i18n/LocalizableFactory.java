// Stand-in for the Chassis platform.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/** Makes instances of {@link Localizable} interfaces. */
public final class LocalizableFactory {

    private LocalizableFactory() {
    }

    /**
     * Returns messages whose methods give their {@link DefaultString} with the arguments put in place.
     *
     * @param <T> the messages type
     * @param messages the {@link Localizable} interface
     * @return the messages
     */
    public static <T> T create(Class<T> messages) {
        return messages.cast(Proxy.newProxyInstance(messages.getClassLoader(), new Class<?>[] {messages},
            (proxy, method, args) -> MessageFormat.format(method.getAnnotation(DefaultString.class).value(), args)));
    }
}
