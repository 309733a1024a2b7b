/*
 * Shares one default ClientOption, also the sole element of instances.
 */
package app.remote;

import app.options.ClientOption;

public final class ClientConstants {

    public static final ClientOption defaultInstance = new ClientOption();
    public static final ClientOption[] instances = { defaultInstance };
}
