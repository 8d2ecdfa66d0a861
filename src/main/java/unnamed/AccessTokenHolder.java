/*
 * Wraps one token string with value equality, so two holders are equal and hash alike whenever
 * their tokens are equal, including when both are null.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;

/**
 * Holds an access token value.
 */
public class AccessTokenHolder {

  /**
   * The actual token
   */
  public String token;

  public AccessTokenHolder(String token) {
    this.token = token;
  }

  @Override
  public boolean equals(Object o) {
    // The instanceof test also rejects null.
    if (!(o instanceof AccessTokenHolder)) {
      return false;
    }
    AccessTokenHolder other = (AccessTokenHolder) o;
    return Objects.equal(token, other.token);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(token);
  }

  @Override
  public String toString() {
    return Objects.toStringHelper(this)
        .add("token", token)
        .toString();
  }
}
