/*
 * Serialization failure that keeps the names of absent fields; one constructor builds the message
 * from that list and a serial name.
 */
package unnamed;

import java.util.List;

public final class MissingFieldException extends SerializationFailure {
    public final List<String> missingFields;

    public MissingFieldException(List<String> missingFields, String serialName) {
        // A list of one name gets singular wording; any other size, empty included, gets the
        // plural form with the list's toString.
        this(missingFields, missingFields.size() == 1 ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + serialName + "', but it was missing" : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing", (Throwable) null);
    }

    public MissingFieldException(List<String> missingFields, String message, Throwable cause) {
        super(message, cause);
        this.missingFields = missingFields;
    }

    public final List<String> getMissingFields() {
        return missingFields;
    }
}
