/*
 * Holds three immutable separator characters and is serializable with a fixed version id. The
 * no-argument constructor and createDefault both give ':' between key and value and ',' for both
 * entries and values, so with the defaults those two separators cannot be told apart by character.
 */
package unnamed;

import java.io.Serializable;

public class DelimiterSettings implements Serializable {
    private static final long serialVersionUID = 1;

    public final char keyValueSeparator;
    public final char entrySeparator;
    public final char valueSeparator;

    public DelimiterSettings() {
        this(':', ',', ',');
    }

    public DelimiterSettings(char keyValueSeparator, char entrySeparator, char valueSeparator) {
        this.keyValueSeparator = keyValueSeparator;
        this.entrySeparator = entrySeparator;
        this.valueSeparator = valueSeparator;
    }

    public static DelimiterSettings createDefault() {
        return new DelimiterSettings();
    }

    public char getValueSeparator() {
        return this.valueSeparator;
    }

    public char getEntrySeparator() {
        return this.entrySeparator;
    }

    public char getKeyValueSeparator() {
        return this.keyValueSeparator;
    }
}
