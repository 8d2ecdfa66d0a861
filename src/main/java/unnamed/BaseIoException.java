/*
 * Abstract IOException base whose two constructors pass a message, and optionally a cause,
 * straight to IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseIoException extends IOException {

  private static final long serialVersionUID = 123L;

  public BaseIoException(String message) {
    super(message);
  }

  public BaseIoException(String message, Throwable cause) {
    super(message, cause);
  }

}
