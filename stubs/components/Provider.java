package components;

import injection.Container;

/** Stand-in for Firebase's ComponentFactory: creates a component from the container. */
public interface Provider {
    Object provideAppInfo(Container container);
}
