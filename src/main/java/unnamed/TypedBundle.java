/*
 * A TypedData with a Bundle of properties whose type must be non-empty. The check runs only after
 * the super constructor has run, and a null type throws NullPointerException there.
 */
package unnamed;

import android.os.Bundle;

public class TypedBundle extends TypedData {

    public TypedBundle(String type, Bundle properties) {
        super(type, properties);
        if (type.length() <= 0) {
            throw new IllegalArgumentException("type should not be empty");
        }
    }

}
