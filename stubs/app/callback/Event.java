// Stand-in for com.google.mlkit.vision.text.Text: the recognised text.
package app.callback;

public final class Event {
    private final String text;

    public Event(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
