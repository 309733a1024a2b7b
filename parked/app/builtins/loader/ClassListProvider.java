/*
 * Returns, as a no-argument function, the built-ins, collections, ranges and annotation packages
 * of the context's module, in that order.
 */
package app.builtins.loader;

import java.util.Arrays;

import descriptors.ClassifierReference;
import kotlin.jvm.functions.Function0;

public final class ClassListProvider implements Function0 {
    public final BuiltInsContext context;

    public ClassListProvider(BuiltInsContext context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        BuiltInsContext context = this.context;
        // Arrays.asList yields a fixed-size list over the array, so callers cannot add or remove
        // packages.
        return Arrays.asList(new ClassifierReference[]{context.getModule().getPackage(BuiltInNames.BUILT_INS_PACKAGE_FQ_NAME), context.getModule().getPackage(BuiltInNames.COLLECTIONS_PACKAGE_FQ_NAME), context.getModule().getPackage(BuiltInNames.RANGES_PACKAGE_FQ_NAME), context.getModule().getPackage(BuiltInNames.ANNOTATION_PACKAGE_FQ_NAME)});
    }
}
