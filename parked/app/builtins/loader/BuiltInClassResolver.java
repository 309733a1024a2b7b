/*
 * Resolves a ClassId to its class descriptor in the built-ins package of the module held by the
 * shared BuiltInsContext, as a one-argument function. The package member scope is searched with
 * the built-ins lookup location.
 */
package app.builtins.loader;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import kotlin.jvm.functions.Function1;
import lookup.LookupLocation;
import app.settings.actions.ModuleDescriptor;
import names.ClassId;
import names.FqName;
import scopes.ClassifierDescriptorProvider;
import scopes.ClassifierFinder;

public final class BuiltInClassResolver implements Function1 {
    public final BuiltInsContext context;

    public BuiltInClassResolver(BuiltInsContext context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        ClassId classId = (ClassId) obj;
        ModuleDescriptor module = this.context.getModule();
        FqName packageName = BuiltInNames.BUILT_INS_PACKAGE_FQ_NAME;
        ClassifierDescriptorProvider scope = module.getPackage(packageName).getMemberScope();
        LookupLocation location = LookupLocation.FROM_BUILTINS;
        ClassifierDescriptor classifier = ((ClassifierFinder) scope).findClassifier(classId, location);
        // Both failures throw AssertionError rather than return null, so a value returned by
        // invoke is always a ClassDescriptor. The message for a missing class gives the qualified
        // name built from the package and class id.
        if (classifier == null) {
            throw new AssertionError("Built-in class " + packageName.toFqName(classId) + " is not found");
        } else if (classifier instanceof ClassDescriptor) {
            return (ClassDescriptor) classifier;
        } else {
            throw new AssertionError("Must be a class descriptor " + classId + ", but was " + classifier);
        }
    }
}
