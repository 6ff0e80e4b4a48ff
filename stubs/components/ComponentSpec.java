// Stand-in for Firebase's Component: its factory.
package components;

public final class ComponentSpec {
    public final Provider factory;

    public ComponentSpec(Provider factory) {
        this.factory = factory;
    }
}
