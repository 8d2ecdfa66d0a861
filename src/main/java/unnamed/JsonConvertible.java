/*
 * Types implementing this build a JSONObject for a JsonTarget, with or without defaults.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJson(JsonTarget target, boolean includeDefaults);
}
