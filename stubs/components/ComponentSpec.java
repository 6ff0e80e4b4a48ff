package components;

/** Stand-in for Firebase's Component: its factory. */
public final class ComponentSpec {
    public final Provider factory;

    public ComponentSpec(Provider factory) {
        this.factory = factory;
    }
}
