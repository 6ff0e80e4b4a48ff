// Stand-in for Firebase's ComponentFactory: creates a component from the container.
package components;

import injection.Container;

public interface Provider {
    Object provideAppInfo(Container container);
}
