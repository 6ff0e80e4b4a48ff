/*
 * Wraps a Function1 as a LiveData Observer. equals and hashCode are passed to the wrapped
 * function, so two wrappers around the same function count as the same observer. kind only decides
 * whether listener is cast to SwitchLambda. Kind 1 and every other non-zero kind behave the same.
 */
package app.about;

import androidx.lifecycle.Observer;

import app.lambdas.SwitchLambda;

import kotlin.jvm.functions.Function1;

public final class ObserverWrapper implements Observer {
    public final int kind;
    public final Function1 listener;

    public ObserverWrapper(Function1 listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                listener.invoke(obj);
                return;
            // The casts for non-zero kinds throw ClassCastException if listener is not a
            // SwitchLambda.
            case 1:
                ((SwitchLambda) listener).invoke(obj);
                return;
            default:
                ((SwitchLambda) listener).invoke(obj);
                return;
        }
    }

    public final Function1 getCallback() {
        switch (kind) {
            case 0:
                return listener;
            case 1:
                return (SwitchLambda) listener;
            default:
                return (SwitchLambda) listener;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Only another ObserverWrapper can be equal; any other Observer, or null, gives false.
        if (other instanceof Observer) {
            if (other instanceof ObserverWrapper) {
                ObserverWrapper wrapper = (ObserverWrapper) other;
                switch (kind) {
                    case 0:
                        // The comparison uses the other wrapper's getCallback, so wrappers with
                        // different kinds but the same function are equal.
                        return listener.equals(wrapper.getCallback());
                    case 1:
                        return ((SwitchLambda) listener).equals(wrapper.getCallback());
                    default:
                        return ((SwitchLambda) listener).equals(wrapper.getCallback());
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash comes from listener, the same object equals compares, so equal wrappers always
        // hash alike.
        switch (kind) {
            case 0:
                return listener.hashCode();
            case 1:
                return ((SwitchLambda) listener).hashCode();
            default:
                return ((SwitchLambda) listener).hashCode();
        }
    }
}
