/*
 * Records a module in the shared BuiltInsContext when invoked as a no-argument function, and
 * returns null.
 */
package app.builtins.loader;

import kotlin.jvm.functions.Function0;
import app.settings.actions.ModuleDescriptor;

public final class BuiltInsInitializer implements Function0 {
    public final BuiltInsContext context;
    public final ModuleDescriptor module;

    public BuiltInsInitializer(BuiltInsContext context, ModuleDescriptor module) {
        this.context = context;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        // The module may be set only once; a second call throws and names both the held module and
        // the rejected one.
        if (this.context.module != null) {
            throw new AssertionError("Built-ins module is already set: " + this.context.module + " (attempting to reset to " + this.module + ")");
        }
        this.context.module = this.module;
        return null;
    }
}
