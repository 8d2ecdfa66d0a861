/*
 * An IOException subtype with no added state, so callers can catch this failure separately.
 */
package unnamed;

import java.io.IOException;

public final class IoFailure extends IOException {
}
