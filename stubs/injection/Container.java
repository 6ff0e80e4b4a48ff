// Stand-in for Firebase's ComponentContainer: hands out the instance registered for a type.
package injection;

public interface Container {
    Object get(Class<?> type);
}
