/*
 * Stateless callback shared through INSTANCE: it casts its argument to ug.e_2, reads a collection
 * of c0_2 values through o().r(), maps them with SupertypeClassMapper and returns the result
 * wrapped as an Iterable.
 */
package app.kotlin.supertypes;

import java.util.Collection;

import ki.c0_2;

public final class SupertypeNeighborsProvider implements ti.a_2.c_2 {
    public static final SupertypeNeighborsProvider INSTANCE = new SupertypeNeighborsProvider();

    @Override
    public final Iterable a(Object obj) {
        // The cast throws ClassCastException for any argument that is not a ug.e_2.
        ug.h_2 classDescriptor = (ug.e_2) obj;
        Collection<c0_2> supertypes = classDescriptor.o().r();
        ui.e_2 supertypeClasses = ui.q_2.E(rf.u_2.p((Iterable) supertypes), SupertypeClassMapper.INSTANCE);
        return new ui.n_2(supertypeClasses);
    }

    public SupertypeNeighborsProvider() {
    }
}
