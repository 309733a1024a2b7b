/*
 * Builds one dependency instance on demand for a dependency container, choosing the product by the
 * integer type fixed at construction. One registration hands the key and container to the Remote
 * Config registrar. The other assembles a telemetry controller from the container's bindings.
 */
package app.component;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import app.core.AppInstance;
import app.di.DependencyContainer;
import app.di.DependencyKey;
import app.di.InstanceFactory;
import app.platform.PlatformInfoProvider;
import app.telemetry.TelemetryConsumer;
import app.telemetry.TelemetryController;

import java.util.concurrent.Executor;

public final class ComponentFactory implements InstanceFactory {
    public final int type;
    public final DependencyKey key;

    public ComponentFactory(DependencyKey key, int type) {
        this.type = type;
        this.key = key;
    }

    @Override
    public final Object create(DependencyContainer container) {
        // Type 0 delegates to the Remote Config registrar; any other type builds the telemetry controller.
        switch (this.type) {
            case 0:
                return RemoteConfigRegistrar.a(this.key, container);
            default:
                // The key selects which Executor is taken from the container. The Context, app
                // instance key, consumers and platform provider are looked up by type.
                return new TelemetryController(container.get(Context.class), container.get(AppInstance.class).getKey(), container.getAll(TelemetryConsumer.class), container.getProvider(PlatformInfoProvider.class), (Executor) container.getByKey(this.key));
        }
    }
}
