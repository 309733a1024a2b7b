/*
 * Builds the three lookup tables of BuiltInsContext.Tables in one pass over every PrimitiveMapping
 * constant. Each mapping's type class and array type class are looked up by name through the
 * context.
 */
package app.builtins.loader;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import types.ClassDescriptorRef;

public final class ClassTablesProvider implements Function0 {
    public final BuiltInsContext context;

    public ClassTablesProvider(BuiltInsContext context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        EnumMap<PrimitiveMapping, ClassDescriptorRef> primitiveToKotlinClasses = new EnumMap<>(PrimitiveMapping.class);
        HashMap<ClassDescriptorRef, ClassDescriptorRef> kotlinToJavaClasses = new HashMap<>();
        HashMap<ClassDescriptorRef, ClassDescriptorRef> javaToKotlinClasses = new HashMap<>();
        PrimitiveMapping[] values = PrimitiveMapping.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            PrimitiveMapping type = values[i];
            ClassDescriptorRef from = this.context.findClass(type.typeName.getName()).getDescriptorRef();
            ClassDescriptorRef to = this.context.findClass(type.arrayTypeName.getName()).getDescriptorRef();
            // For each constant the enum key maps to the array class and the type class maps to
            // the array class; the third table holds that pair reversed. The last two maps are
            // inverses only when no two constants resolve to the same class.
            primitiveToKotlinClasses.put(type, to);
            kotlinToJavaClasses.put(from, to);
            javaToKotlinClasses.put(to, from);
        }
        return new BuiltInsContext.Tables(primitiveToKotlinClasses, kotlinToJavaClasses, javaToKotlinClasses);
    }
}
