/*
 * Rebuilds the component list a registrar provides, keeping its order. Each component with a name
 * is copied with the same interfaces, dependencies, instantiation, type and published events, but
 * its factory becomes a WrappedComponentFactory built from that name and the original component.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import component.ComponentDefinition;
import component.RegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

import wrapper.WrappedComponentFactory;

public final class ComponentProcessor implements RegistrarProcessor {
    @Override
    public final List<ComponentDefinition<?>> processComponents(ComponentRegistrar registrar) {
        List<ComponentDefinition<?>> result = new ArrayList<>();
        for (ComponentDefinition<?> component : registrar.getComponents()) {
            String name = component.name;
            // A null name skips the copy, so that definition object is added to the result
            // unchanged.
            if (name != null) {
                ComponentDefinition<?> component2 = component;
                component = new ComponentDefinition<>(name, component2.interfaces, component2.dependencies, component2.instantiation, component2.type, new WrappedComponentFactory(name, 2, component), component2.publishedEvents);
            }
            result.add(component);
        }
        return result;
    }
}
