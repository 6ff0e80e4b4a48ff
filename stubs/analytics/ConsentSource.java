// Stand-in for the measurement SDK's consent sources, each with its one-character code.
package analytics;

public enum ConsentSource {
    UNSET('-'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    API('4'),
    TCF('6');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
