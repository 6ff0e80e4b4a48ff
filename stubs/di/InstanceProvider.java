// Stand-in for an SDK provider interface: hands out the instance it provides.
package di;

public interface InstanceProvider {
    Object createProvider();
}
