// Stand-in for ML Kit's logger holder: a is the lazily made map of event loggers.
package z3;

import A3.e8;

public final class Q4_2 {
    public static e8 a;
}
